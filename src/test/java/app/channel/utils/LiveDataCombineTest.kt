/*
 * Drives combine2, combine3 and combine5 with MutableLiveData sources of Result2 and reads the
 * combined value after each change. The result is Loading until every source has a value, or while
 * any source is Loading. Otherwise it is the failure from the earliest failing slot, or a Success
 * tuple when all sources succeed.
 */
package app.channel.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.channel.utils.result.Result2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveDataCombineTest {
    /**
     * Attaches an observer that is never removed, so the combined LiveData is active and its value
     * follows the sources.
     */
    private fun <T> LiveData<T>.observed(): LiveData<T> = also { it.observeForever { } }

    @Test
    fun combinesOnlyWhenAllSourcesHaveValuesAndPassesLoadingAndTheFirstFailure() {
        val boom = IllegalStateException("boom")
        val late = IllegalArgumentException("late")

        val a = MutableLiveData<Result2<Int>>()
        val b = MutableLiveData<Result2<String>>()
        val pair = LiveDataCombineKt.combine2(a, b).observed()
        a.value = Result2.Success(1)
        assertEquals(Result2.Loading, pair.value) // b has no value yet
        b.value = Result2.Success("b")
        assertEquals(Result2.Success(AccountPagePair(1, "b")), pair.value)
        // One source going back to Loading turns the pair back to Loading.
        a.value = Result2.Loading
        assertEquals(Result2.Loading, pair.value)

        val s = List(3) { MutableLiveData<Result2<Int>>() }
        val triple = LiveDataCombineKt.combine3(s[0], s[1], s[2]).observed()
        assertNull(triple.value) // nothing emitted before any source has a value
        s[1].value = Result2.Failure(boom)
        s[0].value = Result2.Success(1)
        assertEquals(Result2.Loading, triple.value) // a source without a value hides the failure
        s[2].value = Result2.Success(3)
        // With all three sources set, the failure in slot 1 now shows.
        assertEquals(Result2.Failure(boom), triple.value)
        s[1].value = Result2.Success(2)
        assertEquals(Result2.Success(ListTriple(1, 2, 3)), triple.value)

        val f = List(5) { MutableLiveData<Result2<Int>>() }
        val five = LiveDataCombineKt.combine5(f[0], f[1], f[2], f[3], f[4]).observed()
        // each source's observer puts its value in its own slot
        f.forEachIndexed { i, source ->
            source.value = Result2.Success(i + 1)
            if (i < 4) assertEquals(Result2.Loading, five.value)
        }
        assertEquals(Result2.Success(Tuple5(1, 2, 3, 4, 5)), five.value)
        // The last slot fails before slot 2 does, so the time of a failure does not pick the
        // result.
        f[4].value = Result2.Failure(late)
        f[2].value = Result2.Failure(boom)
        assertEquals(Result2.Failure(boom), five.value) // the earliest failing slot wins
    }
}
