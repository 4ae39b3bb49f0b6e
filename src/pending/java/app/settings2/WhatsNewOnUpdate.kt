/*
 * Publishes a resolved version into ComposeStateHolder.pending. WhatsNewHost does nothing when the
 * version or the look store is null. Otherwise its effect reruns whenever first-run status,
 * i18nEnabled or the flags-at-default result changes, and sets pending only when i18n is off,
 * flags equal their defaults and first run is not done.
 */
package app.settings2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import brirevan.helpers.HomeUtils
import app.settings.FeatureFlags
import app.ui.compose3.ComposeStateBox

val whatsNewStateBox: ComposeStateBox = ComposeStateBox(0).apply {
    flags = FeatureFlags.current
    visible = mutableStateOf(false)
}

@Composable
fun WhatsNewHost(i18nEnabled: Boolean) {
    val context = LocalContext.current
    val version = remember(context) { context.resolveSettings() } ?: return
    val store = remember(context) { HomeUtils.getJarnLookStore(context) } ?: return
    val firstRunDone = store.firstRunDone.collectAsState()
    val snapshot = FeatureFlags.current.snapshot()
    // Recomputed on every recomposition; only a change in this boolean restarts the effect.
    val flagsAtDefault = snapshot.activeValue() == snapshot.defaultValue
    LaunchedEffect(firstRunDone.value, i18nEnabled, flagsAtDefault) {
        if (!i18nEnabled && flagsAtDefault && !firstRunDone.value) {
            ComposeStateHolder.pending.value = version
        }
    }
}
