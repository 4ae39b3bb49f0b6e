package app.library

import app.launcher.SettingsLoader
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The art resolver over the media folders that the settings turn on, renewed each time the settings change. */
class ArtService(val settings: SettingsLoader, val folders: () -> Map<media.MediaSource, File>) {
    val state: Flow<ArtResolver> = settings.settings.map { ArtResolver(folders().values.toList()) }
}
