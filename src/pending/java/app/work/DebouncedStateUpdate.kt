/*
 * A suspend function object whose constructor picks one of four behaviors, stored as kind 0 to 3
 * with an untyped target and argument that invoke casts back. Kind 0 runs a ShelfUpdate through
 * the service's runOnIdle, kind 1 writes a computed flag to the store, kind 2 posts a
 * DelayedStateAction after an optional 150 ms wait, and kind 3 calls a callback held in a State
 * with the text.
 */
package app.work

import androidx.compose.runtime.State
import app.actions.FlagUpdate
import app.effects.DelayedStateAction
import app.screen.ViewController
import app.state.StateStore
import app.status.StatusProvider
import app.util2.RemoteService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Only the public constructors call this, so each kind always arrives with the target and argument
 * types its branch casts to.
 */
class DebouncedStateUpdate private constructor(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
) : suspend (CoroutineScope) -> Any? {

    constructor(service: RemoteService, block: Function1<*, *>, firstFlag: Boolean, secondFlag: Boolean) :
        this(0, service, block, firstFlag, secondFlag)

    constructor(provider: StatusProvider, store: StateStore, firstFlag: Boolean, secondFlag: Boolean) :
        this(1, provider, store, firstFlag, secondFlag)

    constructor(firstFlag: Boolean, controller: ViewController, secondFlag: Boolean, state: State<*>) :
        this(2, controller, state, firstFlag, secondFlag)

    constructor(firstFlag: Boolean, secondFlag: Boolean, text: String, state: State<*>) :
        this(3, text, state, firstFlag, secondFlag)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val service = target as RemoteService
                // firstFlag goes both to runOnIdle and as the last ShelfUpdate argument; the
                // result of runOnIdle is returned.
                return service.runOnIdle(
                    firstFlag,
                    ShelfUpdate(service, argument as Function1<*, *>, null, secondFlag, firstFlag),
                )
            }
            1 -> {
                val status = (target as StatusProvider).fetchStatus()
                // Example: with firstFlag set and the status available, limited with 0 remaining
                // gives false, while 3 remaining gives true.
                val enabled = firstFlag && status.available && !(status.limited && status.remaining <= 0)
                (argument as StateStore).update(FlagUpdate(enabled, secondFlag))
                return Unit
            }
            2 -> {
                if (firstFlag) {
                    delay(150L)
                }
                (target as ViewController).post(DelayedStateAction(secondFlag, argument as State<*>))
                return Unit
            }
            else -> {
                // firstFlag set means the callback is skipped entirely; otherwise secondFlag only
                // adds the wait.
                if (firstFlag) {
                    return Unit
                }
                if (secondFlag) {
                    delay(150L)
                }
                @Suppress("UNCHECKED_CAST")
                (argument as State<(String) -> Unit>).value(target as String)
                return Unit
            }
        }
    }
}
