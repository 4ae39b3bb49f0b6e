/*
 * Registers two launchable apps with daily usage stats and grants this package usage access. It
 * then composes the recent apps screen on a plain activity and polls its semantics tree until the
 * "Atlas" entry appears. Invoking that entry's click action should start Atlas's main activity,
 * which the shadow activity reports as its next started activity.
 */
package app.ui.screens

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.os.Process
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.ui.actionNode
import app.ui.semanticsRoots
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

/**
 * The recent apps utility (the home graph's "recent_apps" screen) lists the apps used lately, as the usage stats
 * tell, once usage access is granted, and a tap on one starts it.
 */
@RunWith(RobolectricTestRunner::class)
class RecentAppsScreenTest {
    @Test
    fun theRecentAppsAreListedAndATapStartsOne() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val now = System.currentTimeMillis()
        val usage = shadowOf(activity.getSystemService(UsageStatsManager::class.java))
        // Each app needs both a launcher activity and a usage record: the activity gives it a
        // label and a component to start, and the record counts it as used lately.
        for ((pkg, label) in listOf("org.example.notes" to "Notes", "org.example.atlas" to "Atlas")) {
            val component = ComponentName(pkg, "$pkg.Main")
            shadowOf(activity.packageManager).addOrUpdateActivity(ActivityInfo().apply {
                packageName = pkg
                name = component.className
                nonLocalizedLabel = label
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
            })
            shadowOf(activity.packageManager).addIntentFilterForActivity(component,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            // The window starts an hour before now, the app was last used a minute ago (60_000
            // ms), and it spent 5 minutes (300_000 ms) in the foreground.
            usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder().setPackageName(pkg)
                .setFirstTimeStamp(now - 3_600_000).setLastTimeStamp(now).setLastTimeUsed(now - 60_000)
                .setTotalTimeInForeground(300_000).build())
        }
        // Usage access is allowed for this process's uid and package. The screen's listing depends
        // on that grant.
        shadowOf(activity.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName, AppOpsManager.MODE_ALLOWED)

        activity.setContent { RecentAppsScreen {} }
        var card: SemanticsNode? = null
        // Up to 100 rounds of advancing the main looper by 50 ms and sleeping 50 ms, about 10 s in
        // all. The sleep gives work off the main thread time to finish between rounds.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            card = semanticsRoots(activity.window.decorView).firstNotNullOfOrNull { actionNode(it, "Atlas") }
            if (card != null) break
            Thread.sleep(50)
        }
        // Throws if "Atlas" never appeared within the rounds.
        card!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // The click should start the exact component registered for "org.example.atlas".
        assertEquals(ComponentName("org.example.atlas", "org.example.atlas.Main"), shadowOf(activity).nextStartedActivity.component)
        // Ended, so that its composed window does not outlive the test.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
