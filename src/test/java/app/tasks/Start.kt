/*
 * Launches MainActivity under Robolectric through resume and prints each child of its layout in
 * order: first the URL the WebView is loading, then the placeholder names.
 */
package app.tasks

import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.web2native.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app: MainActivity launched under Robolectric, its host here, and prints what it shows. */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun main() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val layout = activity.webView!!.parent as LinearLayout
        for (index in 0..<layout.childCount) {
            val view = layout.getChildAt(index)
            // Any child that is not a TextView is taken to be the WebView; any other kind of view
            // would fail the cast.
            println((view as? TextView)?.text ?: "WebView loading ${shadowOf(view as WebView).lastLoadedUrl}")
        }
    }
}
