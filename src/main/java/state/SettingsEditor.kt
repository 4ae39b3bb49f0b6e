package state

import androidx.compose.runtime.mutableStateOf

/**
 * Holds the stage's [SearchStageState] for the stage and deck activities. [effectsEnabled] is on
 * while the deck is up; [changed] marks an update that its callers set before they apply one.
 */
class SettingsEditor {
    /** A snapshot state: the stage's and deck's screens read it in composition and follow each update. */
    private val state = mutableStateOf(SearchStageState())

    @JvmField var effectsEnabled = false

    @JvmField var changed = false

    /** [changed] as the stage's controller names it (app.settings.SettingsHolder.store). */
    var dirty by this::changed

    /** [changed] as a game's Now page names it (app.library5.OpenRecentAction). */
    var pending by this::changed

    /** Hears each state that a caller hands on after an update (app.ui2.FocusRequesterFactory.propagate). */
    @JvmField var adapter: ((SearchStageState) -> Unit)? = null

    /** [adapter] as the stage's controller names it, which hands it to app.common.saveSettings. */
    val writer get() = adapter

    /** [effectsEnabled] as the stage reads it: while the deck is up, the stage starts no second one. */
    val busy: Boolean get() = effectsEnabled

    fun snapshot(): SearchStageState = state.value

    fun current(): SearchStageState = state.value

    fun update(next: SearchStageState) {
        state.value = next
    }

    /** [current] and [update] as a game's Now page names them (app.library5.OpenRecentAction). */
    fun searchStage(): SearchStageState = current()

    fun updateStage(next: SearchStageState) = update(next)

    fun update(transform: (SearchStageState) -> SearchStageState) {
        state.value = transform(state.value)
    }

    fun dispatch(transform: (SearchStageState) -> SearchStageState) = update(transform)
}
