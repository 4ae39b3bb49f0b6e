/*
 * Callback that takes a media type string, rebuilds the category with it, stores the result in the
 * view model at index page and clears selectedState; tabIndex 0 tags the update "apps", any other
 * value "widgets".
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;

import app.launcher.AppsViewModel;
import app.jalvotec.PinnedRomInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabSelectCallback implements Function1 {
    public final int tabIndex;
    public final AppsViewModel pager;
    public final int page;
    public final PinnedRomInfo category;
    public final MutableState selectedState;

    public TabSelectCallback(AppsViewModel pager, int page, PinnedRomInfo category, MutableState selectedState, int tabIndex) {
        this.tabIndex = tabIndex;
        this.pager = pager;
        this.page = page;
        this.category = category;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument passes the cast and reaches withDisplayMediaType unchanged.
        String mediaType = (String) obj;
        switch (this.tabIndex) {
            case 0: {
                PinnedRomInfo updated = PinnedRomInfo.Companion.withDisplayMediaType(this.category, mediaType);
                this.pager.updateEntry(this.page, updated, "apps");
                // Cleared only after updateEntry returns, so a throwing update leaves the
                // selection as it was.
                this.selectedState.setValue(null);
                return Unit.INSTANCE;
            }
            default:
                this.pager.updateEntry(this.page, PinnedRomInfo.Companion.withDisplayMediaType(this.category, mediaType), "widgets");
                this.selectedState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
