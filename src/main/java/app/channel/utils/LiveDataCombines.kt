/*
 * Lets Kotlin code call LiveDataCombineKt's combiners with sources typed as `LiveData<out
 * Result2<T>>`, and lets the tuple classes be taken apart with destructuring. Each wrapper only
 * casts every source to the invariant `LiveData<Result2<T>>` that the combiner takes, then returns
 * the combiner's result unchanged. The casts are unchecked because the type arguments are erased,
 * and at runtime each source is already a LiveData.
 */
package app.channel.utils

import androidx.lifecycle.LiveData
import app.channel.utils.result.Result2

// The Kotlin forms of LiveDataCombineKt's combiners and the tuples' componentN, as Kotlin callers
// name them (`a.combine3(b, c)`, `combine5(a, b, c, d, e)`, `val (x, y) = pair`).

fun <T1, T2> LiveData<out Result2<T1>>.combine2(s2: LiveData<out Result2<T2>>) =
    LiveDataCombineKt.combine2(this as LiveData<Result2<T1>>, s2 as LiveData<Result2<T2>>)

/**
 * The argument order is kept as given: the receiver goes first, then s2 and s3.
 */
fun <T1, T2, T3> LiveData<out Result2<T1>>.combine3(s2: LiveData<out Result2<T2>>, s3: LiveData<out Result2<T3>>) =
    LiveDataCombineKt.combine3(this as LiveData<Result2<T1>>, s2 as LiveData<Result2<T2>>, s3 as LiveData<Result2<T3>>)

/**
 * This one is a top-level function rather than an extension, so all five sources are passed as
 * plain arguments in order.
 */
fun <T1, T2, T3, T4, T5> combine5(
    s1: LiveData<out Result2<T1>>, s2: LiveData<out Result2<T2>>, s3: LiveData<out Result2<T3>>,
    s4: LiveData<out Result2<T4>>, s5: LiveData<out Result2<T5>>,
) = LiveDataCombineKt.combine5(
    s1 as LiveData<Result2<T1>>, s2 as LiveData<Result2<T2>>, s3 as LiveData<Result2<T3>>,
    s4 as LiveData<Result2<T4>>, s5 as LiveData<Result2<T5>>,
)

/**
 * Each componentN returns the field at the same position, so destructuring a Tuple5 gives first
 * through fifth in order. ListTriple and Tuple4 follow the same pattern.
 */
operator fun <T1, T2> AccountPagePair<T1, T2>.component1(): T1 = first
operator fun <T1, T2> AccountPagePair<T1, T2>.component2(): T2 = second
operator fun <T1, T2, T3> ListTriple<T1, T2, T3>.component1(): T1 = first
operator fun <T1, T2, T3> ListTriple<T1, T2, T3>.component2(): T2 = second
operator fun <T1, T2, T3> ListTriple<T1, T2, T3>.component3(): T3 = third
operator fun <T1, T2, T3, T4> Tuple4<T1, T2, T3, T4>.component1(): T1 = first
operator fun <T1, T2, T3, T4> Tuple4<T1, T2, T3, T4>.component2(): T2 = second
operator fun <T1, T2, T3, T4> Tuple4<T1, T2, T3, T4>.component3(): T3 = third
operator fun <T1, T2, T3, T4> Tuple4<T1, T2, T3, T4>.component4(): T4 = fourth
operator fun <T1, T2, T3, T4, T5> Tuple5<T1, T2, T3, T4, T5>.component1(): T1 = first
operator fun <T1, T2, T3, T4, T5> Tuple5<T1, T2, T3, T4, T5>.component2(): T2 = second
operator fun <T1, T2, T3, T4, T5> Tuple5<T1, T2, T3, T4, T5>.component3(): T3 = third
operator fun <T1, T2, T3, T4, T5> Tuple5<T1, T2, T3, T4, T5>.component4(): T4 = fourth
operator fun <T1, T2, T3, T4, T5> Tuple5<T1, T2, T3, T4, T5>.component5(): T5 = fifth
