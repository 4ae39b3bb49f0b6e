/*
 * Wraps a bound receiver as a no-argument function whose variant picks the action. Variants 0
 * through 26 call dismiss on the receiver as a HandleState. Any other variant calls requestFocus
 * on the receiver's g.
 */
package app.ui.screens

import app.display.HandleState

class DismissFunction : kotlin.jvm.internal.k, Function0<Any?> {
    val variant: Int

    /**
     * Binds handleState as the receiver, with arity and flags both 0.
     */
    constructor(handleState: HandleState, variant: Int) :
        super(0, 0, HandleState::class.java, handleState, "dismiss", "dismiss()V") {
        this.variant = variant
    }

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        variant: Int,
    ) : super(arity, flags, owner, receiver, name, signature) {
        this.variant = variant
    }

    override fun invoke(): Any? {
        return when (variant) {
            in 0..26 -> {
                (receiver as HandleState).dismiss()
                Unit
            }
            else -> (receiver as w.p0_2).g.requestFocus()
        }
    }
}
