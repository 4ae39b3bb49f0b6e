package app.layout

/** Text rewrites applied to a theme file before it is parsed as XML. */
object XmlSanitizer {
    /**
     * An ampersand that does not start a character or entity reference (`&amp;`, `&#38;`, `&#x26;`),
     * so it can be written as `&amp;` and the file still parses.
     */
    @JvmField
    val bareAmpersand = Regex("&(?!(?:[A-Za-z][A-Za-z0-9._-]*|#[0-9]+|#[xX][0-9A-Fa-f]+);)")
}
