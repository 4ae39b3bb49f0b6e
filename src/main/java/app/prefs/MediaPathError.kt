package app.prefs

/**
 * Setup step that stops at a path warning: [kind] says which check failed and [path] is the path it
 * found. Resolving it moves to the step the kind names, or keeps the non-standard path.
 */
class MediaPathError() : SetupStep {
    @JvmField var kind: MediaPathErrorKind? = null
    @JvmField var path: String? = null

    constructor(kind: MediaPathErrorKind, path: String) : this() {
        this.kind = kind
        this.path = path
    }
}
