/*
 * Corner radius steps that JSON stores as none, sm, md, lg or xl. Any other name fails decoding.
 */
package app.theme5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Corner radius step. */
@Serializable
enum class Corner {
    @SerialName("none") None,
    @SerialName("sm") Sm,
    @SerialName("md") Md,
    @SerialName("lg") Lg,
    @SerialName("xl") Xl,
}
