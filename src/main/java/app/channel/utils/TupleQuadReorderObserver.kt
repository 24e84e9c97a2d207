package app.channel.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.channel.utils.Resource

/**
 * Observes the D stream, the last tuple slot. stream1 to stream3 supply A to C at whatever values
 * they currently hold.
 */
class TupleQuadReorderObserver<A, B, C, D>(
        private val stream1: LiveData<Resource.Result2<A>>,
        private val stream2: LiveData<Resource.Result2<B>>,
        private val stream3: LiveData<Resource.Result2<C>>,
        private val result: MediatorLiveData<Resource.Result2<Tuple4<A,B,C, D>>>)
    : Observer<Resource.Result2<D>>{

    override fun onChanged(value: Resource.Result2<D>) {
        val v1 = stream1.value
        val v2 = stream2.value
        val v3 = stream3.value
        val v4 = value
        val list = listOf(v1, v2, v3, v4)

        // Null or Loading wins over Failure, so no result is forwarded until all four streams have
        // settled.
        if (list.any{it == null || it is Resource.Result2.Loading}){
            result.value = Resource.Result2.Loading
            return
        }

        val fail = list.find { it is Resource.Result2.Failure }

        if (fail != null){
            result.value = fail  as Resource.Result2.Failure<*>
        }else{
            // Nothing here is null, Loading or Failure, and the casts rely on it being Success.
            val data1 = (v1 as Resource.Result2.Success<A>).data
            val data2 = (v2 as Resource.Result2.Success<B>).data
            val data3 = (v3 as Resource.Result2.Success<C>).data
            val data4 = (v4 as Resource.Result2.Success<D>).data
            result.value = Resource.Result2.Success(Tuple4(data1, data2, data3, data4))
        }
    }

}
