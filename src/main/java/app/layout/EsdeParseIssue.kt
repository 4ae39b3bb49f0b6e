/*
 * Describes one parse issue. withSystemId returns a copy with the system id filled in.
 */
package app.layout

data class EsdeParseIssue(
    val kind: IssueType,
    val file: String,
    val detail: String,
    val line: Int?,
    val systemId: String?,
) {
    fun withSystemId(systemId: String) = copy(systemId = systemId)
}
