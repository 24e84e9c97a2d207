/*
 * Merges three Result2 LiveData streams: observing the first-slot stream, it checks each emission
 * against the other two sources' current values and writes the merged state to the shared
 * MediatorLiveData.
 */
package app.channel.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.channel.utils.result.Result2

class CombineFirstSource (
    private val firstSource: LiveData<Result2<out Any?>>,
    private val secondSource: LiveData<Result2<out Any?>>,
    private val result: MediatorLiveData<Result2<out Any?>>
) : Observer<Result2<out Any?>> {

    override fun onChanged(value: Result2<out Any?>) {

        val tempFS = value
        val tempSS = this.firstSource.value
        val tempTS = this.secondSource.value
        val tempList = listOf(tempFS, tempSS, tempTS)

        // 查询结果
        when {
            // 请求中
            tempList.any { it == null || it is Result2.Loading } -> {
                // An unemitted source reads as null, so this stays Loading until all three have
                // values.
                this.result.value = Result2.Loading
            }
            // 请求失败
            tempList.filterIsInstance<Result2.Failure>().firstOrNull()?.let{
                this.result.value = it
            } == null -> {

                // Runs only without a Failure, since a found one is posted and let yields Unit;
                // e.g. Success(a), Success(b), Success(c) gives ListTriple(a, b, c).
                val first = (tempFS as Result2.Success<*>).data
                val second = (tempSS as Result2.Success<*>).data
                val third = (tempTS as Result2.Success<*>).data
                this.result.value = Result2.Success(ListTriple(first, second, third))
            }
        }

    }
}
