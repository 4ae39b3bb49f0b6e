package app.settings2

import app.esde.EsdeImportProgress

/**
 * An ES-DE import still running: [progress] is null until the first system is counted. Requests
 * made while this is the state are ignored.
 */
internal data class ErrorState(val progress: EsdeImportProgress?) : HeldArtDecoder
