/*
 * Merges four Result2 streams into one Result2 of a Tuple4. The merge reruns whenever the observed
 * third stream emits, and the other three are read as current snapshots. Any missing or loading
 * input gives Loading, otherwise the first failure wins, otherwise all four data values are
 * combined in A, B, C, D order.
 */
package app.channel.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.channel.utils.result.Result2

class TupleQuadObserver<A, B, C, D>(
    private val stream1: LiveData<Result2<A>>,
    private val stream2: LiveData<Result2<B>>,
    private val stream4: LiveData<Result2<D>>,
    private val result: MediatorLiveData<Result2<Tuple4<A, B, C, D>>>
) : Observer<Result2<C>> {

    override fun onChanged(value: Result2<C>) {
        val v1 = stream1.value
        val v2 = stream2.value
        val v3 = value
        val v4 = stream4.value
        val list = listOf(v1, v2, v3, v4)

        // Checked before failures, so the values (Success, Failure, Loading, Success) yield
        // Loading, not the Failure.
        if (list.any { it == null || it is Result2.Loading }) {
            result.value = Result2.Loading
            return
        }

        // find returns the first Failure in list order, so a failure in stream1 is reported over
        // one in stream4.
        val find = list.find { it is Result2.Failure }
        if (find != null) {
            result.value = find as Result2.Failure
        } else {
            val data1 = (v1 as Result2.Success<A>).data
            val data2 = (v2 as Result2.Success<B>).data
            val data3 = (v3 as Result2.Success<C>).data
            val data4 = (v4 as Result2.Success<D>).data
            result.value = Result2.Success(Tuple4(data1, data2, data3, data4))
        }
    }

}
