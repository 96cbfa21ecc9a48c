// Stand-in for a media player library's release build: the player, its playback info and updates.
package c2

import V1.f0_2
import V1.q0_2
import android.os.SystemClock
import android.view.Surface
import i2.y_2

class PlaybackInfo(val a: f0_2, val b: y_2, val d: Long, val r: Long)

class J_2(val b: PlaybackInfo, val c: Int, val d: Boolean, val e: Int, val f: Boolean, val g: Int)

class E_2(var b: f0_2)

class g0_2(val s: Array<f0_2>) : f0_2(s.flatMap { it.positions.toList() }.toMap())

class h_2

data class A_2(val videoSize: q0_2)

class C_2(val l: F_2)

class F_2(var Z: PlaybackInfo, val o: List<E_2>) {
    var D = 0
    var E = 0
    var F = false
    var G = 0
    var a0 = 0
    var b0 = 0L
    val n = f0_2.Period()
    val l = ListenerSet()
    val r = AnalyticsCollector()
    var output: Surface? = null

    fun D(
        info: PlaybackInfo,
        timelineChangeReason: Int,
        playWhenReadyChangeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityWindowStartUs: Long,
    ) {
        Z = info
        if (positionDiscontinuity) l.e(11, discontinuityWindowStartUs)
    }

    fun z(surface: Surface) {
        output = surface
    }

    class ListenerSet {
        val events = mutableListOf<Pair<Int, Any>>()

        fun e(flag: Int, event: Any) {
            events.add(flag to event)
        }
    }

    class AnalyticsCollector {
        val o = PeriodTracker()
        val events = mutableListOf<Triple<EventTime, Int, Any>>()

        fun I(periodId: y_2) = EventTime(periodId, SystemClock.elapsedRealtime())

        fun L(eventTime: EventTime, flag: Int, event: Any) {
            events.add(Triple(eventTime, flag, event))
        }

        class PeriodTracker {
            var e: Any? = null
        }

        data class EventTime(val periodId: y_2, val realtimeMs: Long)
    }
}
