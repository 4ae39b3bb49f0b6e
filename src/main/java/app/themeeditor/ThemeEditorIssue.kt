package app.themeeditor

/** An editor issue: the affected target and the string resource describing it. */
data class ThemeEditorIssue(
    val target: EditorSelection?,
    val messageRes: Int,
)
