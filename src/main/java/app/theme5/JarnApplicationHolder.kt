package app.theme5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where a theme comes from: the launcher's own format ("jarn") or an ES-DE theme ("es-de"). */
@Serializable
enum class JarnApplicationHolder {
    @SerialName("jarn") Jarn,
    @SerialName("es-de") EsDe,
}
