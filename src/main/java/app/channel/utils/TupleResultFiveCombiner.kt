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
class TupleResultFiveCombiner(
    private val firstSource: LiveData<*>,
    private val secondSource: LiveData<*>,
    private val thirdSource: LiveData<*>,
    private val fourthSource: LiveData<*>,
    private val mediator: MediatorLiveData<Result<*>>
) : Observer<Any?> {

    /**
     * Recomputes the combined state from current values on every call; nothing from earlier calls
     * is kept.
     */
    override fun onChanged(newValue: Any?) {

        // newValue fills the third slot, so thirdSource and fourthSource shift to slots four and
        // five.
        val firstOption = firstSource.value as Result<*>?
        val secondOption = secondSource.value as Result<*>?
        val thirdOption = newValue as Result<*>?
        val fourthOption = thirdSource.value as Result<*>?
        val fifthOption = fourthSource.value as Result<*>?

        if (arrayOf(firstOption, secondOption, thirdOption, fourthOption, fifthOption)
                .any { it == null || it is Result.Loading }
        ) {
            // Checked before failures, so a Failure still shows as Loading while any other slot is
            // null or Loading.
            mediator.value = Result.Loading
            return
        }

        // The first Failure in slot order wins: if slots two and four fail, slot two's Failure is
        // emitted.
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
