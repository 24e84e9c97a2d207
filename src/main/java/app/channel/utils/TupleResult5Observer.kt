/*
 * Merges five Result LiveData sources into one mediator value. The check runs each time the
 * observed source changes, and its new value arrives as p0 while the other four are read as they
 * stand. The output is Loading if any value is null or Loading, otherwise the first Failure in
 * order p0 to p5, otherwise Success of a Tuple5 holding each data.
 */
package app.channel.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.channel.utils.result.Result2 as Result

/**
 * source1 到 source5 都不是 Result.Loading 且有任意一个为 Result.Failure, 则向 mediator 输出第一个 Failure
 * 等待 source1 到 source5 都有值
 */
internal class TupleResult5Observer(
    private val source2: LiveData<Result<*>>,
    private val source3: LiveData<Result<*>>,
    private val source4: LiveData<Result<*>>,
    private val source5: LiveData<Result<*>>,
    private val mediator: MediatorLiveData<Result<*>>
): Observer<Result<*>?> {
    override fun onChanged(p0: Result<*>?) {
        val p1 = source2.value
        val p3 = source3.value
        val p4 = source4.value
        val p5 = source5.value
        when {
            // Loading is checked before Failure, so p3 being Failure and p5 being Loading still
            // yields Loading.
            listOf(p0, p1, p3, p4, p5).any { it == null || it is Result.Loading } -> mediator.setValue(
                Result.Loading)
            // Once no value is null or Loading, each one is Failure or Success, which makes the
            // Success casts below hold.
            listOf(p0, p1, p3, p4, p5).any { it is Result.Failure } -> (listOf(
                p0,
                p1,
                p3,
                p4,
                p5
            )
                .first { it is Result.Failure } as Result.Failure)
                .let { mediator.setValue(it) }
            else -> mediator.setValue(Result.Success(
                Tuple5(
                    (p0 as Result.Success).data,
                    (p1 as Result.Success).data,
                    (p3 as Result.Success).data,
                    (p4 as Result.Success).data,
                    (p5 as Result.Success).data
                )
            ))
        }
    }
}
