package app.layout

/** Kind of problem found while reading an ES-DE theme. */
enum class IssueType {
    Unreadable,
    FileTooLarge,
    TotalSizeExceeded,
    DocTypeRefused,
    Malformed,
    PathOutsideTheme,
}
