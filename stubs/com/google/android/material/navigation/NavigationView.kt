// Stand-in for Material's NavigationView: a FrameLayout with a header container (presenter.headerLayout) into
// which headers are inflated, and the listener for its items.
package com.google.android.material.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

class NavigationView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface OnNavigationItemSelectedListener {
        fun onNavigationItemSelected(item: MenuItem): Boolean
    }

    /** Holds the header container. */
    class Presenter(@JvmField val headerLayout: LinearLayout)

    @JvmField
    val presenter = Presenter(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL })
    var listener: OnNavigationItemSelectedListener? = null
        private set

    init {
        // Only the header container is shown, while Material's view also lists its menu items.
        addView(presenter.headerLayout)
    }

    fun inflateHeaderView(layout: Int): View = LayoutInflater.from(context).inflate(layout, presenter.headerLayout, false).also { presenter.headerLayout.addView(it) }

    fun setNavigationItemSelectedListener(listener: OnNavigationItemSelectedListener?) {
        this.listener = listener
    }
}
