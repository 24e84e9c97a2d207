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
class TupleResultFourReorderedCombiner(
    private val firstSource: LiveData<*>,
    private val thirdSource: LiveData<*>,
    private val fourthSource: LiveData<*>,
    private val mediator: MediatorLiveData<Result<*>>
) : Observer<Any?> {

    override fun onChanged(newValue: Any?) {

        // newValue fills the second slot; there is no secondSource field, so the observed source
        // plays that role.
        val firstOption = firstSource.value as Result<*>?
        val secondOption = newValue as Result<*>?
        val thirdOption = thirdSource.value as Result<*>?
        val fourthOption = fourthSource.value as Result<*>?

        if (arrayOf(firstOption, secondOption, thirdOption, fourthOption)
                .any { it == null || it is Result.Loading }
        ) {
            // Precedes the failure check, so a Failure is reported only once no slot is null or
            // Loading.
            mediator.value = Result.Loading
            return
        }

        // Returns the earliest Failure by slot; if slots one and three fail, slot one's Failure is
        // emitted.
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
