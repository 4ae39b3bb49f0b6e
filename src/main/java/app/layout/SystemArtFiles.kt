package app.layout

/** One system's resolved ES-DE art file paths: [logo] and [background], each null when unresolved. */
data class SystemArtFiles(var logo: String? = null, var background: String? = null) {
    /**
     * Labels the output "EsdeSystemArtFiles"; unresolved paths print as null.
     */
    override fun toString() = "EsdeSystemArtFiles(logo=$logo, background=$background)"
}
