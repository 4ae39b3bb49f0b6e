/*
 * Scan settings pairing one media source with an optional system folder and the excluded systems.
 */
package app.library4

import app.library2.SourceEntity
import app.systems.SystemDef

/**
 * Configuration for media source scanning.
 */
internal data class SourceScanTarget(
    var source: SourceEntity,
    var systemFolder: SystemDef?,
    var excludedSystems: LinkedHashSet<String>,
) {
    /**
     * Copies any set into a new LinkedHashSet, so later changes to the stored set leave the
     * caller's set untouched.
     */
    constructor(source: SourceEntity, systemFolder: SystemDef?, excludedSystems: Set<String>) :
        this(source, systemFolder, LinkedHashSet(excludedSystems))
}
