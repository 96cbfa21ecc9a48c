// Stand-in for a media player library's release build: timeline, video size and format.
package V1

open class f0_2(val positions: Map<Any, Long>) {

    fun p() = positions.isEmpty()

    fun g(uid: Any, period: Period): Period {
        period.p = positions.getValue(uid)
        return period
    }

    class Period {
        var p = 0L
    }
}

class q0_2(val width: Int, val height: Int)

class t_2(val id: String)
