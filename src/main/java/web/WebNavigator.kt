/*
 * Bridge that the page calls as "Android". postMessage parses the JSON on the thread the WebView
 * calls it from, then handles it on the UI thread through a kind-3 dispatch.
 */
package web

import android.webkit.JavascriptInterface
import app.tasks.DispatchRunnable
import com.web2native.MainActivity
import org.json.JSONObject

class WebNavigator(val activity: MainActivity) {
    val dataObject = activity.dataObject

    @JavascriptInterface
    fun postMessage(json: String) = activity.runOnUiThread(DispatchRunnable(3, this, JSONObject(json)))

    fun handleJson(json: JSONObject) {
        // Without a "hide" array, nothing is dispatched.
        json.optJSONArray("hide")?.let { DispatchRunnable(2, this, it).run() }
    }
}
