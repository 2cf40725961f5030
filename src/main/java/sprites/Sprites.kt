/*
 * Concrete loaders driven by LoaderSprite's progress. Each one sizes itself from s, the shorter
 * side of the bounds, which is recomputed on every access, so a change of bounds takes effect on
 * the next draw. RingSprite places twelve dots, and its subclasses vary only each dot's radius or
 * alpha; the other sprites set their own positions and size, and some also set alpha.
 */
package sprites

import android.graphics.Canvas
import android.graphics.RectF
import spritebase.LoaderSprite
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

// The loaders, each drawing its own shape in the bounds' centred square of side s.

private val LoaderSprite.s get() = minOf(bounds.width(), bounds.height()).toFloat()

/** Twelve dots on a ring; dot(i) sets up the paint for dot i and gives its radius. */
abstract class RingSprite : LoaderSprite() {
    abstract fun dot(i: Int): Float

    /** How far the animation has moved past dot i, from 0 to 1. */
    protected fun phase(i: Int) = ((progress * 12 - i + 12) % 12) / 12

    override fun draw(canvas: Canvas) {
        for (i in 0 until 12) {
            // Dot i sits i*30 degrees clockwise from the top: x uses sin, and y subtracts cos
            // because screen y grows downward.
            val a = i * Math.PI / 6
            // dot may change the paint's alpha, so it runs before drawCircle for the same i.
            val r = dot(i)
            // The ring radius s/2 - s/12 keeps a dot of radius s/12 inside the square; for s =
            // 120, centres lie 50 px from the middle.
            canvas.drawCircle(bounds.exactCenterX() + (s / 2 - s / 12) * sin(a).toFloat(), bounds.exactCenterY() - (s / 2 - s / 12) * cos(a).toFloat(), r, paint)
        }
    }
}

/** Twelve dots on a ring, one growing after the other. */
class CircleSprite : RingSprite() {
    /**
     * phase is 0 on the dot that the sweep has just reached, so that dot is full size; at progress
     * 0.25 the sweep is at 3, dot 3 has radius s/12 and dot 1 has phase (3-1+12)%12/12 = 1/6, so
     * radius s/12*5/6; the +12 keeps the dividend positive before %.
     */
    override fun dot(i: Int) = s / 12 * (1 - phase(i))
}

/** Five bars rising in a wave. */
class WaveSprite : LoaderSprite() {
    override fun draw(canvas: Canvas) {
        for (i in 0 until 5) {
            // Heights run from 0.4 s to s; bar i peaks at progress 0.5 + 0.1i, so the peak travels
            // left to right, and at progress 0.5 bar 4 is about 0.585 s tall.
            val h = s * (0.4f + 0.6f * abs(sin((progress - i * 0.1f) * Math.PI)).toFloat())
            // Bars start at s*i/5 from bounds.left and are 0.7 of a fifth wide, leaving gaps
            // between them.
            canvas.drawRect(bounds.left + s * i / 5, bounds.exactCenterY() - h / 2, bounds.left + s * (i + 0.7f) / 5, bounds.exactCenterY() + h / 2, paint)
        }
    }
}

/** Twelve dots on a ring, fading one after the other. */
class FadingCircleSprite : RingSprite() {
    override fun dot(i: Int): Float {
        // Alpha falls linearly behind the sweep: phase 0 gives 255, phase 0.5 gives 127.
        paint.alpha = (255 * (1 - phase(i))).toInt()
        return s / 16
    }
}

/** Two dots chasing round a circle. */
class ChasingDotsSprite : LoaderSprite() {
    override fun draw(canvas: Canvas) {
        for (i in 0 until 2) {
            val a = (progress + i * 0.5) * 2 * Math.PI
            // The two dots are half a turn apart and circle once per cycle at radius s/3, so with
            // radius s/6 they reach the square's edge.
            canvas.drawCircle(bounds.exactCenterX() + s / 3 * cos(a).toFloat(), bounds.exactCenterY() + s / 3 * sin(a).toFloat(), s / 6, paint)
        }
    }
}

/** A circle that grows and fades. */
class PulseSprite : LoaderSprite() {
    override fun draw(canvas: Canvas) {
        // Radius grows from 0 to s/2 while alpha falls from 255 to 0; at progress 0.4 the radius
        // is 0.2 s and alpha is 153.
        paint.alpha = (255 * (1 - progress)).toInt()
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), s / 2 * progress, paint)
    }
}

/** Three by three squares, shrinking in turn. */
class CubeGridSprite : LoaderSprite() {
    override fun draw(canvas: Canvas) {
        for (i in 0 until 9) {
            // The cell in row i/3, column i%3 lags by 0.1 per step of row plus column, so cells
            // shrink along the diagonal; at progress 0.5 cell 0 has side 0 and cell 8 (lag 0.4)
            // about 0.95 of s/3.
            val side = s / 3 * abs(cos((progress - (i % 3 + i / 3) * 0.1f) * Math.PI)).toFloat()
            // Cell centres lie at s/6, s/2 and 5s/6 from the bounds' top-left corner.
            val x = bounds.left + s / 3 * (i % 3) + s / 6
            val y = bounds.top + s / 3 * (i / 3) + s / 6
            canvas.drawRect(x - side / 2, y - side / 2, x + side / 2, y + side / 2, paint)
        }
    }
}

/** A disc turning over. */
class RotatingCircleSprite : LoaderSprite() {
    override fun draw(canvas: Canvas) {
        // Width follows |cos| over a full turn, so the oval flattens to a vertical line at
        // progress 0.25 and 0.75.
        val w = s / 2 * abs(cos(progress * 2 * Math.PI)).toFloat()
        canvas.drawOval(RectF(bounds.exactCenterX() - w, bounds.exactCenterY() - s / 2, bounds.exactCenterX() + w, bounds.exactCenterY() + s / 2), paint)
    }
}

/** Four squares of a cube folding in turn. */
class FoldingCubeSprite : LoaderSprite() {
    override fun draw(canvas: Canvas) {
        canvas.save()
        // The 45° turn makes the 2x2 grid a diamond; save and restore keep the rotation out of
        // later drawing.
        canvas.rotate(45f, bounds.exactCenterX(), bounds.exactCenterY())
        for (i in 0 until 4) {
            // Square i lags a quarter cycle: at progress 0 square 0 has alpha 255, square 1 about
            // 180 and square 2 zero.
            paint.alpha = (255 * abs(cos((progress - i * 0.25f) * Math.PI))).toInt()
            // Indices 0 to 3 run top-left, top-right, bottom-right, bottom-left before rotation: x
            // moves left for 0 and 3, y moves up for 0 and 1.
            val x = bounds.exactCenterX() - if (i == 1 || i == 2) 0f else s / 3
            val y = bounds.exactCenterY() - if (i >= 2) 0f else s / 3
            canvas.drawRect(x, y, x + s / 3, y + s / 3, paint)
        }
        canvas.restore()
    }
}

/** A square turning round. */
class RotatingPlaneSprite : LoaderSprite() {
    override fun draw(canvas: Canvas) {
        canvas.save()
        // One full turn per cycle, so progress 0.5 gives 180°; the square spans 2s/3.
        canvas.rotate(progress * 360, bounds.exactCenterX(), bounds.exactCenterY())
        canvas.drawRect(bounds.exactCenterX() - s / 3, bounds.exactCenterY() - s / 3, bounds.exactCenterX() + s / 3, bounds.exactCenterY() + s / 3, paint)
        canvas.restore()
    }
}

/** Two discs growing and shrinking against each other. */
class DoubleBounceSprite : LoaderSprite() {
    override fun draw(canvas: Canvas) {
        // r goes from 0 to s/2 and back while the second disc takes s/2 - r, so the two radii
        // always sum to s/2; alpha 150 lets the overlap show through.
        val r = s / 2 * abs(sin(progress * Math.PI)).toFloat()
        paint.alpha = 150
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), r, paint)
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), s / 2 - r, paint)
    }
}

/** Two cubes going round the square's corners. */
class WanderingCubeSprite : LoaderSprite() {
    override fun draw(canvas: Canvas) {
        for (i in 0 until 2) {
            // progress*4 steps through corners 0 to 3 once per cycle, and the second cube adds 2
            // so it stays diagonally opposite; at progress 0.3 cube 0 is at corner 1 and cube 1 at
            // corner 3.
            val corner = ((progress * 4 + i * 2) % 4).toInt()
            // Corners run top-left, top-right, bottom-right, bottom-left; an offset of 3s/4 plus
            // the side s/4 reaches the far edge.
            val x = bounds.left + if (corner == 1 || corner == 2) s * 3 / 4 else 0f
            val y = bounds.top + if (corner >= 2) s * 3 / 4 else 0f
            canvas.drawRect(x, y, x + s / 4, y + s / 4, paint)
        }
    }
}

/** Three dots swelling one after the other. */
class ThreeBounceSprite : LoaderSprite() {
    override fun draw(canvas: Canvas) {
        for (i in 0 until 3) {
            // Dot i lags 0.16 of a cycle; centres lie s/3 apart, so at full radius s/6
            // neighbouring dots just touch.
            val r = s / 6 * abs(sin((progress - i * 0.16f) * Math.PI)).toFloat()
            canvas.drawCircle(bounds.left + s / 6 + s / 3 * i, bounds.exactCenterY(), r, paint)
        }
    }
}
