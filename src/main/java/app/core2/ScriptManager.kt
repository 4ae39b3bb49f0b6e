package app.core2

import android.util.Log
import app.setup.SetupResult
import java.io.File

/**
 * Writes the ES-DE custom event scripts that hand each event to the launcher: every script saves
 * its arguments with printf into text files under LOG_DIR, which the launcher watches. ES-DE calls
 * the game scripts with the game's path, its name, the system's name and the system's full name,
 * and the others with one argument; a game script that gets fewer than four arguments writes
 * nothing.
 */
object ScriptManager {
    private const val LOG_DIR = "/storage/emulated/0/ES-DE Brirevan/logs"

    /** Script path under the scripts folder to the log files its arguments go to, in order. */
    private val scripts = linkedMapOf(
        "game-select/esdecompanion-game-select.sh" to
            listOf("esde_game_filename.txt", "esde_game_name.txt", "esde_game_system.txt"),
        "system-select/esdecompanion-system-select.sh" to listOf("esde_system_name.txt"),
        "game-start/esdecompanion-game-start.sh" to
            listOf("esde_gamestart_filename.txt", "esde_gamestart_name.txt", "esde_gamestart_system.txt"),
        "game-end/esdecompanion-game-end.sh" to
            listOf("esde_gameend_filename.txt", "esde_gameend_name.txt", "esde_gameend_system.txt"),
        "screensaver-start/esdecompanion-screensaver-start.sh" to listOf("esde_screensaver_start.txt"),
        "screensaver-end/esdecompanion-screensaver-end.sh" to listOf("esde_screensaver_end.txt"),
        "screensaver-game-select/esdecompanion-screensaver-game-select.sh" to listOf(
            "esde_screensavergameselect_filename.txt",
            "esde_screensavergameselect_name.txt",
            "esde_screensavergameselect_system.txt",
        ),
    )

    /** Writes every script under [scriptsDir], replacing older versions, and makes it executable. */
    fun createScripts(scriptsDir: File): SetupResult {
        return try {
            for ((path, logFiles) in scripts) {
                val file = File(scriptsDir, path)
                file.parentFile?.mkdirs()
                file.writeText(scriptText(logFiles))
                file.setExecutable(true, false)
            }
            SetupResult("Created ${scripts.size} ES-DE scripts in ${scriptsDir.path}", true, false)
        } catch (e: Exception) {
            Log.e("ScriptManager", "Error writing scripts to ${scriptsDir.path}", e)
            SetupResult("Failed to create ES-DE scripts: ${e.message}", false, false)
        }
    }

    private fun scriptText(logFiles: List<String>): String {
        val writes = logFiles.mapIndexed { index, name ->
            "printf '%s' \"\$${index + 1}\" > \"\$LOG_DIR/$name\""
        }
        val body = if (logFiles.size > 1) {
            "if [ \"\$#\" -ge 4 ]; then\n" + writes.joinToString("") { "    $it\n" } + "fi\n"
        } else {
            writes.joinToString("") { "$it\n" }
        }
        return "#!/bin/sh\nLOG_DIR=\"$LOG_DIR\"\nmkdir -p \"\$LOG_DIR\"\n$body"
    }
}
