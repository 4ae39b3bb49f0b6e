package emulators

import android.content.Context
import android.content.pm.PackageManager
import java.io.File

/** The RetroArch cores on the device, for a game's core choice. */
object RetroArchCores {
    /**
     * Each core (its name and the path of its library) in the cores folder of each installed RetroArch
     * (`com.retroarch*`), by name; a cores folder the launcher may not read gives none.
     */
    @JvmStatic
    fun getInstalledCores(context: Context): List<Pair<String, String>> =
        context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            .filter { it.packageName.startsWith("com.retroarch") }
            .flatMap { app -> File(app.dataDir, "cores").listFiles().orEmpty().filter { it.name.endsWith("_libretro_android.so") } }
            .map { it.name.substringBefore("_libretro") to it.absolutePath }
            .sortedBy { it.first }

    /** The same cores, as the emulator options' scanner (cores.CoreCatalog) asks for them. */
    @JvmStatic
    fun installedCores(context: Context): List<Pair<String, String>> = getInstalledCores(context)
}
