/*
 * Resolves a colour resource id to its ARGB value using the context's theme.
 */
package compat

import android.content.Context

object ColorCompat {
    fun getColor(context: Context, id: Int): Int = context.getColor(id)
}
