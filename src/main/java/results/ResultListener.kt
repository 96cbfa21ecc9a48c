/*
 * Callback that receives one PendingResult; because it is a fun interface, a lambda can implement
 * it.
 */
package results

import app.tasks.PendingResult

fun interface ResultListener {
    fun deliver(result: PendingResult)
}
