package util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import jr.brian.home.R

/** Helpers for composable lambdas that hold their composer themselves. */
object UiUtils {

    /**
     * The ROM search commands, each paired with what it does, in the order the search help lists
     * them; read through the context of the composition that [composer] runs.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun priteNexCommandLines(composer: Composer): List<Pair<String, String>> {
        val context = composer.consume(LocalContext)
        return listOf(
            R.string.rom_search_command_android to R.string.rom_search_command_android_desc,
            R.string.rom_search_command_hidden to R.string.rom_search_command_hidden_desc,
            R.string.rom_search_command_platform to R.string.rom_search_command_platform_desc,
            R.string.rom_search_command_partial to R.string.rom_search_command_partial_desc,
            R.string.rom_search_command_name to R.string.rom_search_command_name_desc,
        ).map { (command, description) -> context.getString(command) to context.getString(description) }
    }

    /** The given strings as a list, in order. */
    @JvmStatic
    fun listOfStrings(values: Array<String>): List<String> = values.toList()
}
