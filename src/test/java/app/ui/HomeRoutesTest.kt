package app.ui

import android.app.Activity
import android.app.Dialog
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.launcher.ButtonState
import app.home.WidgetViewModel
import app.jingle.model.HomeTab
import app.library2.SystemEntity
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import java.io.File
import kotlinx.coroutines.runBlocking
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The home graph's routes from the program's start: the apps tab's menu (a long press on the page) opens the settings
 * route, its Search and the settings' App search the app_search route, its Grid's Add page adds a page, and typing on the search's on-screen keyboard narrows the installed apps, one picked there starts,
 * and an app renamed from its options there shows its new name; its Marquee press shortcut opens the marquee_press_shortcut
 * route and its ROM search the rom_search route; the menu's Widgets opens the page's widget picker route, where a widget
 * picked goes on the home's widget page (after the system's bind request and the provider's configuration where they are
 * needed), its Grid's Columns and Icon size set the
 * apps tab's columns and icon size, and its Reload apps reloads the installed apps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class HomeRoutesTest {
    @Test
    fun aHomeButtonOpensTheAppSearchAndTypingFindsAnApp() = fromTheHomeMenu("Search") { root ->
        closeSearchHint(root)
        // One key narrows the apps to those whose name holds the typed letters.
        click(root, "A")
        val found = waitFor(root) { "Notes" !in it }
        assertTrue(found.toString(), "Atlas" in found)
        assertFalse(found.toString(), "Notes" in found)
        // The app picked from the narrowed list starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        click(root, "Atlas")
        assertEquals(ComponentName("org.example.atlas", "org.example.atlas.Main"), shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component)
    }

    /** An app renamed from its options in the search shows its new name there; a blank name is refused for the app's own. */
    @Test
    fun anAppRenamedInTheSearchShowsItsNewName() = fromTheHomeSettings { root ->
        openAppSearch(root)
        for ((typed, shown) in listOf("Memo" to "Memo", " " to "Notes")) {
            val tile = semanticsRoots(root).firstNotNullOf { actionNode(it, if (shown == "Memo") "Notes" else "Memo", SemanticsActions.OnLongClick) }
            tile.config[SemanticsActions.OnLongClick].action!!.invoke()
            click(dialogRoot(), "Rename")
            val field = semanticsRoots(dialogRoot()).flatMap { all(it) }.first { SemanticsActions.SetText in it.config }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(typed))
            click(dialogRoot(), "Save")
            val texts = waitFor(root) { shown in it }
            assertTrue(texts.toString(), shown in texts)
            assertEquals(shown == "Memo", "Notes" !in texts)
        }
    }

    /** The settings' Marquee press shortcut opens its route, where a shortcut picked is kept for ES-DE's marquee press. */
    @Test
    fun theSettingsOpenTheMarqueeShortcutsWhereOneIsPicked() = fromTheHomeSettings { root ->
        waitFor(root) { "Marquee press shortcut" in it }
        click(root, "Marquee press shortcut")
        assertTrue(waitFor(root) { "Shortcut recent apps" in it }.toString(), "Marquee press shortcut screen title" in texts(root))
        click(root, "Shortcut recent apps")
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("esde_prefs", Context.MODE_PRIVATE)
        assertEquals("RECENT_APPS", prefs.getString("marquee_press_shortcut", null))
    }

    /** The settings' ROM search opens the rom_search route: the ROM search lists the ROMs of the folders mapped to systems. */
    @Test
    fun theSettingsOpenTheRomSearchOverTheMappedFolders() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        runBlocking {
            (app.generatedComponent() as ApplicationComponentImpl2).sixthDao
                .saveSystems(arrayListOf(SystemEntity("snes", "Super Nintendo", listOf("snes"), setOf("sfc"), 4, "snes")))
        }
        val folder = File(System.getProperty("java.io.tmpdir"), "roms-${System.nanoTime()}/snes")
        File(folder, "Super Mario World.sfc").apply { parentFile!!.mkdirs(); writeText("") }
        // The folder picked for snes, as the activity's folder picker hands it on.
        ButtonState().onDirectorySelected("snes", Uri.fromFile(folder))
        fromTheHomeSettings { root ->
            waitFor(root) { "ROM search" in it }
            click(root, "ROM search")
            assertTrue(texts(root).toString(), "Super Mario World" in waitFor(root) { "Super Mario World" in it })
        }
        folder.parentFile!!.deleteRecursively()
    }

    /**
     * The menu's Widgets opens the widget picker route for the page, which lists the installed widgets. With no widget
     * page a widget picked is refused and the picker stays; once the home has one, the widget picked is bound and
     * placed there at its size in cells, saved, and the picker leaves.
     */
    @Test
    fun theMenuWidgetsPicksAWidgetForTheWidgetPage() = fromTheHomeMenu("Widgets", before = { root ->
        val widgets = AppWidgetManager.getInstance(root.context)
        shadowOf(widgets).setAllowedToBindAppWidgets(true)
        shadowOf(widgets).addInstalledProvider(AppWidgetProviderInfo().apply {
            provider = ComponentName("org.example.widgets", "org.example.widgets.Clock")
            // 140 by 70 dp is two cells by one.
            minWidth = 140
            minHeight = 70
            providerInfo = ActivityInfo().apply {
                packageName = "org.example.widgets"
                name = provider.className
                nonLocalizedLabel = "World clock"
                applicationInfo = ApplicationInfo().apply { packageName = "org.example.widgets" }
            }
        })
    }) { root ->
        val widgets = ViewModelProvider(mainActivity)[WidgetViewModel::class.java]
        assertTrue(texts(root).toString(), "World clock" in waitFor(root) { "World clock" in it })
        click(root, "World clock")
        assertTrue(widgets.uiState.value.widgetPages.isEmpty())
        assertTrue(texts(root).toString(), "World clock" in texts(root))
        // A widgets page after the apps tab, as the home's pages keep it: the home gives it a widget page.
        mainActivity.managers.page.pageTypeManager.setPages(listOf(HomeTab.APPS_TAB, HomeTab.APPS_AND_WIDGETS_TAB))
        waitFor(root) { widgets.uiState.value.widgetPages.isNotEmpty() }
        click(root, "World clock")
        val placed = widgets.uiState.value.widgetPages[0].widgets.single()
        assertEquals(ComponentName("org.example.widgets", "org.example.widgets.Clock"), AppWidgetManager.getInstance(root.context).getAppWidgetInfo(placed.widgetId).provider)
        assertEquals(2 to 1, placed.width to placed.height)
        assertTrue(waitFor(root) { "World clock" !in it }.toString(), "Notes" in texts(root))
        val saved = root.context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE)
        repeat(100) { if (saved.getString("widget_configs", null) == null) Thread.sleep(20) }
        assertTrue(saved.getString("widget_configs", "").orEmpty(), "\"widgetId\":${placed.widgetId}" in saved.getString("widget_configs", "").orEmpty())
    }

    /**
     * Where binding is not yet allowed, a widget picked asks the system's bind request first; once the user grants it,
     * the provider's configuration activity opens for the widget, and only its answer puts the widget on the page.
     */
    @Test
    fun aWidgetBoundOnRequestOpensItsConfigurationBeforeItIsPlaced() = fromTheHomeMenu("Widgets", before = { root ->
        shadowOf(AppWidgetManager.getInstance(root.context)).addInstalledProvider(AppWidgetProviderInfo().apply {
            provider = ComponentName("org.example.widgets", "org.example.widgets.Clock")
            configure = ComponentName("org.example.widgets", "org.example.widgets.ClockSetup")
            providerInfo = ActivityInfo().apply {
                packageName = "org.example.widgets"
                name = provider.className
                nonLocalizedLabel = "World clock"
                applicationInfo = ApplicationInfo().apply { packageName = "org.example.widgets" }
            }
        })
    }) { root ->
        val widgets = ViewModelProvider(mainActivity)[WidgetViewModel::class.java]
        mainActivity.managers.page.pageTypeManager.setPages(listOf(HomeTab.APPS_TAB, HomeTab.APPS_AND_WIDGETS_TAB))
        assertTrue(texts(root).toString(), "World clock" in waitFor(root) { "World clock" in it && widgets.uiState.value.widgetPages.isNotEmpty() })
        // The host hands out a widget id as the system's does, never 0 (INVALID_APPWIDGET_ID).
        shadowOf(widgets.appWidgetHost).setAppWidgetIdToAllocate(5)
        click(root, "World clock")
        val bind = shadowOf(mainActivity).nextStartedActivityForResult
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.intent.action)
        val widgetId = bind.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // The user grants it: the system binds the widget and answers.
        shadowOf(AppWidgetManager.getInstance(root.context)).bindAppWidgetId(widgetId, ComponentName("org.example.widgets", "org.example.widgets.Clock"))
        shadowOf(mainActivity).receiveResult(bind.intent, Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        frames(100)
        val configure = shadowOf(mainActivity).nextStartedActivityForResult
        assertEquals(ComponentName("org.example.widgets", "org.example.widgets.ClockSetup"), configure?.intent?.component)
        assertEquals(widgetId, configure.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID))
        assertTrue(widgets.uiState.value.widgetPages[0].widgets.isEmpty())
        shadowOf(mainActivity).receiveResult(configure.intent, Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        assertTrue(waitFor(root) { "World clock" !in it }.toString(), "Notes" in texts(root))
        assertEquals(widgetId, widgets.uiState.value.widgetPages[0].widgets.single().widgetId)
    }

    /** The menu's Grid lists the home's pages, and its Add page adds one there, up to six pages. */
    @Test
    fun theMenuGridAddsAPage() = fromTheHomeMenu("Grid") {
        val pages = { texts(dialogRoot()).filter { Regex("\\d+\\. .*") matches it } }
        val before = pages()
        click(dialogRoot(), "Add page")
        assertEquals(before.toString(), before.size + 1, pages().size)
        repeat(6) { click(dialogRoot(), "Add page") }
        assertEquals(pages().toString(), 6, pages().size)
    }

    /**
     * The menu's Grid sets the apps tab's columns in the app grid's store and the size its icons are drawn at: with
     * three pages, Columns 2 keeps the pages and lays the page's three apps two a row, and Icon size 96 draws them at 96.
     */
    @Test
    fun theMenuGridSetsTheAppsColumnsAndIconSize() = fromTheHomeMenu("Grid") { root ->
        val pages = { texts(dialogRoot()).filter { Regex("\\d+\\. .*") matches it } }
        repeat(2) { click(dialogRoot(), "Add page") }
        val (iconSize, columns) = semanticsRoots(dialogRoot()).flatMap { all(it) }.filter { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        iconSize.config[SemanticsActions.SetProgress].action!!.invoke(96f)
        columns.config[SemanticsActions.SetProgress].action!!.invoke(2f)
        frames(100)
        assertTrue(texts(dialogRoot()).toString(), texts(dialogRoot()).containsAll(listOf("Icon size 96", "Columns 2")))
        assertEquals(3, pages().size)
        assertEquals(2, root.context.getSharedPreferences("grid_settings_prefs", Context.MODE_PRIVATE).getInt("column_count", 0))
        click(dialogRoot(), "Close")
        frames(200)
        val rows = listOf("Atlas", "Home", "Notes").map { label ->
            // The pages off screen are laid out at no size.
            semanticsRoots(root).flatMap { all(it) }.filter { semanticsTexts(it) == listOf(label) && it.boundsInRoot.width > 0f }
                .minOf { it.boundsInRoot.top }
        }.groupingBy { it }.eachCount().values.sortedDescending()
        assertEquals(listOf(2, 1), rows)
        val tile = semanticsRoots(root).flatMap { all(it) }.first { semanticsTexts(it) == listOf("Notes") && it.boundsInRoot.width > 0f && it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertEquals(96f, tile.children.first { semanticsTexts(it).isEmpty() }.boundsInRoot.width)
    }

    /** The menu's Reload apps reloads the installed apps: one installed since the start shows on the page. */
    @Test
    fun theMenuReloadsTheApps() = fromTheHomeMenu("Reload apps", before = { installLauncherApp("Orbit") }) { root ->
        assertTrue(waitFor(root) { "Orbit" in it }.toString(), texts(root).containsAll(listOf("Orbit", "Notes")))
    }

    /** The program's home activity, of the test's start. */
    private lateinit var mainActivity: MainActivity

    private fun fromTheHomeSettings(steps: (View) -> Unit) = fromTheHomeMenu("Settings", steps = steps)

    /**
     * Starts the program with two installed apps, opens the home's menu (a long press below the apps), runs [before],
     * picks [entry] and runs [steps] on the window.
     */
    private fun fromTheHomeMenu(entry: String, before: (View) -> Unit = {}, steps: (View) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        installLauncherApp("Notes"); installLauncherApp("Atlas")
        // Animations off, as the device's developer setting turns them off: the keys' endless animation then waits.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        mainActivity = controller.get()
        val root = mainActivity.window.decorView
        try {
            assertTrue(waitFor(root) { "Notes" in it }.toString(), "Atlas" in texts(root))
            val below = semanticsRoots(root).flatMap { all(it) }.filter { "Notes" in semanticsTexts(it) }.minOf { it.boundsInRoot.bottom }
            longPress(root, root.width / 2f, below + 40f)
            before(root)
            click(dialogRoot(), entry)
            steps(root)
        } finally {
            controller.pause().stop().destroy()
            routing.pause().stop().destroy()
            // The press and the screen's waits ran on a clock of their own: their last wake-ups land before the next test.
            repeat(5) {
                frames(50)
                Thread.sleep(50)
            }
        }
    }

    /** The settings' App search opens the app_search route. */
    private fun openAppSearch(root: View) {
        assertTrue(waitFor(root) { "Backup" in it }.toString(), "App search" in texts(root))
        click(root, "App search")
        closeSearchHint(root)
    }

    /** The app search shows its keyboard beside the installed apps, under its first-visit hint, which this closes. */
    private fun closeSearchHint(root: View) {
        assertTrue(waitFor(root) { "Onboarding finish" in it }.toString(), texts(root).containsAll(listOf("A", "Atlas", "Notes")))
        click(root, "Onboarding finish")
    }

    /** Lets frames pass until [done] holds for the texts of [root], and gives them. */
    private fun waitFor(root: View, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            frames(50)
            texts = texts(root)
            if (done(texts)) break
            Thread.sleep(20)
        }
        return texts
    }

    private fun longPress(root: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The press's timeout runs on a clock of its own: real time passes too.
        repeat(16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun dialogRoot(): View {
        frames(100)
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        assertTrue("no dialog open", dialog != null)
        return dialog!!.window!!.decorView
    }

    private fun click(root: View, label: String) {
        val node = semanticsRoots(root).firstNotNullOfOrNull { actionNode(it, label) }
        assertTrue("no button $label in ${texts(root)}", node != null)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        frames(100)
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(view: View): List<String> = semanticsRoots(view).flatMap { semanticsTexts(it) }
}
