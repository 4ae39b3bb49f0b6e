package app.prefs

/** Which media a ROM search card shows; stored by constant name, PhysicalMedia by default. label is what pickers show. */
enum class AppSortOrder(val label: String) {
    PhysicalMedia("Physical Media"),
    BOX_ART("Box Art"),
    COVER("Cover"),
    SCREENSHOT("Screenshot"),
    TITLE_SCREEN("Title Screen"),
    MARQUEE("Marquee"),
    MIXIMAGE("Mix Image"),
    BACKGROUND("Background"),
}
