/*
 * Gives Compose code the launcher prefs. It looks up a settings provider through the application
 * context and returns fixed defaults when there is none. Otherwise it reads the current values
 * once and uses them as the starting state of the provider's flow, so the UI recomposes on each
 * new prefs value.
 */
@file:JvmName("LauncherSettingsKt")

package app.settings2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.actions.AppInfo

val headingPattern = Regex("^#{1,6}\\s+")

val listPattern = Regex("^[-*]\\s+")

@Composable
fun rememberJarnLauncherPrefs(): JarnLauncherPrefs {
    val context = LocalContext.current
    // Keyed on context, so the lookup runs again only when the context changes.
    val injector = remember(context) { context.resolveSettings() }
    if (injector == null) {
        return JarnLauncherPrefs(
            appLabelSize = 12,
            dockVisible = true,
            dockApps = emptyList(),
            maxDockApps = 5,
        )
    }
    // Read once for each injector and shown until the flow emits its first value.
    val fallback = remember(injector) { injector.currentLauncherPrefs() }
    val prefs by injector.flow.collectAsState(initial = fallback)
    return prefs
}

/**
 * Null when the application context is not a LauncherSettingsOwner.
 */
internal fun Context.resolveSettings(): AppInfo? =
    (applicationContext as? LauncherSettingsOwner)?.launcherSettings()

private fun AppInfo.currentLauncherPrefs(): JarnLauncherPrefs {
    val session = sessionStore
    return JarnLauncherPrefs(
        appLabelSize = packageInfo.labelSize(),
        dockVisible = session.dockVisible.state.value,
        dockApps = session.dockApps.state.value,
        maxDockApps = session.maxDockApps.state.value as Int,
    )
}
