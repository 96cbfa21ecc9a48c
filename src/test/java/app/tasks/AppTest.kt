/*
 * Runs MainActivity under Robolectric and checks the dispatch kinds the app itself uses:
 * delivering a result, handing the page to WebViewService on stop, and hiding the features the
 * page names. Each test gets a new activity already taken through resume, and its WebNavigator is
 * read from the WebView's registered interfaces.
 */
package app.tasks

import android.os.Bundle
import android.os.Looper.getMainLooper
import android.view.View
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import results.ResultListener
import web.WebNavigator
import web.WebViewService

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * This must equal the url in the config asset, because the service test expects exactly this
     * URL to be loaded.
     */
    private val page = "https://example.com/"
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val data = activity.dataObject
    private val navigator = shadowOf(activity.webView).getJavascriptInterface("Android") as WebNavigator

    @Test
    fun kind0DeliversTheResultToItsListener() {
        val result = PendingResult("done")
        var delivered: PendingResult? = null
        DispatchRunnable(0, ResultListener { delivered = it }, result).run()
        assertSame(result, delivered)
    }

    @Test
    fun kind1HandsThePageToTheServiceOnStopOnce() {
        // Stopping runs onStop, which only posts the dispatch; idling the main looper is what runs
        // it.
        controller.pause().stop()
        shadowOf(getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedService
        assertEquals("start_web_view_service", intent.action)
        assertEquals(page, intent.getStringExtra("url"))
        assertTrue(intent.hasExtra("bundle"))
        assertTrue(data.isRunningInService)
        val service = Robolectric.buildService(WebViewService::class.java, intent).create().startCommand(0, 1).get()
        assertEquals(page, shadowOf(service.webView).lastLoadedUrl)
        // A further kind-1 run after the hand-off starts nothing more.
        DispatchRunnable(1, activity, Bundle()).run()
        assertNull(shadowOf(activity).nextStartedService)
    }

    @Test
    fun kind1StartsNothingInTheForeground() {
        // The activity is resumed here, so isInBackground is false and kind 1 does nothing.
        DispatchRunnable(1, activity, Bundle()).run()
        assertNull(shadowOf(activity).nextStartedService)
        assertFalse(data.isRunningInService)
    }

    @Test
    fun kinds3And2HideTheFeaturesThatThePageNames() {
        // This is called on the main thread, so runOnUiThread runs the kind-3 dispatch at once and
        // the assertions need no idling.
        navigator.postMessage("""{"hide":["Header","admob","nothing","header"]}""")
        // The list starts with a url entry for the page, then one entry per name. "Header" gets no
        // entry, while the unknown "nothing" is still recorded.
        val expected = listOf(mapOf("url" to page), mapOf("hide" to "admob"), mapOf("hide" to "nothing"), mapOf("hide" to "header"))
        assertEquals(expected, data.hiddenItems)
        // The lower-case "header" and "admob" hide the header and both AdMob views, and
        // admobVisible becomes false.
        val hidden = listOf(data.header, data.admobPrimary, data.admobSecondary)
        assertTrue(hidden.all { it!!.visibility == View.GONE })
        assertFalse(data.admobVisible)
        val shown = with(data) {
            listOf(secondaryNavigation, floatingActionMenu, floatingButton, connect, metaAdsPrimary, metaAdsSecondary, bottomNavigation, advancedBottomNavigation)
        }
        assertTrue(shown.all { it!!.visibility == View.VISIBLE })
    }

    @Test
    fun kind3WithAnEmptyOrNoHideArray() {
        data.hiddenItems.add(mapOf("hide" to "header"))
        // An empty array empties the list, while an object without "hide" leaves it unchanged.
        navigator.postMessage("""{"hide":[]}""")
        assertEquals(emptyList<Any>(), data.hiddenItems)
        data.hiddenItems.add(mapOf("hide" to "header"))
        navigator.postMessage("{}")
        assertEquals(listOf(mapOf("hide" to "header")), data.hiddenItems)
    }
}
