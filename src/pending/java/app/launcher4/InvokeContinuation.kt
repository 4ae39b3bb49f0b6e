/*
 * Resumes CollectionConfigManager.updateCollections: invokeSuspend stores the resumed value, sets
 * the sign bit of flags and calls updateCollections again with this object. The other fields are
 * untyped slots that keep values between those calls. The file-level suppression gives access to
 * internal members such as Result.value and MutexImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launcher4

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.MutexImpl
import kotlin.jvm.internal.Ref

class InvokeContinuation(
    val owner: CollectionConfigManager,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var flags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value is stored without throwing, even when the result is a failure.
        this.result = result.value
        this.flags = flags or Integer.MIN_VALUE
        return CollectionConfigManager.updateCollections(owner, this)
    }

    var indexed: Map<*, *>? = null
    var guardLock: Mutex? = null
    var resultsByKey: Map<*, *>? = null
    var candidates: List<*>? = null
    var paths: List<*>? = null
    var currentItem: Any? = null
    var remaining: List<*>? = null
    var ref: Ref.ObjectRef<*>? = null
    var job: MutexImpl? = null
    var seen: Set<*>? = null
    var positions: Map<*, *>? = null
    var cache: Map<*, *>? = null
    var pending: List<*>? = null
    var pendingValue: Any? = null
    var index = 0
}
