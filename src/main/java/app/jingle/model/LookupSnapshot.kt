/*
 * Immutable set of lookup tables: sources, regex, exact, lowercase and branch mappings, plus an
 * optional global default pair.
 */
package app.jingle.model

data class LookupSnapshot(
    val sources: List<String>,
    val regexEntries: List<Pair<Regex, String>>,
    val exactMap: Map<String, String>,
    val lowerEntries: List<Pair<String, String>>,
    val branchMap: Map<String, String>,
    val systemLandatro: Map<String, String>,
    val globalDefault: Pair<String, String>?
)
