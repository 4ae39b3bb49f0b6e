/*
 * Key action that either drops focus or scrolls. If the holder's focused state is true, it clears
 * focus and resets that state to false. Otherwise it asks the frame animator to apply the stored
 * offset with the stored motion. All four fields must be set before invoking.
 */
package app.ui.compose2;

import app.refresh.indicator.FrameAnimator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ixtelor.theme.JarnMotion;

public final class FocusToggleAction implements Function0 {

    public FocusHolder focusHolder;

    public FrameAnimator scroller;

    public float scrollOffset;

    public JarnMotion listener;

    @Override
    public final Object invoke() {
        if ((Boolean) this.focusHolder.focused.getValue()) {
            // Passing true forces focus to clear even if the focused node would otherwise keep it.
            this.focusHolder.focusManager.clearFocus(true);
            this.focusHolder.focused.setValue(Boolean.FALSE);
        } else {
            FrameAnimator controller = this.scroller;
            float offset = this.scrollOffset;
            JarnMotion animation = this.listener;

            controller.applyDelta(offset, animation);
        }
        return Unit.INSTANCE;
    }
}
