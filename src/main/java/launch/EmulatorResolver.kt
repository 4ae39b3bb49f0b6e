package launch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import app.bridge.AppHelpers
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import emulators.EmulatorApp

/** Finds the installed apps that can start a ROM, for the ROM details' emulator choice. */
object EmulatorResolver {
    /**
     * The emulator chosen in the settings for [systemName], when installed, then each app that opens a file
     * with [extension] (a view of its MIME type), each app once, by label.
     */
    @JvmStatic
    fun findEmulators(context: Context, systemName: String, extension: String): List<EmulatorApp> {
        val pm = context.packageManager
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) ?: "application/octet-stream"
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///rom.$extension"), mime)
        val viewers = pm.queryIntentActivities(view, 0).map { EmulatorApp(it.loadLabel(pm).toString(), it.activityInfo.packageName, null) }
        val loader = EntryPointAccessors.fromApplication(context.applicationContext, ActivityEntryPoint::class.java).esdePreferencesManager()
        val chosen = AppHelpers.getSystemEmulatorValue(loader, systemName)?.let { pkg ->
            runCatching { EmulatorApp(pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString(), pkg, null) }.getOrNull()
        }
        return listOfNotNull(chosen) + viewers.filter { it.packageName != chosen?.packageName }
            .distinctBy { it.packageName }.sortedBy { it.label.lowercase() }
    }
}
