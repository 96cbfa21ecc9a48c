/*
 * Wraps a Kotlin predicate as a java.util.function.Predicate, and test hands each value to it
 * unchanged.
 */
package web

import java.util.function.Predicate

class ListFilter(val function: (Any?) -> Boolean, val kind: Int) : Predicate<Any?> {

    override fun test(t: Any?) = function(t)
}
