/*
 * Holds two optional CardFileSideBox values, one called panel and one called rail.
 */
package app.library5

data class CardFileSide(
    val panel: CardFileSideBox?,
    val rail: CardFileSideBox?,
)
