/*
 * True for map entries that hold a "url" key; an entry that is not a map throws
 * ClassCastException.
 */
package filters

class ListPredicate(val kind: Int) : (Any?) -> Boolean {

    override fun invoke(entry: Any?) = (entry as Map<*, *>).containsKey("url")
}
