package pool

/** The pool that the bitmaps of BitmapEntry belong to. */
class BitmapStore
