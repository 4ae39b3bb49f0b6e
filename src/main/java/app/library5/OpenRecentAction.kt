/*
 * Opens the library on its Recent section. It marks the editor pending and switches its stage to
 * the Library screen's search stage in Stage mode. It then attaches focus to the editor's adapter.
 */
package app.library5

import app.input.CompanionMode
import app.stage.FeatureFlags
import app.navigation.Screen
import app.stage.SearchOrigin
import app.ui2.FocusRequesterFactory

internal object OpenRecentAction : () -> Unit {
    override fun invoke() {
        val editor = FeatureFlags.editor
        editor.pending = true
        editor.updateStage(
            editor.searchStage().forScreen(Screen.Library)
                .copy(librarySection = SearchOrigin.Recent)
                .withMode(CompanionMode.Stage),
        )
        FocusRequesterFactory.attach(editor, editor.adapter)
    }
}
