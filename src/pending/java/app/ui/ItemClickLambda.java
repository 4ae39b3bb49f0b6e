/*
 * Forwards a tapped app to the display chooser. The handler reads the tapped item's package name,
 * asks the repository for that package's display target, and passes the destination controller,
 * the context, the package name and that target to DisplayChooserController.requestDisplay.
 * Variants 0 and 1 expect an AppInfo, and every other variant expects a RecentAppInfo.
 */
package app.ui;

import android.content.Context;

import app.launcher.model2.AppInfo;
import app.launcher.model2.RecentAppInfo;
import app.launcher4.AppRepository;
import app.ui.dialog.DisplayChooserController;

public final class ItemClickLambda implements kotlin.jvm.functions.Function1 {
    public AppRepository source;
    public DisplayChooserController destination;
    public Context context;
    public final int variant;

    public ItemClickLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object target) {
        switch (this.variant) {
            case 0:
                AppRepository source = this.source;
                DisplayChooserController destination = this.destination;
                Context context = this.context;
                ((AppInfo) target).getClass();
                // A wrong item type throws ClassCastException, and null throws
                // NullPointerException, before the repository is queried.
                String packageName = ((AppInfo) target).getPackageName();
                // The display target is looked up afresh on every tap rather than captured, so it
                // reflects the repository at click time.
                DisplayChooserController.requestDisplay(destination, context, packageName, source.getDisplayTarget(packageName));
                return kotlin.Unit.INSTANCE;
            case 1:
                AppRepository source2 = this.source;
                DisplayChooserController destination2 = this.destination;
                Context context2 = this.context;
                ((AppInfo) target).getClass();
                String packageName2 = ((AppInfo) target).getPackageName();
                DisplayChooserController.requestDisplay(destination2, context2, packageName2, source2.getDisplayTarget(packageName2));
                return kotlin.Unit.INSTANCE;
            // Every variant except 0 and 1 takes this path, so passing an AppInfo here fails the
            // cast.
            default:
                AppRepository source3 = this.source;
                DisplayChooserController destination3 = this.destination;
                Context context3 = this.context;
                ((RecentAppInfo) target).getClass();
                String packageName3 = ((RecentAppInfo) target).getPackageName();
                DisplayChooserController.requestDisplay(destination3, context3, packageName3, source3.getDisplayTarget(packageName3));
                return kotlin.Unit.INSTANCE;
        }
    }
}
