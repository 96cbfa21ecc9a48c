// Stand-in for a media player library's release build: a DRM session reference and its manager.
package f2

import V1.t_2
import android.os.Looper

class f_2(val o: DrmSessionManager, val n: Boolean, val l: Any?) {
    var m: DrmSessionManager.Session? = null
}

class DrmSessionManager(val p: Int, val t: Looper?) {
    val n = mutableSetOf<f_2>()

    fun g(looper: Looper, dispatcher: Any?, format: t_2, placeholder: Boolean) = Session(format)

    class Session(val format: t_2)
}
