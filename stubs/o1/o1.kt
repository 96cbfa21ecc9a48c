// Stand-in for a font-loading callback, from a release build.
package o1

import android.graphics.Typeface

class b_2 {
    var typeface: Typeface? = null

    fun i(typeface: Typeface?) {
        this.typeface = typeface
    }
}
