package app.theme4

/** What an import does when a theme of the same name is installed: keep both (the new one gets a numeric suffix), or replace it. */
enum class ImportPolicy {
    KeepBoth,
    Replace,
}
