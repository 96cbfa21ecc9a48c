// Stand-in for a media player library's release build: the spherical video view.
package n2

import android.graphics.SurfaceTexture
import android.view.Surface
import c2.C_2
import java.util.concurrent.CopyOnWriteArrayList

class k {
    var r: SurfaceTexture? = null
    var s: Surface? = null
    val l = CopyOnWriteArrayList<C_2>()
}
