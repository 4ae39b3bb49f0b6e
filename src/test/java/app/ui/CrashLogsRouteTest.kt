package app.ui

import brian.home.BrirevanApplication
import crashlog.CrashLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home settings' Crash logs from the program's start: a crash that the crash logger wrote is listed by its first
 * line, opens in full, and clearing all deletes its file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class CrashLogsRouteTest {
    @Test
    fun aLoggedCrashIsListedOpenedAndCleared() = fromTheHomeSettings { activity, root ->
        CrashLogger.log(Thread("render-worker"), IllegalStateException("boom"))
        clickLabel(root, "Crash logs")
        waitForTexts(root) { "render-worker" in it }
        clickLabel(root, "render-worker")
        assertTrue(screenTexts(latestDialogRoot()).any { "IllegalStateException: boom" in it })
        clickLabel(latestDialogRoot(), "Close")

        clickLabel(root, "Crash logs clear all")
        clickLabel(latestDialogRoot(), "Crash logs clear all confirm")
        assertTrue(waitForTexts(root) { "No crash logs" in it }.toString(), "render-worker" !in screenTexts(root))
        assertEquals(0, CrashLogger.crashDir(activity).listFiles()!!.size)
    }
}
