package app.metadata

import android.util.Log
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json

/**
 * The user's own metadata overrides: one JSON file per game, named after the ROM's file name
 * without extension, in a folder per system under the metadata root (beside an images folder
 * that holds the pictures the user picked).
 */
object UserMetadataStore {
    /** Reads and writes the override files; fields a newer version added are skipped. */
    @JvmField
    val json: Json = Json {
        ignoreUnknownKeys = true
        prettyPrint = true
    }

    /**
     * The overrides of each system folder read so far, keyed by that folder's absolute path.
     * Whoever writes, deletes or adds a file in a folder removes its entry, so the next read
     * loads the folder again.
     */
    @JvmField
    val cache: MutableMap<String, Map<String, UserMetadataOverride>> = ConcurrentHashMap()

    /** The folder of [system]'s overrides under [root]. */
    @JvmStatic
    fun getUserDirectory(root: String, system: String): File = File(File(root, "user_metadata"), system)

    /** The override file of the game whose ROM is named [baseName] (without extension). */
    @JvmStatic
    fun getOverrideFile(root: String, system: String, baseName: String): File =
        File(getUserDirectory(root, system), "$baseName.json")

    /**
     * Every override of [system], keyed by ROM name without extension; a file that does not
     * parse is logged and left out. The result is cached until the folder changes.
     */
    @JvmStatic
    fun loadUserMetadata(root: String, system: String): Map<String, UserMetadataOverride> {
        val directory = getUserDirectory(root, system)
        cache[directory.absolutePath]?.let { return it }
        val files = directory.listFiles { file -> file.isFile && file.extension == "json" } ?: emptyArray()
        val overrides = LinkedHashMap<String, UserMetadataOverride>()
        for (file in files) {
            runCatching { json.decodeFromString(UserMetadataOverride.serializer(), file.readText()) }
                .onSuccess { overrides[file.nameWithoutExtension] = it }
                .onFailure { Log.w("UserMetadataOverride", "Failed to parse override " + file.absolutePath, it) }
        }
        cache[directory.absolutePath] = overrides
        return overrides
    }

    /** The overrides of [system] under [root], as [loadUserMetadata] reads them. */
    @JvmStatic
    fun overridesFor(root: String, system: String): Map<String, UserMetadataOverride> = loadUserMetadata(root, system)

    /** Removes the override of the game named [baseName]; a game without one is left as it is. */
    @JvmStatic
    fun deleteUserMetadata(root: String, system: String, baseName: String) {
        val file = getOverrideFile(root, system, baseName)
        if (file.exists() && !file.delete()) {
            Log.w("UserMetadataOverride", "Failed to delete override " + file.absolutePath)
        }
        cache.remove(getUserDirectory(root, system).absolutePath)
    }
}
