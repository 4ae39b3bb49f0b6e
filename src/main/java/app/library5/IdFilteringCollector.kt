/*
 * Narrows each member list to package names of members whose collectionId equals systemId,
 * emitting them upstream as a set.
 */
package app.library5

import app.backup.CollectionAppMember
import kotlinx.coroutines.flow.FlowCollector

class IdFilteringCollector(var upstream: FlowCollector<Set<String>>, var systemId: Long) : FlowCollector<List<CollectionAppMember>> {
    override suspend fun emit(value: List<CollectionAppMember>) {
        upstream.emit(value.filter({ it.collectionId == systemId }).map({ it.packageName }).toSet())
    }
}
