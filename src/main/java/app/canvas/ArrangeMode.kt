package app.canvas

/** Step of arranging the canvas: choosing an item, or holding one with the controller or by touch. */
enum class ArrangeMode {
    Choose,
    HoldingWithController,
    HoldingWithTouch,
}
