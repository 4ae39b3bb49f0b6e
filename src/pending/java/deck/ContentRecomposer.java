/*
 * Restarts one of two now-playing composables with the arguments captured from its earlier call.
 * Kind 0 re-runs NowPlayingContent and any other kind re-runs NowPlayingDetails, both with the
 * saved flags plus bit 0.
 */
package deck;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.library5.JarnLibraryGame;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposer implements Function2 {
    public NowPlayingSession model;
    public JarnLibraryGame theme;
    public float alpha;
    public NowPlayingStyle style;
    public long color;
    public int flags;
    /**
     * Its type depends on kind: it must hold a TouchTimer for kind 0 and a Modifier otherwise, or
     * the cast in invoke throws ClassCastException.
     */
    public Object extra;
    public final int kind;

    public ContentRecomposer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                NowPlayingPage.NowPlayingContent(this.model, this.theme, this.alpha, this.style, this.color, (TouchTimer) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                NowPlayingPage.NowPlayingDetails(this.model, this.theme, this.alpha, this.style, this.color, (Modifier) this.extra, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
