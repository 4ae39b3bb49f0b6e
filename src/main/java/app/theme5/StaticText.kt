/*
 * Serializable SystemBase holding fixed text; its serial name "static" tags it when encoded
 * polymorphically.
 */
package app.theme5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("static")
data class StaticText(val text: String) : SystemBase {
    override fun toString(): String = "Static(text=$text)"

    companion object
}
