/*
 * Given an AppInfo, chooses a display for its package and asks
 * DisplayChooserController.requestDisplay to act on it with the captured launcher and context.
 * When useCurrentDisplay is true, the target comes from displayResolver.getDisplayTarget for that
 * package. When it is false, the target is DisplayTarget.CURRENT_DISPLAY and displayResolver is
 * not consulted. Both kinds run the same steps and return Unit.
 */
package app.ui;

import android.content.Context;

import app.launcher.model2.AppInfo;
import app.launcher4.AppRepository;
import app.launcher4.DisplayTarget;
import app.ui.dialog.DisplayChooserController;
import kotlin.Unit;

public final class DisplayCheckAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public boolean useCurrentDisplay;
    public AppRepository displayResolver;
    public DisplayChooserController launcher;
    public Context context;

    public DisplayCheckAction(boolean enabled, AppRepository resolver, DisplayChooserController launcher, Context context) {
        kind = 0;
        this.useCurrentDisplay = enabled; this.displayResolver = resolver;
        this.launcher = launcher; this.context = context;
    }

    @Override
    public Object invoke(Object appObj) {
        switch (kind) {
            case 0: {
                // Fields are read into locals when invoke runs, so values assigned after
                // construction take effect.
                boolean enabled = useCurrentDisplay;
                AppRepository engine = displayResolver;
                DisplayChooserController launcher = this.launcher;
                Context ctx = context;
                AppInfo app = (AppInfo) appObj;
                String pkg = app.getPackageName();
                DisplayTarget target = enabled
                    ? engine.getDisplayTarget(pkg)
                    : DisplayTarget.CURRENT_DISPLAY;
                DisplayChooserController.requestDisplay(launcher, ctx, pkg, target);
                return Unit.INSTANCE;
            }
            default: {
                boolean enabled = useCurrentDisplay;
                AppRepository engine = displayResolver;
                DisplayChooserController launcher = this.launcher;
                Context ctx = context;
                AppInfo app = (AppInfo) appObj;
                String pkg = app.getPackageName();
                DisplayTarget target = enabled
                    ? engine.getDisplayTarget(pkg)
                    : DisplayTarget.CURRENT_DISPLAY;
                DisplayChooserController.requestDisplay(launcher, ctx, pkg, target);
                return Unit.INSTANCE;
            }
        }
    }
    /**
     * Sets kind 1 and leaves the fields at their defaults. useCurrentDisplay is false, so
     * CURRENT_DISPLAY is chosen, and launcher, context and displayResolver stay null until
     * assigned.
     */
    public DisplayCheckAction() { kind = 1; }

}
