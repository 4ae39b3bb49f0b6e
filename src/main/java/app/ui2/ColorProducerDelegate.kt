package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a [ColorSupplier] to [ColorProducer]. */
class ColorProducerDelegate(@JvmField var delegate: ColorSupplier) :
    ColorProducer, FunctionAdapter {
    override operator fun invoke(): Color = delegate.get()

    // Equal to any other adapter that wraps the same function.
    override fun equals(other: Any?): Boolean {
        // Equality follows the wrapped function, so adapters of one supplier compare equal.
        // hashCode stays consistent by hashing that same function.
        if (other is ColorProducer && other is FunctionAdapter) {
            return delegate == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = delegate

    override fun hashCode(): Int = delegate.hashCode()

}
