package app.game.flow

import android.content.Context
import app.library.ArtChoiceStore
import app.library.GameRepository
import app.library.LibraryGame
import app.prefs.PrefsState

/**
 * The selected game's launch setup as the stage's companion sheet shows it (JarnStageController.startSave),
 * from the settings' choices as the ROM launch reads them: the game's emulator, else the stored record's
 * ([target]), else its system's, with its command and its RetroArch core; the game's companion apps; the
 * favourite flag as stored now. The other emulators and the cores are loaded by the sheet's pages.
 */
suspend fun GameRepository.loadRunState(game: LibraryGame, target: LaunchTarget?): GameSetup {
    val settings = apiClient.settings.dispatcher.value as PrefsState
    val key = game.path
    val emulator = settings.gameEmulatorMap[key] ?: target?.emulatorPackage ?: settings.systemEmulatorMap[game.platform]
    val core = settings.gameCoreMap[key]
    val context = scheduler.context
    val choice = emulator?.let { EmulatorChoice(it, settings.gameCommandMap[key] ?: target?.launchCommand, core) }
    return GameSetup(
        listOfNotNull(choice),
        emulator,
        emulator?.let { appLabel(context, it) },
        emulator?.startsWith("com.retroarch") == true,
        listOfNotNull(core),
        core,
        settings.gameCompanionMap[key].orEmpty().map { JarnAppOption(it, appLabel(context, it) ?: it) },
        fetchGame(key)?.isFavorite ?: game.isFavorite,
    )
}

/** Where the stage's art choices go: the library's art choice store, one store with the scraper's. */
val GameRepository.artWriter: ArtChoiceStore
    get() = preferences.artChoices

private fun appLabel(context: Context, packageName: String): String? = runCatching {
    val pm = context.packageManager
    pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
}.getOrNull()
