/*
 * Combines four stored Result2 streams with the observed one into a Result2 of a Tuple5, and the
 * observed stream fills the last (E) slot. The result is recomputed on each emission of that fifth
 * stream, so changes in the other streams are picked up only at its next emission.
 */
package app.channel.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.channel.utils.result.Result2

class TupleQuintReorderObserver<A, B, C, D, E>(
        private val stream1: LiveData<Result2<A>>,
        private val stream2: LiveData<Result2<B>>,
        private val stream3: LiveData<Result2<C>>,
        private val stream4: LiveData<Result2<D>>,
        private val result: MediatorLiveData<Result2<Tuple5<A, B, C, D, E>>>)
    : Observer<Result2<E>>{

    override fun onChanged(value: Result2<E>) {
        val v1 = stream1.value
        val v2 = stream2.value
        val v3 = stream3.value
        val v4 = stream4.value
        val v5 = value
        val list = listOf(v1, v2, v3, v4, v5)

        // Loading takes priority: with the values (Success, Failure, Success, null, Success) the
        // result is Loading, because stream4 holds no value yet.
        if (list.any{it == null || it is Result2.Loading}){
            result.value = Result2.Loading
            return
        }

        val fail = list.find { it is Result2.Failure }

        if (fail != null){
            result.value = fail  as Result2.Failure
        }else{
            // Reached only when none of the five values is null, Loading or Failure.
            val data1 = (v1 as Result2.Success<A>).data
            val data2 = (v2 as Result2.Success<B>).data
            val data3 = (v3 as Result2.Success<C>).data
            val data4 = (v4 as Result2.Success<D>).data
            val data5 = (v5 as Result2.Success<E>).data
            result.value = Result2.Success(Tuple5(data1, data2, data3, data4, data5))
        }
    }
}
