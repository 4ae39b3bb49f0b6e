/*
 * Holds a card index paired with an optional MotionToken.
 */
package app.library5

import app.ixtelor.theme.MotionToken

public data class CardFileMove(
    public val index: Int,
    public val token: MotionToken?,
)
