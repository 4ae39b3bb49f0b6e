package app.update

import android.app.Application
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The update check's rules: which version is newer, which release of the list counts, and which files are offered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooserViewModelTest {
    @get:Rule val data = TemporaryFolder()

    @Test
    fun versionsCompareByTheirNumbersNotTheirText() {
        assertTrue(ChooserViewModel.isNewerVersion("1.10.0", "1.9.0"))
        assertFalse(ChooserViewModel.isNewerVersion("1.9.0", "1.10.0"))
        // A missing part is 0: the same version written shorter is not newer.
        assertFalse(ChooserViewModel.isNewerVersion("1.2", "1.2.0"))
        assertTrue(ChooserViewModel.isNewerVersion("1.2.0.1", "1.2"))
        // The THOR build's "h" and a suffix such as "-rc1" are not part of the numbers.
        assertFalse(ChooserViewModel.isNewerVersion("1.3.0-rc1", "1.3.0"))
        assertTrue(ChooserViewModel.isNewerVersion("h1.3.0", "1.2.9"))
        assertFalse(ChooserViewModel.isNewerVersion("1.2.0", "1.2.0"))
    }

    @Test
    fun theNewestReleaseThatIsNoDraftCountsAndOnlyItsApksAreOffered() {
        val list = File(data.root, "releases.json")
        list.writeText("""[{"tag_name":"v2.0.0","draft":true},
            {"tag_name":"v1.3.0","assets":[{"name":"Brirevan-1.3.0.apk","browser_download_url":"u1","size":5},
              {"name":"notes.txt"},{"name":"hBrirevan-1.3.0.APK","size":7}]},
            {"tag_name":"v1.4.0"}]""")
        val url = list.toURI().toString()
        val release = ChooserViewModel.fetchJson(url, "1.2.0")!!
        assertEquals("v1.3.0", release.getString("tag_name"))
        // Only the newest non-draft is weighed: an older entry further down is not looked for.
        assertNull(ChooserViewModel.fetchJson(url, "1.3.0"))
        val assets = ChooserViewModel.parseAssets(release)
        assertEquals(listOf("Brirevan-1.3.0.apk", "hBrirevan-1.3.0.APK"), assets.map { it.fileName })
        assertEquals(listOf(VariantType.STANDARD, VariantType.THOR), assets.map { it.variantType })
        assertEquals(5L, assets[0].size)
    }
}
