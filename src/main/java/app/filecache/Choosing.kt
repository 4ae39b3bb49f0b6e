package app.filecache

import app.esde2.EsdeSettings
import app.theme4.EsdeThemeFolder

/** Choosing among the found themes. */
internal data class Choosing(val themes: List<EsdeThemeFolder>, val settings: EsdeSettings?) : ComposableStateHolder
