// Stand-in for WorkManager's token of one started work item.
package androidx.work.impl

class StartStopToken(val id: String)
