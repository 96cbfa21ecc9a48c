// Stand-in for a coroutine library's release build: hands on to kotlinx.coroutines.
package K6

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

typealias b_2 = CoroutineDispatcher

class e_2<T>(val continuation: CancellableContinuation<T>) {

    @OptIn(ExperimentalCoroutinesApi::class)
    fun g(dispatcher: b_2, value: T) = with(continuation) { dispatcher.resumeUndispatched(value) }
}
