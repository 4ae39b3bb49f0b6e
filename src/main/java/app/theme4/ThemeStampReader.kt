package app.theme4

import java.io.File

/** [EsdeStorage.readEsdeThemeStamp] as a plain function for [EsdeRestoreManager]. */
object ThemeStampReader : (File) -> EsdeThemeStamp? {
    /**
     * Gives null when themeDirectory is not a directory.
     */
    override fun invoke(themeDirectory: File): EsdeThemeStamp? =
        EsdeStorage.readEsdeThemeStamp(themeDirectory)
}
