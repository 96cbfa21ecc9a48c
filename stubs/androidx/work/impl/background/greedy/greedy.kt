// Stand-in for WorkManager's time limiter: stops a work item whose time is up.
package androidx.work.impl.background.greedy

import androidx.work.impl.StartStopToken

class TimeLimiter(val stop: (StartStopToken) -> Unit) {
    companion object {
        fun a(limiter: TimeLimiter, token: StartStopToken) = limiter.stop(token)
    }
}
