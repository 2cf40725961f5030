// Stand-in for the SpinKit library's view: a ProgressBar that shows a LoaderSprite in its colour, also when the
// sprite comes after the colour.
package com.github.ybq.android.spinkit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ProgressBar
import spritebase.LoaderSprite

class SpinKitView(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {
    private var color = Color.WHITE

    fun setColor(color: Int) {
        this.color = color
        (indeterminateDrawable as? LoaderSprite)?.setColor(color)
    }

    override fun setIndeterminateDrawable(d: Drawable?) {
        (d as? LoaderSprite)?.setColor(color)
        // Takes any drawable, while SpinKit throws for one that is not a Sprite.
        super.setIndeterminateDrawable(d)
    }
}
