/*
 * Scan result holding the themes found and ES-DE settings, if read.
 */
package app.theme4

import app.esde2.EsdeSettings

internal data class Found(val themes: List<EsdeThemeFolder>, val settings: EsdeSettings?) : CompanionPayload
