/*
 * Returns colour resource ids, not colours; ColorCompat.getColor resolves them.
 */
package theme

import com.shoppeybd.com.R

/** The colour resources of the app's theme. */
object ThemeColors {
    fun primaryColor() = R.color.colorPrimary

    fun secondaryColor() = R.color.colorSecondary
}
