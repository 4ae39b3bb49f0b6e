package app.launcher4

import config.AppearanceConfig
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ui group of a ManagerContainer, handed in beside AppManagers, PageManagers, FeatureManagers
 * and SystemManagers. The main activity reads its component state and appearance.
 */
class PrefStores {
    /** The names of the launcher components that show now; the ES-DE integration reads it. */
    val componentState = MutableStateFlow<Set<String>>(emptySet())

    /** The appearance part of the stored config once it is loaded; null until then. */
    var appearance: AppearanceConfig? = null
}
