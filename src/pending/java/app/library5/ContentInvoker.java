/*
 * Restart callback that reruns NowVideoPlayer inside the stored box scope with the stored
 * repository, text, switches and state, taking the composer from its first argument and ignoring
 * the second; it always returns Unit.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.BoxScope;
import app.actions.GameVideosRepository;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentInvoker implements Function2 {
    public BoxScope scope;
    public GameVideosRepository repository;
    public String text;
    public boolean enabled;
    public boolean selected;
    public boolean focused;
    public StateHolder state;
    public boolean visible;
    public int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is set in the stored changed flags before updateChangedFlags adjusts them for this
        // rerun.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NowSceneVideo.NowVideoPlayer(this.scope, this.repository, this.text, this.enabled, this.selected, this.focused, this.state, this.visible, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
