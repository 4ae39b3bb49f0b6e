package app.grid

import app.home.ViewEffectCoroutine
import app.layout.ScrollState
import scrolling.ApkContext

internal suspend fun focusRequestCoroutine(owner: ScrollState, index: Int) {
    // Runs ViewEffectCoroutine for index inside a scroll on owner, using ApkContext.Default.
    owner.scroll(ApkContext.Default) { ViewEffectCoroutine(owner, index) };
}
