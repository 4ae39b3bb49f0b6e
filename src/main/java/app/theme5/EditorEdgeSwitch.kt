package app.theme5

import kotlinx.serialization.Serializable

/** The text role of a theme text element; each role has its style in [ThemeTypeScale]. */
@Serializable
enum class EditorEdgeSwitch {
    Display,
    Title,
    Heading,
    Body,
    Label,
    LabelStrong,
    Caption,
    CaptionStrong,
}
