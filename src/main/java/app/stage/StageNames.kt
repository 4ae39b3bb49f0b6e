package app.stage

/** The stage's flags and the origin of a Library opening under the package that app.library5.OpenRecentAction names. */
typealias FeatureFlags = flags.FeatureFlags

/** Where the Library opens: its section (Recent for a game's Now page's "see all"). */
typealias SearchOrigin = app.session.LibrarySection
