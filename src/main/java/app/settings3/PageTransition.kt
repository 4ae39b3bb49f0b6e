package app.settings3

/**
 * How a page comes in when the pager moves to it; the settings row labels them in this order.
 * [key] is the name SettingsStore stores it by; [parse] gives the first entry for a missing or unknown key.
 */
enum class PageTransition(@JvmField val key: String) {
    JarnSlide("jarn_slide"),
    Fade("fade"),
    Slide("slide"),
    Depth("depth"),
    Stack("stack"),
    GlideUp("glide_up"),
    Carousel("carousel"),
    ;

    companion object {
        @JvmStatic
        fun parse(key: String?): PageTransition = entries.firstOrNull { it.key == key } ?: entries.first()
    }
}
