package features

/** The app's feature switches under the package its Kotlin importers name: one class, flags.FeatureFlags (ruling 23). */
typealias FeatureFlags = flags.FeatureFlags
