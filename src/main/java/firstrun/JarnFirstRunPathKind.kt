package firstrun

/**
 * Which steps a first run goes through, picked by FirstRunSteps.visibleSteps by ordinal: the full
 * setup, an arrival (Ready, Look, Done), or an arrival that goes on to the button lessons.
 */
enum class JarnFirstRunPathKind {
    Full,
    Arrival,
    ArrivalLessons,
}
