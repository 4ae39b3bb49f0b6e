package firstrun

import androidx.compose.ui.focus.FocusRequester

/**
 * One row of the ready checklist. [actionLabel]/[onAction] form the row's trailing
 * action; [linkLabel]/[onLink] an inline link in its text. Equality covers every
 * field, callbacks and [focus] included.
 */
class ReadyRow(
    val key: String,
    val text: String,
    val isDone: Boolean,
    val actionLabel: String? = null,
    val onAction: (() -> Unit)? = null,
    val linkLabel: String? = null,
    val onLink: (() -> Unit)? = null,
    val leads: Boolean = false,
    /** Sort order of the row. */
    val order: Int = 0,
    /** Focus requester for the row, if any. */
    val focus: FocusRequester? = null,
) {
    /** True while the row is not done and offers an action. */
    val isActionable: Boolean get() = !isDone && actionLabel != null && onAction != null

    /**
     * Callbacks and focus are compared with their own equals, so rows holding different callback
     * instances are unequal unless those instances report equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is ReadyRow &&
            key == other.key && text == other.text && isDone == other.isDone &&
            actionLabel == other.actionLabel && onAction == other.onAction &&
            linkLabel == other.linkLabel && onLink == other.onLink &&
            leads == other.leads && order == other.order && focus == other.focus)

    /**
     * Uses the same fields as equals, in declaration order, each step times 31. A null field adds
     * 0, so rows equal under equals always hash alike.
     */
    override fun hashCode(): Int =
        (((((((((key.hashCode() * 31 + text.hashCode()) * 31 + isDone.hashCode()) * 31 +
            (actionLabel?.hashCode() ?: 0)) * 31 + (onAction?.hashCode() ?: 0)) * 31 +
            (linkLabel?.hashCode() ?: 0)) * 31 + (onLink?.hashCode() ?: 0)) * 31 +
            leads.hashCode()) * 31 + order.hashCode()) * 31 + (focus?.hashCode() ?: 0))

    /**
     * Prints every field in declaration order, with callbacks shown by their own toString.
     */
    override fun toString(): String =
        "JarnReadyRow(key=$key, text=$text, isDone=$isDone, actionLabel=$actionLabel, onAction=$onAction, " +
            "linkLabel=$linkLabel, onLink=$onLink, leads=$leads, order=$order, focus=$focus)"
}
