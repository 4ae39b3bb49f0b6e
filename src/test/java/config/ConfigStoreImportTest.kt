package config

import android.content.Context
import app.jingle.model.HomeTab
import app.launcher4.AppManagers
import app.launcher4.HomeTabManager
import app.launcher4.PageTypeStore
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The backup's import rules that the settings' round trip (SettingsRouteTest) leaves: a file of another version, with
 * keys, page types and an icon shape this one lacks, and a home tab past its pages; hidden lists and jingle repos merged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class ConfigStoreImportTest {
    @Test
    fun aFileOfAnotherVersionImportsWhatThisVersionKnows() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val component = app.generatedComponent() as ApplicationComponentImpl2
        val store = component.configStoreProvider.get() as ConfigStore
        val hidden = (component.appManagersProvider.get() as AppManagers).appVisibilityManager
        hidden.saveHiddenApps(1, setOf("org.example.old"))
        val jingles = app.getSharedPreferences("landatro_prefs", Context.MODE_PRIVATE)
        jingles.edit().putStringSet("jingle_repos", setOf("example/stored")).commit()
        val icons = app.getSharedPreferences("icon_shape_prefs", Context.MODE_PRIVATE)
        icons.edit().putString("icon_shape", "ROUNDED").commit()

        val file = """{"version":99,"exportedAt":"2026-01-01T00:00:00Z","futureSection":{"x":1},
            "ui":{"appearance":{"themeId":"dark","iconShape":"STAR_OF_NEXT_VERSION"}},
            "app":{"visibility":{"hiddenAppsByPage":{"0":["org.example.notes"],"next":["org.example.x"]}}},
            "page":{"pageTypes":["APPS_TAB","TAB_OF_NEXT_VERSION","RSS_TAB"],"homeTabIndex":7},
            "feature":{"landatro":{"repos":["example/imported"]}},"system":{}}"""
        assertTrue(runBlocking { store.importConfigJson(file.byteInputStream()) }.isSuccess)

        // Page 1, hidden now but absent from the file, is cleared; a page key that is no number is skipped.
        assertEquals(setOf("org.example.notes"), hidden.getHiddenApps(0))
        assertEquals(emptySet<String>(), hidden.getHiddenApps(1))
        assertEquals(listOf(HomeTab.APPS_TAB, HomeTab.RSS_TAB), (component.pageTypeStoreProvider.get() as PageTypeStore).pages.value)
        assertEquals(1, (component.homeTabManagerProvider.get() as HomeTabManager).homeTabIndex.value)
        assertEquals("dark", app.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).getString("selected_theme", null))
        assertEquals("ROUNDED", icons.getString("icon_shape", null))
        assertEquals(setOf("example/stored", "example/imported"), jingles.getStringSet("jingle_repos", null))
    }
}
