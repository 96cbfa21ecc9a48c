/*
 * Runs the page off-screen: on the start action it builds a WebView, restores any saved state,
 * then loads the given URL.
 */
package web

import android.app.Service
import android.content.Intent
import android.webkit.WebView

class WebViewService : Service() {
    var webView: WebView? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A START_STICKY restart can deliver a null intent, which fails this check, so no WebView
        // is created.
        if (intent?.action == "start_web_view_service") {
            val view = WebView(this)
            intent.getBundleExtra("bundle")?.let { view.restoreState(it) }
            intent.getStringExtra("url")?.let { view.loadUrl(it) }
            webView = view
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?) = null
}
