package app.canvas

/** Load state of a canvas art layer; a layer starts out Loading. */
enum class PageStatus {
    Loading,
}
