// Stand-in for the activity library's back-press dispatcher and its lifecycle observer.
package c

import i.h_2

class z_2

class e_2(val dispatcher: z_2, val activity: h_2)

object k {
    const val E = 0
}
