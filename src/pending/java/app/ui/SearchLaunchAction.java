/*
 * Runs when a PinnedRomInfo is chosen. invoke stores the item as the view-model filter before
 * building an intent, then passes that intent, the item's key and a chosen display target to
 * AppUtils.launchApp. All other inputs come from constructor fields, none of which change after
 * construction.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import app.esde.AppUtils;
import app.launcher4.AppRepository;
import app.launcher4.DisplayTarget;
import app.pinned.PinnedRomInfo;
import app.pritenex.PriteNexViewModel;
import kotlin.jvm.functions.Function1;
import jr.brian.home.esde.ui.PriteNexResultsActivity;
import kotlin.Unit;

/**
 * Takes a PinnedRomInfo, sets it as the view-model filter, and launches PriteNexResultsActivity
 * for its key. Both variants behave identically.
 */
public final class SearchLaunchAction implements Function1 {
    public final int variant;
    public final PriteNexViewModel holder;
    public final Context context;
    /**
     * When true, the display target is looked up per key from displayResolver. When false,
     * CURRENT_DISPLAY is used without consulting displayResolver.
     */
    public final boolean useCurrentDisplay;
    public final AppRepository displayResolver;

    public SearchLaunchAction(PriteNexViewModel priteNexViewModel, Context context, boolean z, AppRepository appRepository, int i) {
        this.variant = i;
        this.holder = priteNexViewModel;
        this.context = context;
        this.useCurrentDisplay = z;
        this.displayResolver = appRepository;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                PinnedRomInfo app = (PinnedRomInfo) obj;
                // The key is read once and used both for the display lookup and as launchApp's
                // second argument.
                String str = app.getKey();
                // setFilter runs before the intent is built, so the filter is already set even if
                // launchApp later throws.
                this.holder.setFilter(app);
                Intent intent = new Intent(this.context, PriteNexResultsActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_REORDER_TO_FRONT
                intent.addFlags(268566528);
                AppUtils.launchApp(this.context, str, this.useCurrentDisplay ? this.displayResolver.getDisplayTarget(str) : DisplayTarget.CURRENT_DISPLAY, intent);
                return Unit.INSTANCE;
            default:
                PinnedRomInfo app2 = (PinnedRomInfo) obj;
                String str2 = app2.getKey();
                this.holder.setFilter(app2);
                Intent intent2 = new Intent(this.context, PriteNexResultsActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_REORDER_TO_FRONT
                intent2.addFlags(268566528);
                AppUtils.launchApp(this.context, str2, this.useCurrentDisplay ? this.displayResolver.getDisplayTarget(str2) : DisplayTarget.CURRENT_DISPLAY, intent2);
                return Unit.INSTANCE;
        }
    }
}
