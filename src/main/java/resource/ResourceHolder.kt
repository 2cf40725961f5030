/*
 * Wraps one resource, possibly null, and returns the same reference.
 */
package resource

/** Holds a loaded resource. */
open class ResourceHolder(private val resource: Any?) {
    fun get(): Any? = resource
}
