/*
 * Forwards a Boolean to PlaybackPrefs for a given index: selector 0 sets bottom-fling disabled,
 * and any other selector sets scroll disabled.
 */
package app.compose.lambdas2;

import app.launcher.PlaybackPrefs;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ToggleSettingSetter implements Function1 {
    /**
     * Passed unchanged to the target, so both index and target must be set before invoke.
     */
    public int index;
    public PlaybackPrefs target;
    public final int selector;

    public ToggleSettingSetter(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                this.target.setBottomFlingDisabled(this.index, (Boolean) obj);
                break;
            default:
                this.target.setScrollDisabled(this.index, (Boolean) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
