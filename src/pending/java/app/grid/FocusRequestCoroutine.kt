package app.grid

import app.home.ViewEffectCoroutine
import app.layout.ScrollState
import androidx.compose.foundation.MutatePriority

internal suspend fun focusRequestCoroutine(owner: ScrollState, index: Int) {
    // Runs ViewEffectCoroutine for index inside a scroll on owner, using MutatePriority.Default.
    owner.scroll(MutatePriority.Default) { ViewEffectCoroutine(owner, index) };
}
