package app.library5

data class LibraryLane(
    val key: String,
    val systemId: String?,
    val title: String,
    val games: List<GridState>,
) {
    /**
     * A null systemId marks the lane that covers all systems.
     */
    fun isAllSystems(): Boolean = systemId == null
}
