/*
 * Builds the screen as a WebView above a column of coloured placeholder views and records those
 * views in DataObject. It then exposes WebNavigator to the page as "Android" and loads the
 * configured URL. onStart and onStop switch the background flag. onStop also saves the WebView
 * state and posts a kind-1 dispatch, which hands the page to WebViewService when the app is in the
 * background.
 */
package com.web2native

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import app.tasks.DispatchRunnable
import web.WebNavigator

class MainActivity : Activity() {
    val dataObject = DataObject(this)
    var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        val view = WebView(this)
        // A height of 0 with weight 1 gives the WebView all the height that the placeholders added
        // below leave over.
        layout.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        // One placeholder per feature view: its name in white on a dark colour of its own
        fun placeholder(name: String, color: Long) = TextView(this).also {
            it.text = name
            it.setTextColor(Color.WHITE)
            // The colours are Long literals because values such as 0xFF1565C0 do not fit in an
            // Int. toInt keeps the low 32 bits as the ARGB value, so 0xFF1565C0 becomes -15374912.
            it.setBackgroundColor(color.toInt())
            layout.addView(it)
        }
        with(dataObject) {
            header = placeholder("header", 0xFF1565C0)
            secondaryNavigation = placeholder("secondary navigation", 0xFF2E7D32)
            floatingActionMenu = placeholder("floating action menu", 0xFF6A1B9A)
            floatingButton = placeholder("floating button", 0xFFAD1457)
            connect = placeholder("connect", 0xFF00695C)
            admobPrimary = placeholder("AdMob primary", 0xFFB71C1C)
            admobSecondary = placeholder("AdMob secondary", 0xFF880E4F)
            metaAdsPrimary = placeholder("Meta ads primary", 0xFF283593)
            metaAdsSecondary = placeholder("Meta ads secondary", 0xFF4E342E)
            bottomNavigation = placeholder("bottom navigation", 0xFF37474F)
            advancedBottomNavigation = placeholder("advanced bottom navigation", 0xFF424242)
        }
        setContentView(layout)
        webView = view
        view.settings.javaScriptEnabled = true
        // This is registered before loadUrl because an added JavaScript interface only reaches the
        // page from the next load on.
        view.addJavascriptInterface(WebNavigator(this), "Android")
        view.loadUrl(dataObject.remoteConfig().url)
    }

    override fun onStart() {
        super.onStart()
        dataObject.isInBackground = false
    }

    override fun onStop() {
        super.onStop()
        // The flag is set before the post so that the kind-1 dispatch sees the app as
        // backgrounded; while the flag is false, that dispatch starts no service.
        dataObject.isInBackground = true
        val bundle = Bundle()
        webView?.saveState(bundle)
        // Posted to the main looper, so it runs after onStop returns; the bundle carries the
        // WebView state saved just above.
        Handler(mainLooper).post(DispatchRunnable(1, this, bundle))
    }
}
