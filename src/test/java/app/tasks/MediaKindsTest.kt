/*
 * Checks the dispatch kinds that drive media-player callbacks: updates, analytics, renderer
 * events, DRM sessions, seek maps, video size and surfaces. Each test gets a fresh player with two
 * child timeline holders, an empty timeline at position 0, and a dispatcher without a Handler.
 */
package app.tasks

import A1.d_2
import V1.f0_2
import V1.q0_2
import V1.t_2
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper.getMainLooper
import android.view.Surface
import androidx.work.impl.model.b_2
import c2.A_2
import c2.C_2
import c2.E_2
import c2.F_2
import c2.J_2
import c2.PlaybackInfo
import c2.g0_2
import c2.h_2
import e2.G_2
import f2.DrmSessionManager
import i2.L_2
import i2.y_2
import k4.c_2
import o2.w_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaKindsTest {
    private val unset = Long.MIN_VALUE + 1
    private val empty = f0_2(emptyMap())
    private val playing = y_2("p0", false)
    private val player = F_2(PlaybackInfo(empty, y_2("old", false), 0, 0), listOf(E_2(empty), E_2(empty)))
    /**
     * This dispatcher has no Handler, so kind 12 drops events sent through it.
     */
    private val dispatcher = e2.k(null, C_2(player))

    @Test
    fun kind5HandsTheValueOn() {
        val sink = l2.f_2()
        DispatchRunnable(5, Y1.q_2("value"), sink).run()
        assertEquals("value", sink.value)
    }

    @Test
    fun kind10AppliesTheUpdateAndReportsTheDiscontinuity() {
        // Period p0 starts at 1,000,000 within its child timeline, and the playing period is p0.
        val children = arrayOf(f0_2(mapOf("p0" to 1_000_000L)), f0_2(mapOf("p1" to 0L)))
        val info = PlaybackInfo(g0_2(children), playing, 5_000_000, 5_000_000)
        player.D = 1
        // A D of 1 means this is the last pending update, so it is applied.
        DispatchRunnable(10, player, J_2(info, 1, true, 2, false, 0)).run()
        assertSame(info, player.Z)
        assertEquals(children.toList(), player.o.map { it.b })
        // Flag 11 reports the discontinuity at 5,000,000 plus p0's offset of 1,000,000, which
        // gives 6,000,000.
        assertEquals(listOf(11 to 6_000_000L), player.l.events)
    }

    @Test
    fun kind10WaitsForPendingUpdatesAndChecksTheChildCount() {
        val old = player.Z
        val update = J_2(PlaybackInfo(g0_2(arrayOf(f0_2(mapOf("p0" to 0L)))), playing, 0, 0), 1, true, 2, false, 0)
        player.D = 2
        // With D at 2, the update only lowers D to 1 and the playback info stays as it was.
        DispatchRunnable(10, player, update).run()
        assertEquals(1, player.D)
        assertSame(old, player.Z)
        // With D at 1 the update applies, but its timeline has one child for two holders, so the
        // check throws.
        assertThrows(IllegalStateException::class.java) { DispatchRunnable(10, player, update).run() }
    }

    @Test
    fun kinds11And18RecordAnalyticsForThePlayingPeriod() {
        val counters = h_2()
        player.r.o.e = playing
        DispatchRunnable(11, dispatcher, counters).run()
        DispatchRunnable(18, dispatcher, counters).run()
        // Robolectric's clock does not move on its own, so this time equals the one each dispatch
        // recorded.
        val time = player.r.I(playing)
        // Kind 11 records flag 1013 with b_2(22), and kind 18 records flag 1020 with the counters
        // and 15.
        assertEquals(listOf(Triple(time, 1013, b_2(22)), Triple(time, 1020, d_2(time, counters, 15))), player.r.events)
    }

    @Test
    fun kind12PostsTheEventToTheHandlerOrDropsIt() {
        val event = e2.E_2()
        // This dispatcher has a main-looper Handler, so the event is posted rather than delivered
        // at once.
        DispatchRunnable(12, c_2(G_2(e2.k(Handler(getMainLooper()), C_2(player)))), event).run()
        DispatchRunnable(12, c_2(G_2(dispatcher)), e2.E_2()).run()
        assertEquals(emptyList<Any>(), player.l.events)
        shadowOf(getMainLooper()).idle()
        // Idling the looper delivers the posted event as flag 3.
        assertEquals(listOf(3 to event), player.l.events)
    }

    @Test
    fun kind14AcquiresASessionOnlyForAnUnreleasedReference() {
        val format = t_2("video/avc")
        val manager = DrmSessionManager(1, getMainLooper())
        val reference = f2.f_2(manager, false, null)
        val released = f2.f_2(manager, true, null)
        // Only the unreleased reference gets a session, for this format, and only it joins the
        // manager's set.
        DispatchRunnable(14, reference, format).run()
        DispatchRunnable(14, released, format).run()
        assertSame(format, reference.m!!.format)
        assertNull(released.m)
        assertEquals(setOf(reference), manager.n)
    }

    @Test
    fun kind16InstallsTheSeekMap() {
        val period = L_2(null, false, 5_000_000)
        // The map's duration is unset, so the period keeps its own 5,000,000. The period becomes
        // seekable, N becomes 7, and H and the listener's live flag are set.
        DispatchRunnable(16, period, w_2(unset, true)).run()
        assertEquals(listOf(5_000_000L, true, 7, true), listOf(period.L, period.M, period.N, period.H))
        assertEquals(Triple(5_000_000L, true, true), period.r.values)
        val withHeaders = L_2(Any(), true, unset)
        // With a non-null D and R true, the installed map is not seekable, N is 1 and M stays
        // false.
        DispatchRunnable(16, withHeaders, w_2(unset, true)).run()
        assertEquals(listOf(false, 1, false), listOf(withHeaders.K.f(), withHeaders.N, withHeaders.M))
    }

    @Test
    fun kind17SendsTheVideoSize() {
        val size = q0_2(640, 480)
        // Kind 17 sends the size as flag 25, wrapped in A_2.
        DispatchRunnable(17, dispatcher, size).run()
        assertEquals(listOf(25 to A_2(size)), player.l.events)
    }

    @Test
    fun kind19InstallsTheNewSurfaceThenReleasesTheOld() {
        val view = n2.k()
        var oldTextureReleased = false
        val oldSurface = Surface(SurfaceTexture(0))
        // Overrides release so the test can see the old texture being released.
        view.r = object : SurfaceTexture(1) {
            override fun release() {
                oldTextureReleased = true
            }
        }
        view.s = oldSurface
        view.l.add(C_2(player))
        val texture = SurfaceTexture(2)
        // Kind 19 stores the texture and wraps it in a new Surface that reaches the player through
        // the view's listener. It then releases the old texture and the old Surface.
        DispatchRunnable(19, view, texture).run()
        assertSame(texture, view.r)
        assertSame(view.s, player.output)
        assertTrue(oldTextureReleased)
        assertFalse(oldSurface.isValid)
    }
}
