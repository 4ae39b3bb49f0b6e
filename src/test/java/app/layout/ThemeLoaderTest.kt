/*
 * Checks ThemeLoader, set up by hand with a theme folder, a cache, an error handler and
 * PullParserSupplier, on parsing theme XML into an element tree and on refusing files. Each
 * refusal reaches the handler as an EsdeParseIssue with a kind, the file's path relative to the
 * theme folder and, for path checks, a line. totalBytes counts the bytes of files read, and it is
 * checked against a theme-wide total as well as a per-file limit.
 */
package app.layout

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeLoaderTest {

    /**
     * Issues are collected in report order; JUnit makes a new instance for each test, so each test
     * starts with an empty list.
     */
    private val issues = mutableListOf<EsdeParseIssue>()

    private fun loader(folder: File) = ThemeLoader().apply {
        themeFolder = folder
        cache = HashMap()
        errorHandler = { issue: Any? -> issues.add(issue as EsdeParseIssue) }
        parserFactory = PullParserSupplier
    }

    @Test
    fun aThemeFileParsesToItsTreeAndEachRefusalIsReportedAgainstItsRelativeName() {
        val folder = Files.createTempDirectory("theme").toFile()
        File(folder, "views").mkdirs()
        val theme = File(folder, "views/theme.xml").apply {
            // The file opens with a byte-order mark, and the view holds a text child inside its
            // own text; the view's text is the pieces around the child, so it keeps both spaces:
            // "R&D  lab".
            writeText("\uFEFF<theme>\n  <view name=\"system\">R&D <text>Hi</text> lab</view>\n</theme>")
        }
        // A DOCTYPE declaring an entity, which is refused as DocTypeRefused.
        val doctype = File(folder, "doc.xml").apply { writeText("<!DOCTYPE x [<!ENTITY a \"b\">]><theme/>") }
        // The view is never closed, so the file is Malformed.
        val broken = File(folder, "broken.xml").apply { writeText("<theme>\n<view>\n</theme>") }
        val loader = loader(folder)

        val root = loader.loadTheme(theme)!!
        val view = root.findChild("view")!!
        assertEquals(mapOf("name" to "system"), view.attributes)
        assertEquals("R&D  lab", view.text)
        assertEquals("Hi", view.findChild("text")!!.text)
        // line is counted from 1 where the element starts, and the byte-order mark does not shift
        // it.
        assertEquals(2, view.line)

        assertNull(loader.loadTheme(doctype))
        assertNull(loader.loadTheme(broken))
        assertNull(loader.loadTheme(File(folder, "missing.xml")))
        assertNull(loader.resolvePath(File(folder, "views"), "../../outside.png", theme, 3))
        // One level up stays inside the theme, giving the canonical file even though it does not
        // exist.
        assertEquals(File(folder, "art/logo.png").canonicalFile, loader.resolvePath(File(folder, "views"), "../art/logo.png", theme, 3))

        assertEquals(
            listOf(IssueType.DocTypeRefused, IssueType.Malformed, IssueType.Unreadable, IssueType.PathOutsideTheme),
            issues.map { it.kind },
        )
        // Names are relative to the theme folder and use / as separator.
        assertEquals(listOf("doc.xml", "broken.xml", "missing.xml", "views/theme.xml"), issues.map { it.file })
        assertEquals(3, issues[3].line)
    }

    @Test
    fun filesOverTheirOwnLimitOrTheThemesTotalAreRefusedWithoutCountingThem() {
        val folder = Files.createTempDirectory("theme").toFile()
        // 512 KiB of spaces plus the tags, which puts this file over its own limit.
        val big = File(folder, "big.xml").apply { writeText("<t>" + " ".repeat(524_288) + "</t>") }
        val small = File(folder, "small.xml").apply { writeText("<t/>") }
        val loader = loader(folder)
        // Two bytes short of the 8 MiB total, so even the 4-byte small.xml would exceed it.
        loader.totalBytes = 8_388_608L - 2

        assertNull(loader.loadTheme(big))
        assertNull(loader.loadTheme(small))
        assertEquals(listOf(IssueType.FileTooLarge, IssueType.TotalSizeExceeded), issues.map { it.kind })
        // Neither refusal adds to totalBytes.
        assertEquals(8_388_608L - 2, loader.totalBytes)
    }

    @Test
    fun aFileThatFailsIsReportedAndCountedOnceHoweverOftenItIsLoaded() {
        val folder = Files.createTempDirectory("theme").toFile()
        val broken = File(folder, "broken.xml").apply { writeText("<theme>\n<view>\n</theme>") }
        val loader = loader(folder)

        assertNull(loader.loadTheme(broken))
        // A second load adds no issue, and the file's bytes are counted once, so totalBytes equals
        // its length.
        assertNull(loader.loadTheme(broken))
        assertEquals(listOf(IssueType.Malformed), issues.map { it.kind })
        assertEquals(broken.length(), loader.totalBytes)
    }
}
