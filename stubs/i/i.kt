// Stand-in for an activity with a lifecycle, from a release build.
package i

class h_2 {
    val l = Lifecycle()

    class Lifecycle {
        val observers = mutableListOf<Any>()

        fun a(observer: Any) {
            observers.add(observer)
        }
    }
}
