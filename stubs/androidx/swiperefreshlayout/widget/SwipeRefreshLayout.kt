// Stand-in for androidx's SwipeRefreshLayout: a FrameLayout that keeps the colours of its refresh indicator.
package androidx.swiperefreshlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SwipeRefreshLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var colorScheme = IntArray(0)
        private set

    fun setColorSchemeColors(vararg colors: Int) {
        // Only stored; androidx colours its progress spinner.
        colorScheme = colors
    }
}
