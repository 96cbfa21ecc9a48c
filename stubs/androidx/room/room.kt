// Stand-in for Room's serial executor, under a release build's short name.
package androidx.room

import java.util.ArrayDeque
import java.util.concurrent.Executor

class F_2(val executor: Executor) {
    val tasks = ArrayDeque<Runnable>()

    fun a() {
        tasks.poll()?.let(executor::execute)
    }
}
