// Stand-ins for the measurement SDK's internal types, which are not rebuilt here: a registry that keeps tools
// by name, the tools, and what registers them.
package com.google.android.gms.internal.measurement

open class n_2

class u3_2 {
    val tools = HashMap<String, n_2>()

    fun e(name: String, tool: n_2) {
        tools[name] = tool
    }
}

interface z {
    fun b(tool: n_2): u3_2
}
