package app.data

/**
 * One row of `PRAGMA foreign_key_list`: the key's [id], the column's [sequence] within it, and the
 * [from] and [to] columns. Rows sort by id, then by sequence.
 */
class ForeignKeyWithSequence(
    val id: Int,
    val sequence: Int,
    val from: String,
    val to: String,
) : Comparable<ForeignKeyWithSequence> {
    override fun compareTo(other: ForeignKeyWithSequence): Int {
        val idCmp = id - other.id
        return if (idCmp == 0) sequence - other.sequence else idCmp
    }
}
