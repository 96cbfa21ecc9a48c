// Stand-in for a media player library's release build: seek maps.
package o2

open class w_2(val durationUs: Long, val seekable: Boolean) {
    open fun j() = durationUs

    fun f() = seekable
}

class o_2(durationUs: Long) : w_2(durationUs, false)
