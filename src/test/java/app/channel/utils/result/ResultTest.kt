/*
 * Checks the conversions between Result and Result2, their unwrapping helpers, and how they
 * compare and print. Result has no loading state, so Result2.Loading converts to a Failure
 * carrying an IllegalStateException. Unwrapping a Loading or a Failure throws
 * IllegalStateException.
 */
package app.channel.utils.result

import app.ui.liquidity.dataOrNull
import app.ui.liquidity.dataOrThrow
import app.ui.liquidity.resultOrThrow
import app.ui.liquidity.toResult
import app.ui.liquidity.toState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ResultTest {
    private val error = IllegalStateException("boom")

    @Test
    fun resultConvertsToStateAndBack() {
        assertEquals(Result2.Success(7), Result.ResultSuccess(7).toState())
        assertEquals(Result2.Failure(error), Result.Failure(error).toState())
        assertEquals(Result.ResultSuccess("x"), Result2.Success("x").toResult())
        assertEquals(Result.Failure(error), Result2.Failure(error).toResult())
        val loading = Result2.Loading.toResult()
        // Only the type of the loading failure's throwable is checked, not its message.
        assertTrue(loading is Result.Failure && loading.throwable is IllegalStateException)
    }

    @Test
    fun unwrappingFollowsTheState() {
        assertEquals(3, Result2.Success(3).dataOrNull())
        assertNull(Result2.Failure(error).dataOrNull())
        assertNull(Result2.Loading.dataOrNull())
        assertEquals(3, Result2.Success(3).dataOrThrow())
        assertThrows(IllegalStateException::class.java) { Result2.Loading.dataOrThrow() }
        // assertEquals on the thrown exception shows that the Failure's own throwable is rethrown,
        // not a new one wrapping it.
        assertEquals(error, assertThrows(IllegalStateException::class.java) { Result2.Failure(error).dataOrThrow() })
        assertEquals(error, assertThrows(IllegalStateException::class.java) { Result.Failure(error).resultOrThrow() })
    }

    @Test
    fun statesPrintAndCompareByContent() {
        assertEquals("Loading", Result2.Loading.toString())
        assertEquals("Success(data=null)", Result2.Success(null).toString())
        // A Success holding null hashes to 0, so null data is allowed in a state.
        assertEquals(0, Result2.Success(null).hashCode())
        assertEquals(Result.ResultSuccess(listOf(1)), Result.ResultSuccess(listOf(1)))
        assertTrue(Result2.Success(1) != Result2.Success(2))
    }
}
