/*
 * A null check that fails with a plain NullPointerException without a message.
 */
package common

object Checks {
    /** Throws NullPointerException for null, else hands the value back. */
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()
}
