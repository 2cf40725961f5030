/*
 * Base for the loader drawables. It shares one Paint, and a ValueAnimator sweeps progress from 0
 * to 1 every 1200 ms, restarts without end and invalidates on every frame, so the subclass's draw
 * reads the new progress. start, stop and isRunning map onto the animator, while alpha and the
 * colour filter go straight to the paint.
 */
package spritebase

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/** A loader drawable in one colour; progress runs from 0 to 1 over and over while it animates. */
abstract class LoaderSprite : Drawable(), Animatable {
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    protected var progress = 0f
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1200
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidateSelf()
        }
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidateSelf()
    }

    override fun start() = animator.start()

    /**
     * cancel stops updates and leaves progress at its last value rather than resetting it.
     */
    override fun stop() = animator.cancel()

    override fun isRunning() = animator.isRunning

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
