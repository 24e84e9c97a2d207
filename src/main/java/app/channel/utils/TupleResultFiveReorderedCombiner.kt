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
class TupleResultFiveReorderedCombiner(
    private val firstSource: LiveData<*>,
    private val secondSource: LiveData<*>,
    private val thirdSource: LiveData<*>,
    private val fourthSource: LiveData<*>,
    private val mediator: MediatorLiveData<Result<*>>
) : Observer<Any?> {

    /**
     * Recomputes from the current values on every call; nothing from earlier calls is carried
     * over.
     */
    override fun onChanged(newValue: Any?) {

        // newValue fills the fourth slot, between thirdSource and fourthSource, so fourthSource
        // supplies the fifth element.
        val firstOption = firstSource.value as Result<*>?
        val secondOption = secondSource.value as Result<*>?
        val thirdOption = thirdSource.value as Result<*>?
        val fourthOption = newValue as Result<*>?
        val fifthOption = fourthSource.value as Result<*>?

        if (arrayOf(firstOption, secondOption, thirdOption, fourthOption, fifthOption)
                .any { it == null || it is Result.Loading }
        ) {
            // Checked first, so a Failure stays hidden as Loading while any slot is null or
            // Loading.
            mediator.value = Result.Loading
            return
        }

        // The lowest-numbered failing slot wins.
        val failureSource = arrayOf(firstOption, secondOption, thirdOption, fourthOption, fifthOption)
            .filterIsInstance<Result.Failure>()
            .firstOrNull()

        if (failureSource != null) {
            mediator.value = failureSource
            return
        }

        mediator.value = Result.Success(
            Tuple5(
                (firstOption as Result.Success<*>).data,
                (secondOption as Result.Success<*>).data,
                (thirdOption as Result.Success<*>).data,
                (fourthOption as Result.Success<*>).data,
                (fifthOption as Result.Success<*>).data
            )
        )
    }
}
