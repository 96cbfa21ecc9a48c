// Stand-in for a media player library's release build: decoder counters event.
package A1

import c2.F_2
import c2.h_2

data class d_2(val eventTime: F_2.AnalyticsCollector.EventTime, val counters: h_2, val kind: Int)
