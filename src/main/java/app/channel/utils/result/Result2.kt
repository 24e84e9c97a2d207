/*
 * A three-state outcome for screen data: Success holds a value, Failure holds an exception, and
 * the single Loading object marks work still running. Success and Failure compare and hash by
 * their one field, and Loading, being an object, equals only itself. stateOrThrow hands a state to
 * dataOrThrow, and L2Result is another name for the same type.
 */
package app.channel.utils.result

import app.ui.liquidity.dataOrThrow

sealed class Result2<out R> {

    class Success<out T>(@JvmField val data: T) : Result2<T>() {
        /**
         * data, under the name that the screens' observers read.
         */
        @JvmField val value: T = data

        override fun toString(): String {
            return "Success(data=" + this.data + ')'
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Success<*>) {
                return false
            }
            return this.data == other.data
        }

        override fun hashCode(): Int {
            val data = this.data
            return data?.hashCode() ?: 0
        }
    }

    class Failure(@JvmField val exception: Throwable) : Result2<Nothing>() {
        /**
         * This is a stored copy of exception made at construction, exposed to Java as a plain
         * field.
         */
        @JvmField val error: Throwable = exception

        override fun toString(): String {
            return "Error(exception=" + this.exception + ')'
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Failure) {
                return false
            }
            return this.exception == other.exception
        }

        override fun hashCode(): Int {
            return this.exception.hashCode()
        }
    }

    object Loading : Result2<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=" + this.data + ']'
            is Failure -> "Error[exception=" + this.exception + ']'
            // Loading is matched by equality because it is a single object; with all three cases
            // covered, the when needs no else branch.
            Loading -> "Loading"
        }
    }
}

/**
 * This delegates wholly to dataOrThrow, so what Loading or Failure does here is whatever that
 * function does.
 */
fun <R> Result2<out R>.stateOrThrow(): R = dataOrThrow()

typealias L2Result<T> = Result2<T>
