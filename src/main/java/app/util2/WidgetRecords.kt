package app.util2

import app.pinned.PinnedRomInfo
import app.prefs.GameInfo

/** The pinned-ROM record of a game, keyed by its ROM path, with its media paths and launch data. */
fun GameInfo.toWidgetRecord(): PinnedRomInfo =
    PinnedRomInfo(
        key = path,
        name = name,
        systemName = systemName,
        path = path,
        artworkPath = artworkPath,
        marqueeImagePath = marqueeImagePath,
        screenshotPath = screenshotPath,
        fanartPath = fanartPath,
        titlescreenPath = titlescreenPath,
        miximagePath = miximagePath,
        physicalMediaPath = physicalMediaPath,
        emulatorPackage = emulatorPackage,
        launchCommand = launchCommand,
    )
