package indication

/** How a focused control is marked; the Now shortcuts take the ring. */
enum class FocusStyle { Ring }

/** The outline drawn around a focused control: the width of its stroke. */
class FocusOutline(val strokeWidth: Float)

/**
 * The focus outline of a [width] x [height] control in [style]: the Jarn ring
 * (`app.editor.jarnIndication`), 2 dp whatever the size.
 */
fun focusOutline(width: Float, height: Float, style: FocusStyle): FocusOutline = FocusOutline(2f)
