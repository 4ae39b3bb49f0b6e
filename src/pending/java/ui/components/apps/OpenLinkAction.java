/*
 * Launches an app by package name, using the launch target that the repository resolves for that
 * package.
 */
package ui.components.apps;

import android.content.Context;

import app.launcher4.AppRepository;
import launching.LauncherUtils;
import app.launcher.model2.AppInfo;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OpenLinkAction implements Function0 {
    public final int caseId;
    public Context context;
    public AppInfo link;
    public AppRepository resolver;

    public OpenLinkAction(Context context, AppInfo app, AppRepository resolver) {
        this.caseId = 0;
        this.context = context;
        this.link = app;
        this.resolver = resolver;
    }

    @Override
    public final Object invoke() {
        // Both cases do the same launch; caseId 0 comes from the three-argument constructor and 1
        // from the no-argument one.
        switch (caseId) {
            case 0: {
                Context ctx = context;
                AppInfo link = this.link;
                AppRepository resolver = this.resolver;
                String packageName = link.getPackageName();
                // The target is resolved at invoke time, so any change in the repository after
                // construction is taken into account.
                LauncherUtils.launchApp(ctx, packageName, resolver.resolveLaunchTarget(packageName));
                return Unit.INSTANCE;
            }
            default:
                return onEvent();
        }
    }

    /**
     * Leaves context, link and resolver unset, so they must be assigned before invoke.
     */
    public OpenLinkAction() {
        this.caseId = 1;
    }

    private Unit onEvent() {
        Context ctx = context;
        AppInfo link = this.link;
        AppRepository resolver = this.resolver;
        String packageName = link.getPackageName();
        LauncherUtils.launchApp(ctx, packageName, resolver.resolveLaunchTarget(packageName));
        return Unit.INSTANCE;
    }
}
