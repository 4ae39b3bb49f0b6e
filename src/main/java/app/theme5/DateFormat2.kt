package app.theme5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a date element formats its date. */
@Serializable
enum class DateFormat2 {
    @SerialName("year") Year,
    @SerialName("short") Short,
    @SerialName("relative") Relative,
}
