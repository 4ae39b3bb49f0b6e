/*
 * An immutable snapshot of lookup tables: sources, regex, exact, lowercase and branch mappings,
 * and an optional default.
 */
package app.jingle.state

data class LookupSnapshot(
    val sources: List<TesterSource>,
    val regexEntries: List<Pair<Regex, String>>,
    val exactMap: Map<String, String>,
    val lowerEntries: List<Pair<String, String>>,
    val branchMap: Map<String, Map<String, String>>,
    val systemLandatro: Map<String, String>,
    val globalDefault: Pair<String, String>?,
)
