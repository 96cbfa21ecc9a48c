// Stand-in for a media player library's release build: period id and progressive media period.
package i2

import o2.w_2

data class y_2(val a: Any, val ad: Boolean) {
    fun b() = ad
}

class L_2(val D: Any?, val R: Boolean, var L: Long) {
    lateinit var K: w_2
    var M = false
    var N = 0
    var H = false
    val r = Listener()

    fun l() {
        H = true
    }

    class Listener {
        var values: Triple<Long, Boolean, Boolean>? = null

        fun t(durationUs: Long, seekable: Boolean, live: Boolean) {
            values = Triple(durationUs, seekable, live)
        }
    }
}

class H_2(val period: L_2, map: w_2) : w_2(period.L, map.f()) {
    override fun j() = period.L
}
