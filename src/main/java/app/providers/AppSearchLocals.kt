package app.providers

import android.content.Context
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import app.launcher4.NameStore

// The app search screen's stores (app/ui/AppSearchComposables.kt). Reading one with no provider
// throws, as the build's other locals do; the custom-icon store is optional (null: the app's own
// icon). That store (app.launcher4.JingleLoader, of the other database version) is not yet compiled, so none is provided.

/** The apps' display preferences: the display preference manager's (one value under two names). */
val LocalAppRepository = LocalAppDisplayPreferenceManager

/** The custom-icon store that AppIconImage reads, when the program has one. */
val LocalIconSettings = staticCompositionLocalOf<Any?> { null }

/** The names the user gave apps (custom_app_names), as the apps' view model keeps them. */
val LocalNameStore = compositionLocalOf<NameStore> { error("No NameStore provided") }

val LocalSearchSettings = compositionLocalOf<SearchSettings> { error("No SearchSettings provided") }

/**
 * The app search's layout (the vertical one unless switched) and whether its onboarding was shown,
 * in the search layout store's preferences and keys (SettingsLoader.createSearchLayoutStore, not yet compiled).
 */
class SearchSettings(context: Context) {
    private val prefs = context.getSharedPreferences("search_layout_prefs", Context.MODE_PRIVATE)
    val horizontalLayout = mutableStateOf(prefs.getBoolean("is_horizontal_layout", false))
    val onboardingShown = mutableStateOf(prefs.getBoolean("search_onboarding_completed", false))

    fun toggleLayout() {
        horizontalLayout.value = !horizontalLayout.value
        prefs.edit().putBoolean("is_horizontal_layout", horizontalLayout.value).apply()
    }

    fun markOnboardingShown() {
        onboardingShown.value = true
        prefs.edit().putBoolean("search_onboarding_completed", true).apply()
    }
}
