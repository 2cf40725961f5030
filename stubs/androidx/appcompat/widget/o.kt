// Stand-in for the string helper of an obfuscated androidx class: joins two strings.
package androidx.appcompat.widget

object o {
    fun D(first: String?, second: String?): String = first + second
}
