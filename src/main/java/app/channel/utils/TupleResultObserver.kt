/*
 * Two-source form of the same merge: it emits Loading when either value is null or Loading,
 * otherwise the first Failure, otherwise Success of an AccountPagePair made from p0's and
 * source2's data.
 */
package app.channel.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.channel.utils.result.Result2 as Result

/**
 * source1 和 source2 都不是 Result.Loading 且有任意一个为 Result.Failure, 则向 mediator 输出第一个 Failure
 * 等待 source1 和 source2 都有值
 */
internal class TupleResultObserver(
    private val source2: LiveData<Result<*>>,
    private val mediator: MediatorLiveData<Result<*>>
): Observer<Result<*>?> {
    override fun onChanged(p0: Result<*>?) {
        val p1 = source2.value
        when {
            listOf(p0, p1).any { it == null || it is Result.Loading } -> mediator.setValue(
                Result.Loading)
            // When both values are failures, p0's failure is the one passed to the mediator.
            listOf(p0, p1).any { it is Result.Failure } -> (listOf(p0, p1)
                .first { it is Result.Failure } as Result.Failure)
                .let { mediator.setValue(it) }
            else -> mediator.setValue(Result.Success(
                AccountPagePair(
                    (p0 as Result.Success).data,
                    (p1 as Result.Success).data
                )
            ))
        }
    }
}
