package app.themeeditor

import androidx.compose.runtime.mutableStateOf
import kotlin.reflect.KProperty1

object ThemeState {
  val themeState = mutableStateOf(ThemeEditorPreviewSettings())

  fun currentThemeState(): ThemeEditorPreviewSettings = themeState.value

  /** Key of the entry after the one whose key is [current], wrapping around; null for an empty list. */
  fun <T> nextKey(list: List<T>, current: String?, key: KProperty1<T, String>): String? {
    if (list.isEmpty()) return null
    // If current is not found, -1 + 1 gives 0, so the first key is returned; after the last entry,
    // mod wraps to 0.
    val index = list.indexOfFirst { key.get(it) == current } + 1
    return key.get(list[index.mod(list.size)])
  }
}
