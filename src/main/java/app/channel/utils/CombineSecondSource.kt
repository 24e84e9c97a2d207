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
class CombineSecondSource(
    private val firstSource: LiveData<*>,
    private val thirdSource: LiveData<*>,
    private val mediator: MediatorLiveData<Result<*>>
) : Observer<Any?> {

    override fun onChanged(newValue: Any?) {

        // newValue is the middle element, with firstSource and thirdSource on either side of it in
        // the ListTriple.
        val firstOption = firstSource.value as Result<*>?
        val secondOption = newValue as Result<*>?
        val thirdOption = thirdSource.value as Result<*>?

        if (arrayOf(firstOption, secondOption, thirdOption)
                .any { it == null || it is Result.Loading }
        ) {
            // Loading wins over Failure: one failing source is not reported while another is still
            // null or Loading.
            mediator.value = Result.Loading
            return
        }

        // Only the first Failure in slot order reaches mediator.
        val failureSource = arrayOf(firstOption, secondOption, thirdOption)
            .filterIsInstance<Result.Failure>()
            .firstOrNull()

        if (failureSource != null) {
            mediator.value = failureSource
            return
        }

        // Reached only when no slot is null, Loading or Failure.
        mediator.value = Result.Success(
            ListTriple(
                (firstOption as Result.Success<*>).data,
                (secondOption as Result.Success<*>).data,
                (thirdOption as Result.Success<*>).data
            )
        )
    }
}
