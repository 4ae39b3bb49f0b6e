/*
 * A no-argument callback whose flag picks one of two jobs: flag 0 returns the play session's
 * FocusRequester when mode is Deck and null otherwise, while any other flag stores mode as
 * ActivityBridge's pending mode and returns Unit.
 */
package app.shell;

import androidx.compose.ui.focus.FocusRequester;

import app.input.CompanionMode;
import app.library5.ActivityBridge;

import deck.PlaySessionHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelAction implements Function0 {

    /**
     * Assigned after construction; if left null, flag 0 yields null and other flags store null.
     */
    public CompanionMode mode;

    public final int flag;

    public PanelAction(int flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int flag = this.flag;
        CompanionMode mode = this.mode;
        switch (flag) {
            case 0: {
                FocusRequester focusRequester = (FocusRequester) PlaySessionHolder.INSTANCE.getSessionState().getValue();
                return mode != CompanionMode.Deck ? null : focusRequester;
            }
            default: {
                ActivityBridge activityBridge = ActivityBridge.instance;
                ActivityBridge.pendingMode.setValue(mode);
                return Unit.INSTANCE;
            }
        }
    }
}
