// Stand-in for WorkManager's constraint tracker: holds a state and hands it to listeners.
package androidx.work.impl.constraints.trackers

class ConstraintTracker<T>(var state: T) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun a(listeners: List<*>, tracker: ConstraintTracker<*>) {
            for (listener in listeners) (listener as (Any?) -> Unit)(tracker.state)
        }
    }
}
