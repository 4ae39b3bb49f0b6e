package app.tallara

import android.content.SharedPreferences
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** The file of play stats that TallaRaBackup reads and writes: TallaRaStore's "pending" stats. */
typealias AppIconImageArgs = TallaRaStore

/** The stats kept under "pending", none when the key is missing or unreadable (as DispatchFunction kind 6 reads them). */
@Suppress("UNCHECKED_CAST")
fun TallaRaStore.read(): List<BackedUpPlayStat> {
    val string = (dataStore.value as SharedPreferences).getString("pending", null) ?: return emptyList()
    return runCatching { Json.decodeFromString(sessionCache as KSerializer<List<BackedUpPlayStat>>, string) }.getOrDefault(emptyList())
}

/** Keeps [stats] under "pending", or removes the key when there are none (as DispatchAdapter kind 22 writes them). */
@Suppress("UNCHECKED_CAST")
fun TallaRaStore.write(stats: List<BackedUpPlayStat>) {
    val edit = (dataStore.value as SharedPreferences).edit()
    if (stats.isEmpty()) edit.remove("pending") else edit.putString("pending", Json.encodeToString(sessionCache as KSerializer<List<BackedUpPlayStat>>, stats))
    edit.commit()
}
