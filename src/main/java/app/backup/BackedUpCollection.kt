/*
 * Holds one backed-up collection: its name, position, member entries and optional image path.
 */
package app.backup

internal data class BackedUpCollection(val name: String, val position: Int, val members: ArrayList<BackedUpCollectionMember>, val imagePath: String?)
