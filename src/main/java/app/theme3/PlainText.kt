/*
 * A text node carrying a plain string, printed as Plain(text=...).
 */
package app.theme3

internal data class PlainText(val text: String) : TextNode {
    override fun toString(): String = "Plain(text=$text)"
}
