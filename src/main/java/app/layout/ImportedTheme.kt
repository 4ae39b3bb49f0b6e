package app.layout

import java.io.File

/**
 * A created import: the new theme's [themeId], its [folder], and the findings row's summary — [name], the
 * classified findings [report], the [fallbackNotes], and the import's [systemsWithArt], [systemCount],
 * [unusableFiles], [fontsUsed] and [perSystemPictures].
 */
data class ImportedTheme(
    val themeId: String,
    val folder: File,
    val name: String,
    val report: EsdeTranslationReport,
    val fallbackNotes: List<String>,
    val systemsWithArt: Int,
    val systemCount: Int,
    val unusableFiles: Int,
    val fontsUsed: Boolean,
    val perSystemPictures: Int,
) : ImportOutcome {
    /**
     * Labels the output "Imported" instead of the class name. The nested `report` and
     * `fallbackNotes` print in full, so the output grows with the findings.
     */
    override fun toString() =
        "Imported(themeId=$themeId, folder=$folder, name=$name, report=$report, fallbackNotes=$fallbackNotes, " +
            "systemsWithArt=$systemsWithArt, systemCount=$systemCount, unusableFiles=$unusableFiles, " +
            "fontsUsed=$fontsUsed, perSystemPictures=$perSystemPictures)"
}
