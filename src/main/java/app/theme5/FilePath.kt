/*
 * Serializable ArtSpec naming a file by path; its serial name "file" tags it when encoded
 * polymorphically.
 */
package app.theme5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("file")
data class FilePath(val path: String) : ArtSpec {
    override fun toString(): String = "File(path=$path)"

    companion object
}
