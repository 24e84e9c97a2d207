/*
 * Merges two Result2 LiveData streams: each emission of the observed stream is paired with
 * firstSource's current value, and the combined state is written to the shared MediatorLiveData as
 * Loading, the first Failure, or both data values.
 */
package app.channel.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.channel.utils.result.Result2

class TupleObserver2 (
    private val firstSource: LiveData<Result2<out Any?>>,
    private val result: MediatorLiveData<Result2<out Any?>>
) : Observer<Result2<out Any?>> {

    override fun onChanged(value: Result2<out Any?>) {

        val tempFS = this.firstSource.value
        val tempList: List<Result2<out Any?>?> = listOf(tempFS, value)

        // 查询结果
        when {
            // 请求中
            tempList.any { it == null || it is Result2.Loading } -> {
                this.result.value = Result2.Loading
            }
            // 请求失败
            tempList.filterIsInstance<Result2.Failure>().firstOrNull()?.let{
                this.result.value = it
            } == null -> {
                val first = (tempFS as Result2.Success<*>).data
                val second = (value as Result2.Success<*>).data
                // Reached only when neither is Failure; e.g. firstSource Success(a) and incoming
                // Success(b) give Success(AccountPagePair(a, b)).
                this.result.value = Result2.Success(AccountPagePair(first, second))
            }
        }

    }
}
