package app.layout

/** The ES-DE art filename candidates for one system: its [jarnSystemId], [esdeName], and [logo] and [background] candidates. */
data class SystemArtCandidates(val jarnSystemId: String, val esdeName: String, val logo: List<String?>, val background: List<String?>) {
    /**
     * Labels the output "EsdeSystemArtCandidates"; null candidate entries print as null.
     */
    override fun toString() =
        "EsdeSystemArtCandidates(jarnSystemId=$jarnSystemId, esdeName=$esdeName, logo=$logo, background=$background)"
}
