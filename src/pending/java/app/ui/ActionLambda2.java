/*
 * Launches an app from a list item. The package name comes from the argument, and the repository
 * supplies a display target for it. Both go to AppUtils.launchApp together with the stored
 * context. Variants 0 to 3 run identical code on an AppInfo. Any other variant accepts a
 * LauncherEntry and launches only when it wraps non-null app info. The callback returns
 * Unit.INSTANCE in all cases.
 */
package app.ui;

import android.content.Context;
import app.launcher4.AppRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.launcher.model.AppEntry;
import app.launcher.model.LauncherEntry;
import app.launcher.model2.AppInfo;
import app.esde.AppUtils;

public final class ActionLambda2
        implements Function1 {
    // Selects which lambda body runs
    public final int variant;
    public Context context;
    public AppRepository appRepository;

    /**
     * Binds the context and repository that every launching branch reads. The int-only constructor
     * leaves both null, so they must be set before invoke, because each launch path calls
     * getDisplayTarget on the repository.
     */
    public ActionLambda2(Context context, AppRepository appRepository, int i) {
        this.variant = i;
        this.context = context;
        this.appRepository = appRepository;
    }

    public ActionLambda2(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        String packageName;
        switch (this.variant) {
            case 0: {
                Context context = this.context;
                AppRepository appRepository = this.appRepository;
                AppInfo appInfo = (AppInfo) obj;
                // Fails fast with a NullPointerException on a null AppInfo, before the repository
                // is queried or anything is launched.
                appInfo.getClass();
                packageName = appInfo.getPackageName();
                // The getDisplayTarget result for the package name is passed through unchanged to the
                // launch call.
                AppUtils.launchApp(context, packageName, appRepository.getDisplayTarget(packageName), null);
                break;
            }
            case 1: {
                Context context = this.context;
                AppRepository appRepository = this.appRepository;
                AppInfo appInfo = (AppInfo) obj;
                appInfo.getClass();
                packageName = appInfo.getPackageName();
                AppUtils.launchApp(context, packageName, appRepository.getDisplayTarget(packageName), null);
                break;
            }
            case 2: {
                Context context = this.context;
                AppRepository appRepository = this.appRepository;
                AppInfo appInfo = (AppInfo) obj;
                appInfo.getClass();
                packageName = appInfo.getPackageName();
                AppUtils.launchApp(context, packageName, appRepository.getDisplayTarget(packageName), null);
                break;
            }
            // Cases 0 to 3 repeat the same body, so a change to one branch does not carry over to
            // the others.
            case 3: {
                Context context = this.context;
                AppRepository appRepository = this.appRepository;
                AppInfo appInfo = (AppInfo) obj;
                appInfo.getClass();
                packageName = appInfo.getPackageName();
                AppUtils.launchApp(context, packageName, appRepository.getDisplayTarget(packageName), null);
                break;
            }
            default: {
                Context context = this.context;
                AppRepository appRepository = this.appRepository;
                // A null entry fails at getClass. A non-app entry, or an AppEntry whose info is
                // null, falls through without launching and still returns Unit.
                LauncherEntry launcherEntry = (LauncherEntry) obj;
                launcherEntry.getClass();
                if (launcherEntry instanceof AppEntry) {
                    AppInfo appInfo = ((AppEntry) launcherEntry).getInfo();
                    if (appInfo != null) {
                        packageName = appInfo.getPackageName();
                        AppUtils.launchApp(context, packageName, appRepository.getDisplayTarget(packageName), null);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
