package app.channel.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.channel.utils.Resource

/**
 * Observes the E stream, the last tuple slot. stream1 to stream4 supply A to D at whatever values
 * they currently hold.
 */
class TupleQuintReorderObserver<A, B, C, D, E>(
        private val stream1: LiveData<Resource.Result2<A>>,
        private val stream2: LiveData<Resource.Result2<B>>,
        private val stream3: LiveData<Resource.Result2<C>>,
        private val stream4: LiveData<Resource.Result2<D>>,
        private val result: MediatorLiveData<Resource.Result2<Tuple5<A, B, C, D, E>>>)
    : Observer<Resource.Result2<E>>{

    override fun onChanged(value: Resource.Result2<E>) {
        val v1 = stream1.value
        val v2 = stream2.value
        val v3 = stream3.value
        val v4 = stream4.value
        val v5 = value
        val list = listOf(v1, v2, v3, v4, v5)

        // Any null or Loading value yields Loading and hides a Failure from another stream.
        if (list.any{it == null || it is Resource.Result2.Loading}){
            result.value = Resource.Result2.Loading
            return
        }

        // If several streams failed, the first in A..E order is forwarded.
        val fail = list.find { it is Resource.Result2.Failure }

        if (fail != null){
            result.value = fail  as Resource.Result2.Failure<*>
        }else{
            val data1 = (v1 as Resource.Result2.Success<A>).data
            val data2 = (v2 as Resource.Result2.Success<B>).data
            val data3 = (v3 as Resource.Result2.Success<C>).data
            val data4 = (v4 as Resource.Result2.Success<D>).data
            val data5 = (v5 as Resource.Result2.Success<E>).data
            result.value = Resource.Result2.Success(Tuple5(data1, data2, data3, data4, data5))
        }
    }
}
