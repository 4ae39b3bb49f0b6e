/*
 * Holds EsdeStorage's theme-stamp reader as a File-to-nullable-stamp function value.
 */
package app.filecache

import app.theme4.EsdeThemeStamp
import app.theme4.EsdeStorage
import java.io.File

internal val ReadThemeStamp: (File) -> EsdeThemeStamp? = EsdeStorage::readEsdeThemeStamp
