package app.ui.search

/**
 * An action that holds what its creator hands it: [context] (kind 2, in
 * ui.frontend.FrontendRomGridScreen) or [captured] (kind 3, the context in app.theme4.ThemeStorage).
 */
class ActionHandler(@JvmField val kind: Int) {
    @JvmField
    var context: Any? = null

    @JvmField
    var captured: Any? = null
}
