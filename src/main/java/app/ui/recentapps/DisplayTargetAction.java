/*
 * No-argument callback that asks the action consumer to act on a recent app's package with a
 * display event, then stores that same event in a Compose state. The kind fixed at construction
 * picks the event: 0 selects the primary display and any other value the current display. The
 * three mutable fields are read on every call, so they must be assigned before invoke runs.
 */
package app.ui.recentapps;

import androidx.compose.runtime.MutableState;

import app.launcher.ActionConsumer;
import app.launcher.ActionEvent;
import app.model2.RecentAppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisplayTargetAction implements Function0 {

    public final int kind;
    public ActionConsumer displayManager;
    public RecentAppInfo app;
    public MutableState displayState;

    public DisplayTargetAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = Unit.INSTANCE;
        switch (i) {
            case 0: {
                String packageName = this.app.getPackageName();
                ActionEvent event = ActionEvent.PRIMARY_DISPLAY;
                this.displayManager.perform(packageName, event);
                // The state is written after perform, so it holds the event that was just sent.
                this.displayState.setValue(event);
                break;
            }
            default: {
                String packageName = this.app.getPackageName();
                ActionEvent event = ActionEvent.CURRENT_DISPLAY;
                this.displayManager.perform(packageName, event);
                this.displayState.setValue(event);
                break;
            }
        }
        return obj;
    }
}
