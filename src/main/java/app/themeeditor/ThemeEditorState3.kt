/*
 * applyThemeEditor acts only when the current entry is the ThemeEditor screen. It keeps that
 * entry's items, sets loading, bumps editCount for a fresh toast sequence and makes the no-games
 * case raise action 16. It then locks the navigator, navigates to Library and syncs navigation.
 */
package app.themeeditor

import androidx.compose.runtime.mutableStateOf
import brian.home.R
import library.AppLibraryState56
import app.navigation.Screen
import app.navigation.FeatureFlags
import routing.syncNavigation

object ThemeEditorState3 {
  var editCount = 0L
  val loading = mutableStateOf(false)
  val toast = mutableStateOf<TryItNotice?>(null)
  var themeItems: List<Any?> = emptyList()

  fun applyThemeEditor() {
    val navigator = FeatureFlags
    val entry = navigator.currentEntry()
    if (entry.screen() != Screen.ThemeEditor) return

    themeItems = entry.items
    loading.value = true
    editCount++
    toast.value = TryItNotice().apply { messageRes = R.string.calvivio_editor_try_strip; sequence = editCount }
    // While the library shows, having no games raises notice 16.
    AppLibraryState56.onNoGames = ActionInvoker(16)
    navigator.locked = true
    navigator.navigate(navigator.currentEntry().navigate(Screen.Library))
    syncNavigation(navigator, navigator.host)
  }
}
