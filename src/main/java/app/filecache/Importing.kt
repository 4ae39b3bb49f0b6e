package app.filecache

/** Importing the theme named [name]. */
data class Importing(val name: String) : ComposableStateHolder
