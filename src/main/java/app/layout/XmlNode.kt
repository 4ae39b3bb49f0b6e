package app.layout

/** A parsed XML element: its [name], [attributes], [text], [children], and source [line]. */
data class XmlNode(var name: String, var attributes: Map<String, String>, var text: String, var children: List<XmlNode>, var line: Int) {

    /**
     * Returns only the first match in document order, or null.
     */
    fun findChild(name: String): XmlNode? = children.firstOrNull { it.name == name }

    /**
     * Keeps document order and returns an empty list when nothing matches.
     */
    fun findChildren(name: String): List<XmlNode> = children.filter { it.name == name }

    /** This element's comma-separated `name` attribute, trimmed (a list form like `<system name="atari2600,atari5200">`). */
    fun splitNameAttribute() = (attributes["name"] ?: "").split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /**
     * `children` prints recursively, so the whole subtree appears in the output.
     */
    override fun toString() =
        "EsdeXmlNode(name=$name, attributes=$attributes, text=$text, children=$children, line=$line)"
}
