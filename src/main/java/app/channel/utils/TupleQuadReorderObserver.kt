/*
 * Combines three stored Result2 streams with the observed fourth one into a Result2 of a Tuple4 in
 * A, B, C, D order, rerun each time the fourth stream emits. The other streams contribute only
 * their current value, so their own changes show up only at the next fourth-stream emission.
 */
package app.channel.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.channel.utils.result.Result2

class TupleQuadReorderObserver<A, B, C, D>(
        private val stream1: LiveData<Result2<A>>,
        private val stream2: LiveData<Result2<B>>,
        private val stream3: LiveData<Result2<C>>,
        private val result: MediatorLiveData<Result2<Tuple4<A,B,C, D>>>)
    : Observer<Result2<D>>{

    override fun onChanged(value: Result2<D>) {
        val v1 = stream1.value
        val v2 = stream2.value
        val v3 = stream3.value
        val v4 = value
        val list = listOf(v1, v2, v3, v4)

        // A null value means that stream holds no value yet, and it is treated the same as
        // Loading.
        if (list.any{it == null || it is Result2.Loading}){
            result.value = Result2.Loading
            return
        }

        val fail = list.find { it is Result2.Failure }

        if (fail != null){
            result.value = fail  as Result2.Failure
        }else{
            // Reached only when none of the four values is null, Loading or Failure.
            val data1 = (v1 as Result2.Success<A>).data
            val data2 = (v2 as Result2.Success<B>).data
            val data3 = (v3 as Result2.Success<C>).data
            val data4 = (v4 as Result2.Success<D>).data
            result.value = Result2.Success(Tuple4(data1, data2, data3, data4))
        }
    }

}
