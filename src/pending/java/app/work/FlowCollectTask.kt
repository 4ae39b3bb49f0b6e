/*
 * Turns a block into a suspend function that an AudioSourceContent invokes, running it through
 * that transactor.
 */
package app.work

import app.util2.AudioSourceContent
import app.util2.Options2
import app.util2.RemoteService
import app.util2.TransactionBlock

class FlowCollectTask(
    private val service: RemoteService,
    private val block: Function1<*, *>,
    private val mode: Int,
) : suspend (AudioSourceContent) -> Any? {

    // Runs the block in an immediate transaction, waiting for the tracker before and releasing it after.
    override suspend fun invoke(transactor: AudioSourceContent): Any? {
        if (!transactor.isReady()) {
            service.connection().awaitIdle()
        }
        // Mode 0 selects transaction kind 1 and any other mode selects 2; the transaction's result
        // is returned unchanged.
        val result = transactor.runOn(Options2.IMMEDIATE, TransactionBlock(if (mode == 0) 1 else 2, block, null))
        // Readiness is checked again after the run, so release depends on the state at that
        // moment.
        if (!transactor.isReady()) {
            val tracker = service.connection()
            tracker.impl.release(tracker.onScheduled, tracker.onCompleted)
        }
        return result
    }
}
