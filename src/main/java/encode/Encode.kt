/*
 * FileEncoder writes data to a file, and its resolve reports which form it writes. BitmapEncoder
 * compresses a BitmapEntry's bitmap with the options' format and quality; the default is PNG at
 * 90, and PNG, being lossless, ignores quality.
 */
package encode

import android.graphics.Bitmap
import app.crossprocess.BitmapEntry
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

interface FileEncoder {
    fun encodeResource(data: Any?, file: File, options: EncodeOptions): Boolean

    fun resolve(options: EncodeOptions): EncodeMode
}

class EncodeOptions(val format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, val quality: Int = 90)

/** What an encoder writes: the source data, the transformed resource, or nothing. */
enum class EncodeMode { SOURCE, TRANSFORMED, NONE }

/** Compresses a BitmapEntry's bitmap into the file. */
class BitmapEncoder : FileEncoder {
    /**
     * Returns compress's result; an IOException while opening the file, for example when it is a
     * directory, gives false, while data that is not a BitmapEntry throws ClassCastException.
     */
    override fun encodeResource(data: Any?, file: File, options: EncodeOptions): Boolean = try {
        FileOutputStream(file).use { (data as BitmapEntry).bitmap.compress(options.format, options.quality, it) }
    } catch (e: IOException) {
        false
    }

    override fun resolve(options: EncodeOptions) = EncodeMode.TRANSFORMED
}
