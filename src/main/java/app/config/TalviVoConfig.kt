package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.home.data.config.TalviVoConfig")
data class TalviVoConfig(
    var items: List<String> = emptyList(),
    var cameraSensitivity: Float = 0.05f,
    var joystickMode: String = "RIGHT_ONLY"
) {
    /**
     * An empty companion lets extension functions be called as TalviVoConfig.name().
     */
    companion object
}
