package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.launcher.ButtonState
import app.launcher.FrontendUtils
import app.systems.SystemCatalog
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowLooper
import romscan.SystemsEntryPoint

/**
 * Starts the program as Android would, under Robolectric: the manifest's Application first, then its
 * MAIN/LAUNCHER activity and each activity that one starts in turn. Saves the last screen as
 * target/screen.png and prints the texts on it. Run with `mvn -Pstart test` (see README); with
 * `-Ddisplays=2` the device has a second display, as the one this program is made for.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // With -Dwebservices=FOLDER the web services' stand-in answers the program from that folder.
        System.getProperty("webservices")?.let { webservices.WebServicesStandIn(java.io.File(it)).start().pointProperties() }
        repeat((System.getProperty("displays")?.toIntOrNull() ?: 1) - 1) {
            println("Display added: ${ShadowDisplayManager.addDisplay("")}")
            // The two-screen device has its shared storage, which the stage's library reads.
            if (it == 0) org.robolectric.shadows.ShadowEnvironment.addExternalDir(File("target/sdcard").apply { mkdirs() }.path)
        }
        // With -Dfrontend=true the front-end setting is on, as its switch in the settings sets it.
        val settings = EntryPointAccessors.fromApplication(app, ActivityEntryPoint::class.java).esdePreferencesManager()
        if (System.getProperty("frontend").toBoolean()) {
            FrontendUtils.setFrontendEnabled(settings, true)
            // Animations off, as the device's developer setting turns them off: the front end's focused tile floats
            // without end, and Robolectric's frames would follow it for ever.
            Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        }
        // With -Droms=FOLDER each folder in it is the ROM folder of the system it is named after, as the folder
        // picker hands a system's folder on; the library's source sync scans them.
        System.getProperty("roms")?.let { roms ->
            File(roms).listFiles().orEmpty().filter { it.isDirectory }.sortedBy { it.name }
                .forEach { ButtonState().onDirectorySelected(it.name, Uri.fromFile(it)) }
            waitForLibrary(settings)
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // With -Dclassic=true the launch carries the router's "classic" extra, past the stage's gate.
        if (System.getProperty("classic").toBoolean()) launcher.putExtra("classic", true)
        val found = app.packageManager.queryIntentActivities(launcher, 0).firstOrNull()
        if (found == null) {
            println("The manifest names no MAIN/LAUNCHER activity yet: its activity is not in the build yet.")
            return
        }
        val queue = ArrayDeque<Pair<Intent, android.os.Bundle?>>()
        queue.add(launcher.setClassName(app, found.activityInfo.name) to null)
        var activity: Activity? = null
        while (queue.isNotEmpty()) {
            val (intent, options) = queue.removeFirst()
            val name = intent.component?.className ?: break
            val type = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("The activity $name is not in the build yet.")
                break
            }
            // A screen that started another (the stage, which opens its deck) shows its texts before it.
            activity?.let { shown -> settle(shown.window.decorView).forEach { println("    $it") } }
            println("Starting $name")
            activity = Robolectric.buildActivity(type, intent, options).setup().get()
            println("  on display ${activity.display?.displayId}")
            ShadowLooper.idleMainLooper()
            // Each activity it starts, in the order started (the router starts the front end, when on, then the
            // launcher); Robolectric hands the last started first.
            generateSequence { shadowOf(activity).nextStartedActivityForResult }.toList().asReversed()
                .forEach { queue.add(it.intent to it.options) }
        }
        val root = activity?.window?.decorView ?: return
        settle(root)
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved as ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
        println("Texts on the screen:")
        texts(root).forEach { println("  $it") }
    }

    /** Until the library's source sync has written a system for each mapped ROM folder it knows, 15 s at most. */
    private fun waitForLibrary(settings: app.launcher.SettingsLoader) {
        val systems = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), SystemsEntryPoint::class.java).systemRepository()
        val catalog = SystemCatalog(RuntimeEnvironment.getApplication())
        val mapped = settings.settings.value.systemFolderMappings.mapNotNull { catalog.findSystem(it.systemName)?.id }
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            if (runBlocking { systems.observeSystems().first() }.map { it.id }.containsAll(mapped)) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    /** Lets the screen load (its scans run on other threads) until its texts stay the same for a second, 15 s at most. */
    private fun settle(root: View): List<String> {
        val deadline = System.currentTimeMillis() + 15_000
        var last = emptyList<String>()
        var since = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - since < 1_000) {
            ShadowLooper.idleMainLooper()
            val now = texts(root)
            if (now != last) { last = now; since = System.currentTimeMillis() }
            Thread.sleep(50)
        }
        return last
    }

    private fun texts(view: View): List<String> = when {
        view is RootForTest -> semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semanticsTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            node.children.flatMap { semanticsTexts(it) }
}
