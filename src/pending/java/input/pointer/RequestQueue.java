/*
 * Keeps pending requests, each holding a CancellableContinuation, and releases them all at once.
 * It either cancels every continuation with a cause, or resumes every one with Unit and empties
 * the list.
 */
package input.pointer;

import androidx.compose.runtime.collection.MutableVector;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import androidx.compose.foundation.internal.InlineClassHelperKt;

public final class RequestQueue {
    /**
     * Entries are treated as Buffer2 objects; each access casts the entry and reads its
     * continuation field.
     */
    public MutableVector requests;

    public final void cancelAll(CancellationException cause) {
        MutableVector requests = this.requests;
        int size = requests.getSize();
        // The continuations are copied out first because cancelling one is expected to remove its
        // entry from requests; walking the live vector as it shrinks would skip entries or run
        // past the end.
        CancellableContinuation[] continuations = new CancellableContinuation[size];
        int i = 0;
        for (int j = 0; j < size; j++) {
            continuations[j] = ((Buffer2) requests.content[j]).continuation;
        }
        for (; i < size; i++) {
            continuations[i].cancel(cause);
        }
        // After cancelling, the vector must be empty; any entry left over is reported as an
        // IllegalStateException.
        if (requests.getSize() == 0) {
            return;
        }
        InlineClassHelperKt.throwIllegalStateException("uncancelled requests present");
    }

    public final void resumeAll() {
        MutableVector requests = this.requests;
        // until(0, size) is empty when size is 0 (first 0, last -1), so the loop is skipped and
        // only clear runs.
        IntRange range = RangesKt.until(0, requests.getSize());
        int first = range.getFirst();
        int last = range.getLast();
        if (first <= last) {
            while (true) {
                ((Buffer2) requests.content[first]).continuation.resumeWith(Unit.INSTANCE);
                if (first == last) {
                    break;
                }
                first++;
            }
        }
        // The list is cleared here after resuming, whereas cancelAll expects the entries to remove
        // themselves.
        requests.clear();
    }
}
