package app.esde2

import app.library4.Library

/**
 * Data class; equality compares all four fields, including the attempted set.
 */
data class SetupInputs(
    val sources: List<Source>,
    val counts: List<LibraryDao.GameCountRow>,
    val library: Library,
    val attempted: Set<String>,
)
