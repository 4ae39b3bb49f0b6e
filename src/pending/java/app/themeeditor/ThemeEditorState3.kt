package app.themeeditor

import androidx.compose.runtime.mutableStateOf
import brian.home.R
import layout.applyWindowTheme
import layout.buildThemeChoice
import library.AppLibraryState56
import app.navigation.Screen
import navigation.appNavigator
import routing.syncNavigation
import app.settings3.SettingsStore
import themes.defaultLayout

object ThemeEditorState3 {
  var editCount = 0L
  val loading = mutableStateOf(false)
  val toast = mutableStateOf<TryItNotice?>(null)
  var themeItems: List<Any?> = emptyList()

  fun applyThemeEditor() {
    val navigator = appNavigator
    val entry = navigator.current()
    // Acts only while the theme editor is the current screen.
    if (entry.screen() != Screen.ThemeEditor) return

    themeItems = entry.items
    loading.value = true
    editCount++
    toast.value = TryItNotice(text = R.string.calvivio_editor_try_strip, at = editCount)
    // While the library shows, having no games raises notice 16; clearEditor removes this hook.
    AppLibraryState56.onNoGames = ActionInvoker(16)
    navigator.locked = true
    navigator.update(navigator.current().navigate(Screen.Library))
    syncNavigation(navigator, navigator.store)
  }

  suspend fun clearEditor(store: SettingsStore?) {
    // Runs before current is read, because current is set to null at the end.
    saveEditorState()
    val activeTheme = ThemeEditorStore.current?.toTheme()
    // The window theme is applied only when there is an editor state and a store was given.
    if (activeTheme != null && store != null) {
      applyWindowTheme(
        store,
        buildThemeChoice(store.preset.value, store.packId(), defaultLayout()).copy(theme = activeTheme)
      )
    }
    loading.value = false
    toast.value = null
    AppLibraryState56.onNoGames = null
    ThemeEditorStore.current = null
    ThemeEditorStore.originalSpec = null
  }
}
