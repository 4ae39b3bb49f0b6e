package app.filecache

/**
 * How an ES-DE theme card is marked: imported, or imported with an update waiting. The update
 * mark ranks above the imported one.
 */
enum class CardStyle {
    Imported,
    Update,
}
