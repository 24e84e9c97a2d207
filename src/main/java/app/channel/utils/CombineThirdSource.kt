/*
 * Merges three Result2 LiveData streams: each emission of the observed stream fills the third
 * slot, firstSource and secondSource fill the first two from their current values, and the merged
 * state goes to the shared MediatorLiveData.
 */
package app.channel.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.channel.utils.result.Result2

class CombineThirdSource (
    private val firstSource: LiveData<Result2<out Any?>>,
    private val secondSource: LiveData<Result2<out Any?>>,
    private val result: MediatorLiveData<Result2<out Any?>>
) : Observer<Result2<out Any?>> {

    override fun onChanged(value: Result2<out Any?>) {

        val tempFS = this.firstSource.value
        val tempSS = this.secondSource.value
        val tempTS = value
        val tempList = listOf(tempFS, tempSS, tempTS)

        // 查询结果
        when {
            // 请求中
            tempList.any { it == null || it is Result2.Loading } -> {
                // Null here means that source has not emitted yet.
                this.result.value = Result2.Loading
            }
            // 请求失败
            tempList.filterIsInstance<Result2.Failure>().firstOrNull()?.let{
                this.result.value = it
            } == null -> {
                // Only reached with no Failure present, because a found Failure is posted and let
                // yields Unit instead of null.
                val first = (tempFS as Result2.Success<*>).data
                val second = (tempSS as Result2.Success<*>).data
                val third = (tempTS as Result2.Success<*>).data
                this.result.value = Result2.Success(ListTriple(first, second, third))
            }
        }

    }
}
