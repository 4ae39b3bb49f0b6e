package app.systems2

/** Which systems the list shows: every one, only the visible or only the hidden ones. */
enum class SystemFilter {
    All,
    Visible,
    Hidden,
}
