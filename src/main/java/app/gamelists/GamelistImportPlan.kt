package app.gamelists

import app.esde.GamelistFolder
import app.esde.GamelistJob
import app.esde.GamelistPlan
import app.library2.SourceEntity
import app.library2.SourceGameCount
import app.systems.SystemDef

/**
 * Plans a gamelist import: each ROM folder whose name [findSystem] knows becomes one job per
 * source that is assigned to that system or holds games of it (the same file under two sources is
 * two jobs); a folder whose name no system matches is listed as not recognised. A known system
 * that no source holds gives no job.
 */
fun planGamelistImport(
    folders: List<GamelistFolder>,
    sources: List<SourceEntity>,
    gameCounts: List<SourceGameCount>,
    findSystem: (String) -> SystemDef?,
): GamelistPlan {
    val jobs = ArrayList<GamelistJob>()
    val notRecognised = ArrayList<String>()
    for (folder in folders) {
        val system = findSystem(folder.folderName)
        if (system == null) {
            notRecognised += folder.folderName
            continue
        }
        for (source in sources) {
            val holdsSystem = source.systemId == system.id ||
                gameCounts.any { it.sourceId == source.id && it.systemId == system.id && it.gameCount > 0 }
            if (holdsSystem) jobs += GamelistJob(folder.file, source.id, system.id)
        }
    }
    return GamelistPlan().apply {
        this.jobs = jobs
        this.notRecognised = notRecognised
    }
}
