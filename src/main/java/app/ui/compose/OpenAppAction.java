/*
 * A no-argument callback that launches the stored app's package through AnimationStateKt.launchApp
 * using the stored context, then returns Unit. Every variant value, listed or not, runs that same
 * call.
 */
package app.ui.compose;

import android.content.Context;

import app.flow.AnimationStateKt;
import app.model2.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenAppAction
implements Function0 {
    public AppInfo app;
    public Context context;
    public final int variant;

    /**
     * The variant only picks a switch branch; the context and app are what determine which package
     * launches.
     */
    public OpenAppAction(Context context, AppInfo appInfo, int n) {
        this.variant = n;
        this.context = context;
        this.app = appInfo;
    }

    /**
     * Leaves context and app null. If app is not assigned first, invoke fails with
     * NullPointerException at getPackageName.
     */
    public OpenAppAction(int n) {
        this.variant = n;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                // The package name is read at invoke time, not at construction, so reassigning the
                // public app field changes which app opens.
                AnimationStateKt.launchApp(this.context, this.app.getPackageName());
                return Unit.INSTANCE;
            }
            case 6: {
                AnimationStateKt.launchApp(this.context, this.app.getPackageName());
                return Unit.INSTANCE;
            }
            case 5: {
                AnimationStateKt.launchApp(this.context, this.app.getPackageName());
                return Unit.INSTANCE;
            }
            case 4: {
                AnimationStateKt.launchApp(this.context, this.app.getPackageName());
                return Unit.INSTANCE;
            }
            case 3: {
                AnimationStateKt.launchApp(this.context, this.app.getPackageName());
                return Unit.INSTANCE;
            }
            case 2: {
                AnimationStateKt.launchApp(this.context, this.app.getPackageName());
                return Unit.INSTANCE;
            }
            case 1: {
                AnimationStateKt.launchApp(this.context, this.app.getPackageName());
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Reached only by variant 0, through the empty case that falls out of the switch.
        AnimationStateKt.launchApp(this.context, this.app.getPackageName());
        return Unit.INSTANCE;
    }
}
