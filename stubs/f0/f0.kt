// Stand-in for the content-capture manager and its translation helper, from a release build.
package f0

import android.util.LongSparseArray

class d_2 {
    val texts = LongSparseArray<Any?>()
}

object b_2 {
    fun l(manager: d_2, responses: LongSparseArray<*>) {
        for (index in 0..<responses.size()) manager.texts.put(responses.keyAt(index), responses.valueAt(index))
    }
}
