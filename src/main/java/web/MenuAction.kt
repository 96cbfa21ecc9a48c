/*
 * Hides the feature views chosen by kind, taken from the host's DataObject when run. Kinds 2 and 4
 * cover both ad slots, any kind outside 0 to 7 hides the advanced bottom navigation, and null
 * views are skipped. Views must be changed on the UI thread.
 */
package web

import android.view.View

class MenuAction(val host: WebNavigator, val kind: Int) : Runnable {

    override fun run() {
        val data = host.dataObject
        val views = when (kind) {
            0 -> listOf(data.header)
            1 -> listOf(data.floatingActionMenu)
            2 -> listOf(data.metaAdsPrimary, data.metaAdsSecondary)
            3 -> listOf(data.secondaryNavigation)
            4 -> listOf(data.admobPrimary, data.admobSecondary)
            5 -> listOf(data.floatingButton)
            6 -> listOf(data.connect)
            7 -> listOf(data.bottomNavigation)
            else -> listOf(data.advancedBottomNavigation)
        }
        for (view in views) view?.visibility = View.GONE
    }
}
