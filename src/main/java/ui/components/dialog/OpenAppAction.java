/*
 * Click action with two modes chosen by kind, whose Object fields are cast differently in each
 * mode. Kind 0 launches appInfo's package with the event that preferences resolves for it, then
 * calls onDone. Any other kind reads the shortcut origin from a ShortcutOption, passes it to the
 * Function1 stored in context, and then shows the HandleState in preferences for AppOrigin.APP or
 * calls onDone otherwise.
 */
package ui.components.dialog;

import android.content.Context;

import app.display.HandleState;
import app.flow.AnimationStateKt;
import app.launcher.ActionConsumer;
import app.model.AppOrigin;
import app.model.ShortcutOption;
import app.model2.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenAppAction implements Function0 {
    public final int kind;
    /**
     * Typed as Object because kind 0 stores a Context here and the other kind stores a Function1.
     */
    public Object context;
    public Object appInfo;
    public Object preferences;
    public Function0 onDone;

    public OpenAppAction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String packageName = ((AppInfo) this.appInfo).getPackageName();
                AnimationStateKt.launchApp((Context) this.context, packageName, ((ActionConsumer) this.preferences).resolve(packageName));
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                AppOrigin origin = ((ShortcutOption) this.appInfo).getShortcut();
                ((Function1) this.context).invoke(origin);
                // Only the APP origin keeps the flow open by showing the handle state, and onDone
                // is not called in that case.
                if (origin == AppOrigin.APP) {
                    ((HandleState) this.preferences).show(null);
                } else {
                    this.onDone.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
