package app.core

import app.esde2.AppUtils
import app.library2.SourceEntity
import app.systems.SystemCatalog

/** Whether the source names a system the catalog knows. */
fun hasAssignedSystem(source: SourceEntity, catalog: SystemCatalog): Boolean =
    source.systemId?.let { catalog.getSystemById(it) } != null

/** The systems of the other sources that lie inside [source]'s folder and name their own system. */
fun nestedSystemIds(source: SourceEntity, sources: List<SourceEntity>): Set<String> {
    val path = AppUtils.uriToFilePath(source.treeUri) ?: return emptySet()
    return sources.mapNotNullTo(LinkedHashSet()) { other ->
        val otherPath = AppUtils.uriToFilePath(other.treeUri)
        other.systemId.takeIf { other.id != source.id && otherPath != null && otherPath != path && AppUtils.isSameOrChildPath(path, otherPath) }
    }
}
