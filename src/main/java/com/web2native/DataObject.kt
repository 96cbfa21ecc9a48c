/*
 * Holds the state that MainActivity, the web bridge and the menu actions share: the feature views,
 * the visibility, lifecycle and service flags, the hidden-item list, and the config read from
 * assets.
 */
package com.web2native

import android.view.View
import org.json.JSONObject

class DataObject(private val activity: MainActivity) {
    /**
     * This is lazy because the object is built while MainActivity is being constructed, before its
     * assets can be read. The first remoteConfig() call, in onCreate, reads and parses
     * config.json.
     */
    private val config by lazy {
        RemoteConfig(JSONObject(activity.assets.open("config.json").bufferedReader().use { it.readText() }))
    }
    var isRunningInService = false
    var isInBackground = false
    val hiddenItems = mutableListOf<Map<String, String>>()
    var secondaryNavigationVisible = true
    var admobVisible = true
    var connectVisible = true
    var bottomNavigationVisible = true
    var header: View? = null
    var floatingActionMenu: View? = null
    var advancedBottomNavigation: View? = null
    var admobPrimary: View? = null
    var admobSecondary: View? = null
    var metaAdsPrimary: View? = null
    var metaAdsSecondary: View? = null
    var secondaryNavigation: View? = null
    var floatingButton: View? = null
    var connect: View? = null
    var bottomNavigation: View? = null

    fun remoteConfig() = config

    fun webView() = activity.webView
}
