/*
 * Resumption state for the suspending FolderRepository.save: stores the resumed result in its
 * fields and then calls save again with itself as the continuation.
 */
package app.launcher4

import app.coroutine.ContextContinuation
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

// Continuation that resumes the suspending FolderRepository.save.
internal class FolderSaveContinuation(
    private val owner: FolderRepository,
    completion: Continuation<Any?>?
) : ContextContinuation(completion) {

    var label = 0
    var result: Any? = null
    var jobRef: Ref.ObjectRef<*>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Save is re-entered with the sign bit of label set and result already stored; its other
        // arguments are passed as 0 and nulls.
        label = label or Integer.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return owner.save(0, null, null, this)
    }
}
