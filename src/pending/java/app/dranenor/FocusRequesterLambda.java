/*
 * Function2 that re-invokes one of five focus composables, chosen by kind, with a stored
 * FocusRequester and flags. The flags are passed with their lowest bit set, through
 * updateChangedFlags. Callers must assign focusRequester and flags before invoke. The first
 * argument must be a Composer, and the second is ignored.
 */
package app.dranenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import deck.DeckEntryComposables;
import app.keyboard2.JarnKeyboardGridKt;
import app.themeeditor.ThemeEditorSavingKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusRequesterLambda implements Function2 {
    public FocusRequester focusRequester;
    public int flags;
    public final int kind;

    public FocusRequesterLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a0, Object a1) {
        // Kind 0 calls TrackpadPanel, 1 the theme editor history effect, 2 the deck focus target
        // and 3 keyboardTakeFocus. Any other value calls keyboardAutoFocus.
        switch(kind) {
        case 0: {
          TrackpadPanel.requestInitialFocus(focusRequester, (Composer) a0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
          break;
        }
        case 1: {
          ThemeEditorSavingKt.HistoryFocusEffect(focusRequester, (Composer) a0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
          break;
        }
        case 2: {
          DeckEntryComposables.focusTarget(focusRequester, (Composer) a0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
          break;
        }
        case 3: {
          JarnKeyboardGridKt.keyboardTakeFocus(focusRequester, (Composer) a0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
          break;
        }
        default: {
          JarnKeyboardGridKt.keyboardAutoFocus(focusRequester, (Composer) a0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
          break;
        } }
        // The composables return nothing, so Unit is returned to meet the Function2 contract.
        return Unit.INSTANCE;
    }
}
