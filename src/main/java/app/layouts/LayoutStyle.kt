package app.layouts

/**
 * A list or grid layout, or a custom one. The legacy list and grid forms are the older stored kinds
 * that JarnHelpers.normalizeShape turns into the current ones.
 */
sealed interface LayoutStyle

data class ListLayout(val id: String, val name: String) : LayoutStyle

data class GridLayout(val id: String, val name: String, val columns: Int, val speed: Float) : LayoutStyle

class CustomLayout : LayoutStyle

data class LegacyListLayout(val id: String, val name: String) : LayoutStyle

data class LegacyGridLayout(val id: String, val name: String, val speed: Float) : LayoutStyle
