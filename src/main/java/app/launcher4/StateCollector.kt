package app.launcher4

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of one of MediaFolderScanner's four watched states (storage access, a running library
 * scan, and the settings). Whatever changed, the media folders are listed again and handed to the
 * library repository, as WidgetRepository.refresh does after starting the scans.
 */
class StateCollector(val kind: Int) : FlowCollector<Any?> {
    lateinit var owner: MediaFolderScanner

    override suspend fun emit(value: Any?) {
        owner.paths.directories = owner.listMediaFiles()
    }
}
