package app.ui.compose2

import app.interaction.k
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.compose2.f0_2
import kotlinx.coroutines.CoroutineScope

// Collects the source's interactions into the list; kind selects the collector variant.
internal class SuspendSelectLambda(
    private val interactionSource: k,
    private val interactions: SnapshotStateList<Interaction>,
    private val kind: Int,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the flow keeps emitting, writing into the same list the caller
        // holds.
        interactionSource.a.collect(f0_2(kind).also { it.c = interactions })
    }
}
