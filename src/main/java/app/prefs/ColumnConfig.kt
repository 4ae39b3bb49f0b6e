package app.prefs

/** Layout of a frontend column of systems or games: one row or a grid. */
enum class ColumnConfig {
    Row,
    Grid,
}
