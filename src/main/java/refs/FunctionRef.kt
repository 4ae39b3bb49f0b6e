package refs

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a no-argument method of its receiver, as `context::getCacheDir` in
 * app.theme4.ThemeStorage: invoking it calls the named method on the receiver.
 */
class FunctionRef(
    arity: Int,
    receiver: Any?,
    private val ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), () -> Any? {

    override fun invoke(): Any? = ownerClass.getMethod(name).invoke(boundReceiver)
}
