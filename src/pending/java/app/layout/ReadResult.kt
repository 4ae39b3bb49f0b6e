package app.layout

import app.theme4.FileRecord
import java.io.File

/**
 * What reading a source theme folder yields: the [source] folder, its change-detection [stamp], the [systems] it
 * covers, the parsed [model] and its [translation].
 */
data class ReadResult(
    val source: File,
    val stamp: FileRecord,
    val systems: List<SystemRef>,
    val model: ThemeModel,
    val translation: EsdeTranslation,
) : HeldArtDecoder {
    /**
     * Labels the output "Read" instead of the class name; every field prints in full.
     */
    override fun toString() =
        "Read(source=$source, stamp=$stamp, systems=$systems, model=$model, translation=$translation)"
}
