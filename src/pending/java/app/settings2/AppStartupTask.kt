/*
 * Runs one startup job chosen by caseIndex. Cases 0 and 1 each ask the application's
 * themeUpdatesProvider to load an offer. Case 2 loads themes from the themes directory unless
 * ThemeLoader is already loaded. Case 3 returns whatever loadGameArt returns. Any other index,
 * negatives included, runs a new task for case 3 on Dispatchers.IO.
 */
package app.settings2

import android.content.Context
import app.filecache.ThemeLoader
import app.shell.util.ComposeUiHelpers
import app.util.JarnUtils
import brian.home.BrirevanApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppStartupTask
	(
	private val caseIndex: Int,
	private val appContext: Context,
) {
	suspend fun run(): Any? {
		return when (caseIndex) {
			0 -> {
				// When no application is found for the context, nothing is loaded and the case
				// still returns Unit.
				JarnUtils.getJarnApplication(
					appContext
				)
					?.let { app ->
						(app as BrirevanApplication)
							.themeUpdatesProvider
							.loadOffer()
					}
				Unit
			}

			1 -> {
				JarnUtils.getJarnApplication(
					appContext
				)
					?.let { app ->
						(app as BrirevanApplication)
							.themeUpdatesProvider
							.loadOffer()
					}
				Unit
			}

			2 -> {
				val themesDir = JarnUtils.getThemesDir(
					appContext
				)
				// This guard lets repeated runs of case 2 skip a second theme load.
				if (!ThemeLoader.loaded) {
					ThemeLoader
						.loadThemes(themesDir)
				}
				Unit
			}

			3 -> ComposeUiHelpers.loadGameArt(appContext)

			else -> withContext(Dispatchers.IO) {
				AppStartupTask(
					3,
					appContext
				).run()
			}
		}
	}
}
