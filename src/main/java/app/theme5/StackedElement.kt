package app.theme5

/** A theme element that can sit in a named stack of elements laid out together; null when it stands alone. */
interface StackedElement {
    val stack: String?
}
