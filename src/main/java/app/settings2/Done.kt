/*
 * Wraps a mutable EsdeImportSummary as a HeldArtDecoder with data-class equality and copying.
 */
package app.settings2

import app.esde.EsdeImportSummary

internal data class Done(var summary: EsdeImportSummary) : HeldArtDecoder
