package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.folder.AppItemKt;
import app.launcher.model2.AppInfo;
import app.library5.VideoPreviewSettings;

import deck.DeckScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import session.SearchStageState;

/**
 * Restart lambda of the composables that name it: kind 6 re-runs deck.DeckScreenKt.DeckTabContent,
 * kind 8 app.folder.AppItemKt.appItem, each with the arguments its creator stored and the changed
 * flags with bit 0 set, so the restarted call does not skip.
 */
public final class ComposeCallWrapper implements Function2 {
    public SearchStageState state;
    public VideoPreviewSettings preview;
    public int changed;
    public int defaults;
    public AppInfo appInfo;
    public int index;
    public Modifier modifier;
    public int changedFlags;
    public final int kind;

    public ComposeCallWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 6:
                DeckScreenKt.DeckTabContent(this.state, this.preview, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            case 8:
                AppItemKt.appItem(this.appInfo, this.index, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                throw new IllegalArgumentException("ComposeCallWrapper has no kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
