// Stand-ins for the ad SDK's internal types, which are not rebuilt here: plain types that let the app's ad
// code run and carry its values through (a future that holds a value or an error, executors that run what
// they get, listeners that record what they are told). Types that the app only passes on are empty.
package com.google.android.gms.internal.ads

import android.util.Log
import android.util.SparseBooleanArray
import org.json.JSONObject
import java.util.ArrayDeque
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** A future that holds a value or an error. */
open class ar1 : CompletableFuture<Any?>()

/** Future helpers: each step runs on the executor once its input is done. */
object ds1 {
    fun I(value: Any?): ar1 = ar1().apply { complete(value) }

    /** Replaces an error of the given type by the fallback's future. */
    fun G(input: ar1, type: Class<out Throwable>, fallback: fi0, executor: Executor): ar1 = then(input, executor) { value, error ->
        when {
            error == null -> I(value)
            type.isInstance(error) -> fallback.a(error)
            else -> ar1().apply { completeExceptionally(error) }
        }
    }

    /** Follows a value with the future that next makes of it; an error passes through. */
    fun P(input: ar1, next: gi0, executor: Executor): ar1 = then(input, executor) { value, error ->
        if (error == null) next.a(value) else ar1().apply { completeExceptionally(error) }
    }

    /** Tells the callback the value or the error. */
    fun T(input: ar1, callback: uq1, executor: Executor) {
        input.whenCompleteAsync({ value, error -> if (error == null) callback.f(value) else callback.k(error) }, executor)
    }

    private fun then(input: ar1, executor: Executor, step: (Any?, Throwable?) -> ar1): ar1 {
        val out = ar1()
        input.whenCompleteAsync({ value, error ->
            step(value, error).whenComplete { v, e -> if (e == null) out.complete(v) else out.completeExceptionally(e) }
        }, executor)
        return out
    }
}

/** The fallback for a failed link: the chain goes on with no value. */
class fi0(val kind: Int, val callback: uq1) {
    fun a(error: Throwable): ar1 = ds1.I(null)
}

/** The next link: its task. */
class gi0(val runner: hi0, val callback: uq1, val task: ar1, val kind: Int) {
    fun a(previous: Any?): ar1 = task
}

/** Tells the callback how the chain ended. */
class q90(val runner: hi0, val callback: uq1) : uq1 {
    override fun f(value: Any?) = callback.f(value)

    override fun k(error: Throwable?) = callback.k(error)
}

/** Tells the callback at once that there is nothing to run. */
class sj(val kind: Int, val callback: uq1) : Runnable {
    override fun run() = callback.f(null)
}

class hi0(@JvmField val a: Executor)

class ei0(@JvmField val a: List<ar1>?)

object j60 {
    /** Runs what it gets on the calling thread. */
    val e = Executor { it.run() }
}

/** Work that the SDK queues after an error; nothing to do here. */
class ha_2(val kind: Int, val target: Any?) : Runnable {
    override fun run() {}
}

interface k71

interface t61 {
    fun zza_2(): k71
}

class r90(val u: Any?, val H: Any?, val I: Any?)

class nb_2(val kind: Int, val source: Any?)

class m90(val a: Any?, val b: k71, val c: Any?, val d: Any?, val e: r90, val f: nb_2) : k71

interface eb0 {
    fun zza_3()
}

interface zf1 {
    fun e_4(result: Any?)
}

interface sn0 {
    fun h(flag: Boolean)
}

interface iw {
    fun a(name: String, data: JSONObject)
}

/** An ad listener that records what it is told, in order. */
open class da0 : iw {
    val told = ArrayList<List<Any?>>()

    override fun a(name: String, data: JSONObject) {
        told.add(listOf(name, data))
    }

    fun G0(config: yd1, response: ae1) {
        told.add(listOf("G0", config, response))
    }

    fun V1(payload: jp) {
        told.add(listOf("V1", payload))
    }

    fun b1() {
        told.add(listOf("b1"))
    }

    fun r0(): da0 = this

    fun w() {
        told.add(listOf("w"))
    }
}

class d41(@JvmField val c: da0)

/** An ad queue: c waits, d is the item in hand, e its state (1: running). */
class pf1 {
    @JvmField var d: of1? = null
    @JvmField val c = ArrayDeque<of1>()
    @JvmField var e = 0

    /** Resumes: takes the head of the queue in hand. */
    fun b() {
        if (d == null) d = c.pollFirst()
    }
}

interface u50 {
    fun c(item: String?): Boolean
}

interface fg2 {
    fun a(i: Int, group: f90, values: IntArray): oo1
}

object qn1 {
    fun v() = nn1()
}

/** Builds an oo1. */
class nn1 {
    private val items = ArrayList<Any?>()

    fun x(item: Any?): nn1 = apply { items.add(item) }

    fun A() = oo1(ArrayList(items))
}

class oo1(items: List<Any?>) : List<Any?> by items

class eg2(val i: Int, val group: f90, val position: Int, val config: bg2, val value: Int, val label: String)

fun interface jl1 {
    fun b(c: Char): Boolean
}

object ll1 {
    /** Matches no character. */
    val s = jl1 { false }
}

interface vl1 {
    fun d(splitter: Any, sequence: CharSequence): Iterator<Any>
}

/** Flags by key. */
class ii2(@JvmField val a: SparseBooleanArray) {
    fun a(i: Int) = a.keyAt(i)

    fun b() = a.size()
}

object z50 {
    fun e(message: String, error: Throwable) {
        Log.e("Ads", message, error)
    }
}

class g92
class eu0
class jp
class f92
class nj
class dl0
class z3_2
class f90
class bg2
class yd1
class ae1
class of1
