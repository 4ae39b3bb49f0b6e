package app.decode

import app.artwork2.ArtworkRepository
import app.launcher4.MediaFolderScanner
import app.library.CustomGameArt
import app.metadata.UserMetadataStore
import javax.inject.Provider

/**
 * Repository for widget data sources: media folder scans and artwork entries
 * read from the user metadata of a media folder.
 */
class WidgetRepository {
    /**
     * Supplies the [MediaFolderScanner] used by [refresh], and through its media provider the
     * [ArtworkRepository] used by [loadEntries].
     */
    lateinit var provider: Provider<*>

    /** The singleton component hands the provider in when it builds the repository. */
    constructor(provider: Provider<*>) {
        this.provider = provider
    }

    /**
     * Re-scan the media folders and store the resulting file list.
     */
    open fun refresh() {
        // provider must be set before this call, or reading the lateinit property throws.
        val manager = provider.get() as MediaFolderScanner
        manager.startScans()
        // The file list is stored only after startScans() has been called.
        manager.paths.directories = manager.listMediaFiles()
    }

    /**
     * Load artwork entries from the last known media folder.
     * Entries without any path set are left out.
     *
     * @param systemFolder The folder whose metadata is loaded from the media folder
     */
    open fun loadEntries(systemFolder: String): Map<String, CustomGameArt> {
        val mediaDirectory = (provider.get() as MediaFolderScanner).mediaProvider.mediaDirectory()
        // A blank folder name returns an empty map without loading any metadata.
        if (mediaDirectory.isBlank()) return emptyMap()
        val metadata = UserMetadataStore.loadUserMetadata(mediaDirectory, systemFolder)
        return metadata
            .mapValues { (_, meta) ->
                CustomGameArt(
                    cover = meta.artworkPath,
                    marquee = meta.marqueeImagePath,
                    fanart = meta.fanartPath,
                    screenshot = meta.screenshotPath,
                )
            }.filter { (_, entry) -> entry != CustomGameArt(null, null, null, null) }
    }
}
