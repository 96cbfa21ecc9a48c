/*
 * True for map entries whose "hide" value equals key; an entry that is not a map throws
 * ClassCastException.
 */
package web

class KeyMatcher(val key: String, val kind: Int) : (Any?) -> Boolean {

    override fun invoke(entry: Any?) = (entry as Map<*, *>)["hide"] == key
}
