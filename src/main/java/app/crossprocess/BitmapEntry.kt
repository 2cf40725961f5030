package app.crossprocess

import android.graphics.Bitmap
import pool.BitmapStore

/** A bitmap and the pool it belongs to. */
class BitmapEntry(val bitmap: Bitmap, val store: BitmapStore)
