package app.channel.utils

/**
 * The two-state result under the name the collection editor and its jobs give it:
 * `Resource.Result.ResultSuccess(data)` or `Resource.Result.Failure(throwable)`.
 */
sealed class Resource<out T> {
    sealed class Result<out T> : Resource<T>() {
        class ResultSuccess<out T>(val data: T) : Result<T>()
        class Failure(val throwable: Throwable) : Result<Nothing>()
    }
}
