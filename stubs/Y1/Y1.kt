// Stand-in for a media player library's release build: assertions, SDK level and a value source.
package Y1

import android.os.Build

object a_2 {
    fun i(condition: Boolean) = check(condition)
}

object y_2 {
    val a = Build.VERSION.SDK_INT
}

class q_2(val value: Any?) {
    fun d() = value
}
