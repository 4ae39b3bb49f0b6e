package app.canvas

/**
 * What drives a canvas grab: a game controller (moves cell by cell) or a touch (follows the
 * pointer). Updates from the other driver are ignored while a grab runs.
 */
enum class EsdeImporter {
    Controller,
    Touch,
}
