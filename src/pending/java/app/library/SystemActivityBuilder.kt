package app.library

import app.library2.GamePlayRow

/**
 * Merges recent launches and play rows into per-system activity,
 * leaving out everything the current visibility settings hide.
 */
internal suspend fun GameRepository.buildSystemActivity(
    launches: List<RecentLaunch>,
    playRows: List<GamePlayRow>,
    visibility: LibraryVisibility
): Map<String, SystemActivity> {
    // Resolve each launch to its game's system, skipping hidden games
    val launchTimes = launches.mapNotNull { launch ->
        dao.findGame(launch.folder, launch.fileName)
            ?.takeUnless { isHiddenGame(visibility, it) }
            ?.let { it.systemId to launch.launchedAt }
    }
    // Rows are checked by system, folder and file name, without a game lookup.
    val visibleRows = playRows.filter { !visibility.isHidden(it.systemId, it.folder, it.fileName) }

    val lastLaunchBySystem = launchTimes
        .groupBy({ it.first }, { it.second })
        .mapValues { it.value.max() }
    val rowsBySystem = visibleRows.groupBy { it.systemId }

    // Systems with only launches get zero play time and favorites.
    return (rowsBySystem.keys + lastLaunchBySystem.keys).associateWith { system ->
        val rows = rowsBySystem[system] ?: emptyList()
        // Rows at 100 and 250 plus a launch at 300 give 300.
        SystemActivity(
            lastPlayedAt = listOfNotNull(
                rows.mapNotNull { it.lastPlayedAt }.maxOrNull(),
                lastLaunchBySystem[system]
            ).maxOrNull(),
            playTimeMinutes = rows.sumOf { it.playTimeMinutes },
            favoriteCount = rows.count { it.isFavorite }
        )
    }
}
