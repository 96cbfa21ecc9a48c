/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind given at construction,
 * so that a target object and one payload can be handed to a thread, handler or executor as a
 * plain Runnable. run casts call and argument to the types the selected branch expects. A
 * mismatched pair therefore fails with ClassCastException only when run executes, not when the
 * object is built. Kinds 0 to 19 have their own branches, and every other kind value, negative
 * ones included, falls to the last branch.
 */
package app.tasks

import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Bundle
import android.util.LongSparseArray
import android.view.Surface
import androidx.room.F_2
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.trackers.ConstraintTracker
import c.k
import c.z_2
import c2.A_2
import c2.C_2
import c2.J_2
import c2.g0_2
import com.web2native.MainActivity
import e2.G_2
import e2.j
import filters.ListPredicate
import i2.H_2
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import o2.o_2
import o2.w_2
import org.json.JSONArray
import org.json.JSONObject
import results.ResultListener
import V1.q0_2
import V1.t_2
import web.KeyMatcher
import web.ListFilter
import web.MenuAction
import web.WebNavigator
import web.WebViewService

/**
 * call is usually the object acted on and argument its input. Kinds 6 and 15 run the same code
 * with the two roles swapped: kind 6 takes the Runnable as call, and kind 15 takes it as argument.
 */
class DispatchRunnable(val kind: Int, val call: Any?, val argument: Any?) : Runnable {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun run() {
        // No branch catches exceptions, so any failure reaches whatever thread runs this Runnable;
        // kinds 6 and 15 only add a finally step.
        when (kind) {
            0 -> (call as ResultListener).deliver(argument as PendingResult)
            1 -> {
                val activity = call as MainActivity
                val bundle = argument as Bundle?

                // Hand the page over to the background service when the config enables it
                if (activity.dataObject.remoteConfig().backgroundService?.settings?.enabled == true) {
                    val dataObject = activity.dataObject
                    // The service is started at most once per flag state, because
                    // isRunningInService is set right after startService. Nothing happens while
                    // the app is not in the background.
                    if (!dataObject.isRunningInService && dataObject.isInBackground) {
                        val intent = Intent(activity, WebViewService::class.java)
                        intent.action = "start_web_view_service"
                        intent.putExtra("bundle", bundle)
                        // The bundle extra is always put, even when it is null, but the url extra
                        // is added only when the WebView currently has a URL.
                        if (activity.dataObject.webView()?.url != null) {
                            intent.putExtra("url", activity.dataObject.webView()?.url)
                        }
                        activity.startService(intent)
                        dataObject.isRunningInService = true
                        // Loading is stopped in the activity's WebView once the service has been
                        // asked to take the page over.
                        dataObject.webView()?.stopLoading()
                    }
                }
            }
            2 -> {
                val host = call as WebNavigator
                val config = argument as JSONArray

                val settingsManager = host.dataObject
                val activity = host.activity

                // Clear current list
                settingsManager.hiddenItems.clear()

                // Store the current page URL
                if (config.length() > 0) {
                    settingsManager.hiddenItems.removeIf(ListFilter(ListPredicate(10), 0))
                    val webView = settingsManager.webView()
                    val currentUrl = webView?.url.toString()
                    // The url entry is added before the loop, so it comes ahead of every hide
                    // entry that the loop adds.
                    settingsManager.hiddenItems.add(mapOf("url" to currentUrl))
                }

                val size = config.length()
                for (i in 0..<size) {
                    val feature = config.getString(i)
                    // Lowercasing with Locale.ROOT makes "Header" and "HEADER" both match "header"
                    // whatever the device locale.
                    val key = feature.lowercase(Locale.ROOT)

                    // Replace any earlier hide entry for this element
                    settingsManager.hiddenItems.removeIf(ListFilter(KeyMatcher(key, 0), 1))
                    settingsManager.hiddenItems.add(mapOf("hide" to key))

                    // Secondary Navigation
                    if (key == "secondary_navigation") {
                        if (settingsManager.remoteConfig()?.secondaryNavigation != null) {
                            val items = settingsManager.remoteConfig()?.secondaryNavigation?.data?.items
                            if (items != null) {
                                settingsManager.secondaryNavigationVisible = false
                                activity.runOnUiThread(MenuAction(host, 3))
                            }
                        }
                    } else if (key == "admob") {
                        val admobItems = settingsManager.remoteConfig()?.admob?.items
                        // condition is true only when admob items and admobPrimary both exist. For
                        // example, with items null, admobPrimary set and admobSecondary null, the
                        // ad is not hidden, but admobSecondary alone is enough to hide it.
                        var condition = false
                        if (admobItems != null) {
                            if (settingsManager.admobPrimary != null) {
                                condition = true
                            }
                        }

                        if (condition || settingsManager.admobSecondary != null) {
                            settingsManager.admobVisible = false
                            activity.runOnUiThread(MenuAction(host, 4))
                        }
                    } else if (key == "floating_button") {
                        if (settingsManager.remoteConfig()?.floatingButton != null) {
                            activity.runOnUiThread(MenuAction(host, 5))
                        }
                    } else if (key == "connect") {
                        val enabled = settingsManager.remoteConfig()?.connect?.settings?.enabled == true
                        if (enabled) {
                            settingsManager.connectVisible = false
                            activity.runOnUiThread(MenuAction(host, 6))
                        }
                    } else if (key == "bottom_navigation") {
                        val bottomConfig = settingsManager.remoteConfig()?.bottomNavigation
                        // A missing config or item list counts as size 0, so the menu is hidden
                        // only when at least one item exists.
                        val listSize = bottomConfig?.items?.size ?: 0
                        if (listSize > 0) {
                            settingsManager.bottomNavigationVisible = false
                            activity.runOnUiThread(MenuAction(host, 7))
                        }
                    } else if (key == "advanced_bottom_navigation") {
                        // This branch and the header and floating_action_menu branches check only
                        // the stored object, not the remote config, and set no visibility flag.
                        if (settingsManager.advancedBottomNavigation != null) {
                            activity.runOnUiThread(MenuAction(host, 8))
                        }
                    } else if (key == "header") {
                        if (settingsManager.header != null) {
                            activity.runOnUiThread(MenuAction(host, 0))
                        }
                    } else if (key == "floating_action_menu") {
                        if (settingsManager.floatingActionMenu != null) {
                            activity.runOnUiThread(MenuAction(host, 1))
                        }
                    } else if (key == "metads") {
                        val settings = settingsManager.remoteConfig()
                        val enabled = settings?.metaAds?.settings?.enabled
                        var check = false

                        // The rule matches the admob branch, except that no visibility flag is
                        // cleared before posting.
                        if (enabled == true) {
                            if (settingsManager.metaAdsPrimary != null) {
                                check = true
                            }
                        }

                        if (check || settingsManager.metaAdsSecondary != null) {
                            activity.runOnUiThread(MenuAction(host, 2))
                        }
                    }
                }
            }
            3 -> (call as WebNavigator).handleJson(argument as JSONObject)
            4 -> {
                // resumeUndispatched, from kotlinx.coroutines, resumes the continuation directly
                // on the current thread instead of posting it through the dispatcher; the with
                // block supplies the continuation as receiver.
                val continuation = call as CancellableContinuation<Any?>
                val dispatcher = argument as CoroutineDispatcher
                with(continuation) { dispatcher.resumeUndispatched(Unit) }
            }
            5 -> {
                val source = call as Y1.q_2
                (argument as l2.f_2).a(source.d())
            }
            6 -> {
                val command = call as Runnable
                val executor = argument as F_2
                // finally makes executor.a() run even when command throws, and the exception still
                // propagates afterwards. Kind 15 does the same.
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }
            7 -> TimeLimiter.a(call as TimeLimiter, argument as StartStopToken)
            8 -> ConstraintTracker.a(call as List<*>, argument as ConstraintTracker<*>)
            9 -> {
                val activity = call as i.h_2
                val dispatcher = argument as z_2
                k.E
                activity.l.a(c.e_2(dispatcher, activity))
            }
            10 -> {
                val player = call as c2.F_2
                val update = argument as J_2
                // update.c is subtracted from D, and the rest of the update is applied only when D
                // reaches zero. For example, with D = 2 and c = 1, D becomes 1 and nothing is
                // applied; a later update with c = 1 brings D to 0 and applies it.
                player.D -= update.c
                val pending = player.D
                // F records that E was taken from this update; it is read when position
                // discontinuity is chosen and reset to false before D is called.
                if (update.d) {
                    player.E = update.e
                    player.F = true
                }
                if (update.f) {
                    player.G = update.g
                }
                if (pending == 0) {
                    val timeline = update.b.a
                    // a0 and b0 are reset to -1 and 0 only when Z's timeline gives false for p()
                    // and the new timeline gives true.
                    if (!player.Z.a.p() && timeline.p()) {
                        player.a0 = -1
                        player.b0 = 0L
                    }
                    if (!timeline.p()) {
                        val timelines = Arrays.asList(*(timeline as g0_2).s)
                        // i receives whether the entry count in s equals the size of o; the loop
                        // then copies each entry into o at the same index.
                        Y1.a_2.i(timelines.size == player.o.size)
                        for (index in 0..<timelines.size) {
                            player.o[index].b = timelines[index]
                        }
                    }
                    var positionDiscontinuity = true
                    var windowStartPositionUs = TIME_UNSET
                    // Without F, the position is TIME_UNSET and there is no discontinuity. With F,
                    // there is no discontinuity when both b matches Z.b and d matches Z.r.
                    if (player.F) {
                        if (update.b.b == player.Z.b && update.b.d == player.Z.r) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!timeline.p() && !update.b.b.b()) {
                                val info = update.b
                                val periodId = info.b
                                val position = info.d
                                val uid = periodId.a
                                val period = player.n
                                timeline.g(uid, period)
                                // g fills period n for the uid, so a position of 5000 with n.p of
                                // 1000 gives 6000. An empty timeline, or a b() result of true,
                                // uses d unchanged.
                                windowStartPositionUs = position + period.p
                            } else {
                                windowStartPositionUs = update.b.d
                            }
                        }
                    } else {
                        windowStartPositionUs = TIME_UNSET
                        positionDiscontinuity = false
                    }
                    player.F = false
                    player.D(update.b, 1, player.G, positionDiscontinuity, player.E, windowStartPositionUs)
                }
            }
            11 -> {
                val dispatcher = call as e2.k
                synchronized(argument as c2.h_2) {}
                val listener = dispatcher.b
                Y1.y_2.a
                val collector = listener.l.r
                collector.L(collector.I(collector.o.e as i2.y_2), 1013, androidx.work.impl.model.b_2(22))
            }
            12 -> {
                val host = call as k4.c_2
                val event = argument as e2.E_2
                val eventDispatcher = (host.m as G_2).R0
                val handler = eventDispatcher.a
                // With no handler the event is dropped, not queued.
                if (handler != null) {
                    handler.post(j(eventDispatcher, event, 3))
                }
            }
            13 -> f0.b_2.l(call as f0.d_2, argument as LongSparseArray<*>)
            14 -> {
                val reference = call as f2.f_2
                val format = argument as t_2
                val manager = reference.o
                // Work is done only when manager.p is nonzero and reference.n is false. manager.t
                // must then be non-null, or !! throws NullPointerException. The result of g is
                // stored in m, and the reference is added to manager.n.
                if (manager.p != 0 && !reference.n) {
                    val looper = manager.t!!
                    reference.m = manager.g(looper, reference.l, format, false)
                    manager.n.add(reference)
                }
            }
            15 -> {
                val executor = call as F_2
                val command = argument as Runnable
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }
            16 -> {
                val period = call as i2.L_2
                val seekMap = argument as w_2
                // When D is null the seek map is used as given; otherwise a new o_2 built with
                // TIME_UNSET replaces it.
                period.K = if (period.D == null) seekMap else o_2(TIME_UNSET)
                // An unset j() from seekMap combined with a set L wraps K in H_2, and L is then
                // reread from the wrapped K.
                if (seekMap.j() == TIME_UNSET && period.L != TIME_UNSET) {
                    period.K = H_2(period, period.K)
                }
                period.L = period.K.j()
                // isLive needs R to be false and the seek map to report TIME_UNSET, and it picks N
                // as 7, otherwise 1. l() runs only while H is false.
                val isLive = !period.R && seekMap.j() == TIME_UNSET
                period.M = isLive
                period.N = if (isLive) 7 else 1
                period.r.t(period.L, seekMap.f(), period.M)
                if (!period.H) {
                    period.l()
                }
            }
            17 -> {
                val dispatcher = call as e2.k
                val parameters = argument as q0_2
                val listener = dispatcher.b
                Y1.y_2.a
                // The parameters are wrapped in A_2 and passed to e with code 25.
                listener.l.l.e(25, A_2(parameters))
            }
            18 -> {
                val dispatcher = call as e2.k
                val counters = argument as c2.h_2
                synchronized(counters) {}
                val listener = dispatcher.b
                Y1.y_2.a
                val collector = listener.l.r
                val eventTime = collector.I(collector.o.e as i2.y_2)
                // Unlike kind 11, the eventTime is reused inside the d_2 payload along with the
                // counters and 15.
                collector.L(eventTime, 1020, A1.d_2(eventTime, counters, 15))
            }
            19 -> {
                val renderer = call as n2.k
                val texture = argument as SurfaceTexture
                val oldTexture = renderer.r
                val oldSurface = renderer.s
                // The new texture and surface are stored before listeners are told, and the old
                // pair is released only after every listener has received the new surface.
                val surface = Surface(texture)
                renderer.r = texture
                renderer.s = surface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop do not affect it. On the first call the old values are null and
                // nothing is released.
                for (listener in renderer.l as CopyOnWriteArrayList<C_2>) {
                    listener.l.z(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            else -> (call as o1.b_2).i(argument as Typeface?)
        }
    }

    private companion object {
        // Marker for an unset time value
        const val TIME_UNSET = -9223372036854775807L
    }
}
