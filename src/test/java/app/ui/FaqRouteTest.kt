/*
 * Opens the FAQ from the home settings and opens its rss section, checking that its command shows
 * while the general question stays hidden. It then opens the general section and waits until its
 * question shows and the rss command has gone.
 */
package app.ui

import brian.home.BrirevanApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home settings' FAQ from the program's start: a section opens its questions, and opening another closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class FaqRouteTest {
    @Test
    fun oneSectionOpensAtATime() = fromTheHomeSettings { _, root ->
        clickLabel(root, "Faq screen title")
        waitForTexts(root) { "Faq section rss" in it }
        clickLabel(root, "Faq section rss")
        assertTrue(waitForTexts(root) { "Faq rss adb command" in it }.toString(), "Faq app close question" !in screenTexts(root))
        clickLabel(root, "Faq section general")
        // The assertion repeats the wait's second condition, so it fails with the texts last seen
        // if the wait ran out.
        val texts = waitForTexts(root) { "Faq app close question" in it && "Faq rss adb command" !in it }
        assertTrue(texts.toString(), "Faq rss adb command" !in texts)
    }
}
