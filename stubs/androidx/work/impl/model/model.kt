// Stand-in for a media player library's analytics event, under a release build's short name.
package androidx.work.impl.model

data class b_2(val kind: Int)
