/*
 * Opens a link through the system chooser from any thread, by posting startActivity to the main
 * looper.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper

object ClientUtils {
    /** Opens items on the main thread. */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** Opens the link in a viewer that the user picks, titled by the label. */
    fun handle(context: Context, label: String, item: String?) {
        val chooser = Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(item)), label)
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the chooser.
        handler.post { context.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
