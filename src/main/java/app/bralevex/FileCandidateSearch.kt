package app.bralevex

import java.io.File

/**
 * Lazily yields the candidate files to try for a single file path.
 *
 * Title variants are the name without extension, the full name when it differs, and the parent
 * folder (under its own parent directory) when its name equals the file name. Each base directory
 * in [names] is combined with every prefix in [extensions], [folder], every title, every infix in
 * [dirs] and every extension in [suffixes]. A title that has a directory is first tried under
 * that directory, then without it.
 */
class FileCandidateSearch(
    private val path: String,
    private val names: List<String>,
    private val extensions: List<String>,
    private val dirs: List<String>,
    private val suffixes: List<String>,
    private val folder: String,
) {

    /**
     * Lazy, so a caller can stop at the first existing file. Order is names, then extensions,
     * titles, dirs and suffixes, with suffixes varying fastest. For "roms/mario.zip" the titles
     * are ("mario", "roms") and ("mario.zip", "roms").
     */
    fun collect(): Sequence<File> = sequence {
        val file = File(path)
        val actualName = file.nameWithoutExtension
        val titles = ArrayList<Pair<String, String?>>()
        titles.add(Pair(actualName, file.parent))
        // Added only when the name has an extension: "a.txt" adds "a.txt", but "a" adds nothing.
        if (file.name != actualName) titles.add(Pair(file.name, file.parent))
        val parentName = file.parentFile?.name
        val parentParent = file.parentFile?.parent
        // For "x/game/game" this adds ("game", "x"), so the folder is also tried under its own
        // parent.
        if (parentName != null && parentName == file.name) titles.add(Pair(parentName, parentParent))
        // Removes duplicate title and directory pairs so no candidate is yielded twice from the
        // same title.
        val cleaned = titles.distinct()

        for (name in names) {
            for (ext in extensions) {
                for (title in cleaned) {
                    val (fileName, fileDir) = title
                    for (dir in dirs) {
                        for (suffix in suffixes) {
                            if (fileDir != null) {
                                // The directory form always comes before the bare form for the
                                // same title, dir and suffix.
                                yield(File(name, "$ext/$folder/$fileDir/$fileName$dir.$suffix"))
                            }
                            yield(File(name, "$ext/$folder/$fileName$dir.$suffix"))
                        }
                    }
                }
            }
        }
    }
}
