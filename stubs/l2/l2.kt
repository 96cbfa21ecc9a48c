// Stand-in for a media player library's release build: a value sink.
package l2

class f_2 {
    var value: Any? = null

    fun a(value: Any?) {
        this.value = value
    }
}
