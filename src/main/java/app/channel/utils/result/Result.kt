/*
 * A two-case outcome type: ResultSuccess carries a value and Failure a throwable, and
 * flatMapSuccess chains a step that runs only after a success. Each case compares and hashes by
 * its one field, so separate instances holding equal contents are equal. Failure is a
 * `Result<Nothing>`, so one instance can stand as a Result of any type.
 */
package app.channel.utils.result

sealed class Result<out R> {

    class ResultSuccess<out T>(@JvmField val data: T) : Result<T>() {
        /**
         * data, under the name that the NFT detail's view model reads.
         */
        val value: T
            get() = data

        override fun toString(): String {
            return "Success(data=" + this.data + ')'
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Any ResultSuccess matches whatever its type argument, since generics are erased;
            // only data decides.
            if (other !is ResultSuccess<*>) {
                return false
            }
            return this.data == other.data
        }

        override fun hashCode(): Int {
            // Null data hashes to 0, which agrees with equals treating two null-data successes as
            // equal.
            val data = this.data
            return data?.hashCode() ?: 0
        }
    }

    class Failure(@JvmField val throwable: Throwable) : Result<Nothing>() {
        val error: Throwable get() = throwable
        val exception: Throwable get() = throwable

        override fun toString(): String {
            return "Error(throwable=" + this.throwable + ')'
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Failure) {
                return false
            }
            return this.throwable == other.throwable
        }

        override fun hashCode(): Int {
            return this.throwable.hashCode()
        }
    }

    /**
     * Both cases shown override toString, so callers see their parenthesised forms for them.
     */
    override fun toString(): String {
        return when (this) {
            is ResultSuccess<*> -> "Success[data=" + this.data + ']'
            is Failure -> "Error[exception=" + this.throwable + ']'
        }
    }
}

/**
 * A Failure is returned as it is and block is never called, which type-checks because Failure is
 * `Result<Nothing>`. On success, block's own result, success or failure, becomes the whole result.
 */
inline fun <T, R> Result<T>.flatMapSuccess(block: (T) -> Result<R>): Result<R> = when (this) {
    is Result.ResultSuccess -> block(data)
    is Result.Failure -> this
}
