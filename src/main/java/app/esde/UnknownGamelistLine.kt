/*
 * Keeps the raw text of a gamelist line that matched no known form.
 */
package app.esde

data class UnknownGamelistLine(
    val line: String,
) : ParsedGamelistLine {
    override fun toString(): String = "Unknown(line=$line)"
}
