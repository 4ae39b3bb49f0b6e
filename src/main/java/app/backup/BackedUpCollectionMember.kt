/*
 * Identifies one backed-up collection member by system id and relative path.
 */
package app.backup

internal data class BackedUpCollectionMember(val systemId: String, val relativePath: String)
