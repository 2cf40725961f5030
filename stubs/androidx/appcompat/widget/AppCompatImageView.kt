// Stand-in for androidx's AppCompatImageView: a plain ImageView.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * No tinting, unlike androidx's class.
 */
open class AppCompatImageView(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)
