package features

/** The app's feature switches under the package its Kotlin importers name: one class, flags.FeatureFlags. */
typealias FeatureFlags = flags.FeatureFlags
