/*
 * Splits a sequence at every character for which matcher.b is true, and drops those characters.
 */
package split

import com.google.android.gms.internal.ads.jl1
import com.google.android.gms.internal.ads.vl1

/** Kind 9 splits a text at each character that the matcher matches; empty pieces are kept. */
class SplitStrategy(val kind: Int, private val matcher: jl1) : vl1 {
    override fun d(splitter: Any, sequence: CharSequence): Iterator<Any> {
        val pieces = ArrayList<Any>()
        var start = 0
        for (i in sequence.indices) {
            if (matcher.b(sequence[i])) {
                pieces.add(sequence.substring(start, i))
                start = i + 1
            }
        }
        // The tail is always added: if b is true for commas, "a,,b" gives a, an empty piece and b,
        // and an empty input gives one empty piece.
        pieces.add(sequence.substring(start))
        return pieces.iterator()
    }
}
