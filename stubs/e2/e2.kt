// Stand-in for a media player library's release build: renderer events and their dispatcher.
package e2

import android.os.Handler
import c2.C_2

class k(val a: Handler?, val b: C_2)

class G_2(val R0: k)

class E_2

class j(val dispatcher: k, val event: E_2, val kind: Int) : Runnable {
    override fun run() = dispatcher.b.l.l.e(kind, event)
}
