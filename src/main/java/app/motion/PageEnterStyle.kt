package app.motion

/** How a page comes in when the pager moves to it: sliding from the side it came from, or fading. */
enum class PageEnterStyle {
    JarnSlide,
    Fade,
}
