package app.channel.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.channel.utils.result.Result2 as Result

// For LiveData objects of type Result
//
// Loading if one of the sources is not yet available (loaded), i.e. null, or if one of them is Result.Loading
//
// Failure if one of the sources is Result.Failure (the first one found)
//
// Success by combining all Result.Success into a tuple
class TupleResultFourCombiner(
    private val firstSource: LiveData<*>,
    private val secondSource: LiveData<*>,
    private val thirdSource: LiveData<*>,
    private val mediator: MediatorLiveData<Result<*>>
) : Observer<Any?> {

    override fun onChanged(newValue: Any?) {

        // newValue fills the first slot, so the observed source supplies the first tuple element
        // and firstSource through thirdSource follow it.
        val firstOption = newValue as Result<*>?
        val secondOption = firstSource.value as Result<*>?
        val thirdOption = secondSource.value as Result<*>?
        val fourthOption = thirdSource.value as Result<*>?

        if (arrayOf(firstOption, secondOption, thirdOption, fourthOption)
                .any { it == null || it is Result.Loading }
        ) {
            // Loading takes precedence: a Failure is not emitted until every slot is non-null and
            // not Loading.
            mediator.value = Result.Loading
            return
        }

        // The earliest Failure in slot order is emitted, and later failures are dropped.
        val failureSource = arrayOf(firstOption, secondOption, thirdOption, fourthOption)
            .filterIsInstance<Result.Failure>()
            .firstOrNull()

        if (failureSource != null) {
            mediator.value = failureSource
            return
        }

        mediator.value = Result.Success(
            Tuple4(
                (firstOption as Result.Success<*>).data,
                (secondOption as Result.Success<*>).data,
                (thirdOption as Result.Success<*>).data,
                (fourthOption as Result.Success<*>).data
            )
        )
    }
}
