package app.filecache

/** Where a theme entry comes from: built in, a template, made by the user, or imported. */
enum class FetchTask {
    BuiltIn,
    Template,
    User,
    Imported,
}
