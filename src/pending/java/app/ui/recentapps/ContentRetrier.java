/*
 * Two-argument restart callback that calls one of eight parameterless composables again with the
 * given Composer. The kind fixed at construction selects which one. Kinds 0 and 1 are the
 * recent-apps loading and empty states, kinds 2 to 6 are other screens' pieces, and any other kind
 * is the markdown empty line. The second argument is only cast and never read. The stored
 * changedFlags field supplies the flags passed on instead.
 */
package app.ui.recentapps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.compose.RssEmptyStatesKt;
import app.ui.components.ShadeNotificationsPage;
import app.ui.components.ShadeNowPlayingPageKt;
import app.ui.components.WhatsNewComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRetrier implements Function2 {
    public int changedFlags;
    public final int kind;

    public ContentRetrier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The flags are read once before the switch. Each branch ORs in 1, setting the lowest bit,
        // and passes the result through updateChangedFlags so the called composable runs rather
        // than skips.
        int changedFlags = this.changedFlags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                RecentAppsContentKt.LoadingContent(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 1:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                RecentAppsContentKt.EmptyStateContent(composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 2:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).getClass();
                RssEmptyStatesKt.EmptyRssState(composer3, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 3:
                Composer composer4 = (Composer) p0;
                ((Integer) p1).getClass();
                ShadeNotificationsPage.shadeActionTilesRow(composer4, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 4:
                Composer composer5 = (Composer) p0;
                ((Integer) p1).getClass();
                ShadeNowPlayingPageKt.artworkGradientScrim(composer5, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 5:
                Composer composer6 = (Composer) p0;
                ((Integer) p1).getClass();
                ShadeNowPlayingPageKt.artworkPlaceholder(composer6, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 6:
                Composer composer7 = (Composer) p0;
                ((Integer) p1).getClass();
                ShadeNowPlayingPageKt.nothingPlayingLabel(composer7, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            // Every kind outside 0 to 6 lands here, not only 7.
            default:
                Composer composer8 = (Composer) p0;
                ((Integer) p1).getClass();
                WhatsNewComponents.MarkdownEmptyLine(composer8, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
