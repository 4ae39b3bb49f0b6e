package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the program as Android would, under Robolectric: the manifest's Application first, then its
 * MAIN/LAUNCHER activity and each activity that one starts in turn. Saves the last screen as
 * target/screen.png and prints the texts on it. Run with `mvn -Pstart test` (see README); with
 * `-Ddisplays=2` the device has a second display, as the one this program is made for.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {
    companion object {
        /** Android's runtime installs a default uncaught-exception handler before the Application starts; so does this. */
        @JvmStatic
        @org.junit.BeforeClass
        fun installDefaultHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("Uncaught in ${thread.name}"); error.printStackTrace() }
            }
        }
    }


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
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val found = app.packageManager.queryIntentActivities(launcher, 0).firstOrNull()
        if (found == null) {
            println("The manifest names no MAIN/LAUNCHER activity yet: its activity is not in the build yet.")
            return
        }
        var intent: Intent? = launcher.setClassName(app, found.activityInfo.name)
        var options: android.os.Bundle? = null
        var activity: Activity? = null
        while (intent != null) {
            val name = intent.component?.className ?: break
            val type = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("The activity $name is not in the build yet.")
                break
            }
            println("Starting $name")
            activity = Robolectric.buildActivity(type, intent, options).setup().get()
            println("  on display ${activity.display?.displayId}")
            ShadowLooper.idleMainLooper()
            val next = shadowOf(activity).nextStartedActivityForResult
            // A screen that starts another (the stage, which opens its deck) shows its texts here.
            if (next != null) texts(activity.window.decorView).forEach { println("    $it") }
            intent = next?.intent
            options = next?.options
        }
        val root = activity?.window?.decorView ?: return
        ShadowLooper.idleMainLooper()
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved as ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
        println("Texts on the screen:")
        texts(root).forEach { println("  $it") }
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
