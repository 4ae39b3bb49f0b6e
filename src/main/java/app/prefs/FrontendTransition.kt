package app.prefs

/** Transition between frontend screens; stored by constant name. */
enum class FrontendTransition {
    Default;

    companion object {
        /** The constant of that name; null or an unknown name gives Default. */
        @JvmStatic
        fun parseSize(name: String?): FrontendTransition = entries.firstOrNull { it.name == name } ?: Default
    }
}
