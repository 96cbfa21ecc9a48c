/*
 * Checks the dispatch kinds that drive library callbacks. Each test runs a DispatchRunnable
 * directly on simple objects from the matching packages, then reads what those objects recorded.
 */
package app.tasks

import android.graphics.Typeface
import android.util.LongSparseArray
import androidx.room.F_2
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.trackers.ConstraintTracker
import c.z_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryKindsTest {

    @Test
    fun kind4ResumesTheCoroutineWithUnit() {
        // Kind 4 resumes the continuation, so the suspended block returns Unit.
        val result = runBlocking {
            suspendCancellableCoroutine<Any?> { DispatchRunnable(4, it, Dispatchers.Unconfined).run() }
        }
        assertEquals(Unit, result)
    }

    @Test
    fun kinds6And15RunTheCommandThenTheNextTaskEvenWhenItThrows() {
        val log = mutableListOf<String>()
        // The executor runs each task inline, so the log order matches the order of calls.
        val executor = F_2 { it.run() }
        executor.tasks.add(Runnable { log.add("next") })
        // Kind 6 runs the command and then polls the next queued task.
        DispatchRunnable(6, Runnable { log.add("command") }, executor).run()
        executor.tasks.add(Runnable { log.add("after the throw") })
        // With kind 15 the command throws, yet the queued task still runs before the exception
        // reaches the test.
        assertThrows(IllegalStateException::class.java) {
            DispatchRunnable(15, executor, Runnable { error("command failed") }).run()
        }
        assertEquals(listOf("command", "next", "after the throw"), log)
    }

    @Test
    fun kind7StopsTheTokensWork() {
        val stopped = mutableListOf<String>()
        // The limiter's stop callback receives the token, which the test records by its id.
        DispatchRunnable(7, TimeLimiter { stopped.add(it.id) }, StartStopToken("work-1")).run()
        assertEquals(listOf("work-1"), stopped)
    }

    @Test
    fun kind8HandsTheStateToEveryListener() {
        val heard = mutableListOf<String>()
        val listeners = listOf<(Boolean) -> Unit>({ heard.add("a $it") }, { heard.add("b $it") })
        // Each listener gets the tracker's state, true, in list order.
        DispatchRunnable(8, listeners, ConstraintTracker(true)).run()
        assertEquals(listOf("a true", "b true"), heard)
    }

    @Test
    fun kind9AddsOneObserverForTheDispatcherAndActivity() {
        val activity = i.h_2()
        val dispatcher = z_2()
        // Kind 9 registers exactly one observer on the activity's lifecycle, holding both the
        // dispatcher and the activity.
        DispatchRunnable(9, activity, dispatcher).run()
        val observer = activity.l.observers.single() as c.e_2
        assertSame(dispatcher, observer.dispatcher)
        assertSame(activity, observer.activity)
    }

    @Test
    fun kind13PutsEachResponseUnderItsId() {
        val manager = f0.d_2()
        val responses = LongSparseArray<String>()
        responses.put(7, "seven")
        // The values are inserted out of key order; LongSparseArray keeps its keys sorted, and
        // kind 13 copies every value under the same id.
        responses.put(3, "three")
        DispatchRunnable(13, manager, responses).run()
        assertEquals(listOf("three", "seven"), listOf(manager.texts[3], manager.texts[7]))
    }

    @Test
    fun kindsPast19HandTheFontToTheCallback() {
        // One kind above 19 and one below 0 are tried; both pass the typeface to the callback.
        for (kind in listOf(20, -1)) {
            val callback = o1.b_2()
            DispatchRunnable(kind, callback, Typeface.MONOSPACE).run()
            assertSame(Typeface.MONOSPACE, callback.typeface)
        }
    }
}
