/*
 * Re-invocation lambda for the RSS article pane. It stores the pane's owner, list, map, enabled
 * flag, action callback, modifier and original changed flags. When Compose calls it with a
 * Composer, it reruns RssRouteKt.RssArticlePane with those same values. Both kind branches make
 * the identical call, and the incoming mask is unboxed but not otherwise used.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AudioVolumeContent implements Function2 {

    public FocusController owner;

    public List items;

    public Map map;

    public boolean enabled;

    public Function1 onAction;

    public Modifier modifier;

    public int flags;

    public final int kind;

    public AudioVolumeContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer compose = (Composer) arg0;
        int mask = ((Integer) arg1).intValue();
        switch (kind) {
            case 0: {
                FocusController holderRef = this.owner;
                List targetList = this.items;
                Map targetMap = this.map;
                boolean toggleOn = this.enabled;
                Function1 callback = this.onAction;
                Modifier lodMod = this.modifier;
                // OR-ing 1 sets the force bit before updateChangedFlags normalises the word, so
                // the rerun pane executes rather than being skipped. For example, stored flags 0
                // become 1.
                int changedBits = this.flags | 1;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits);
                RssRouteKt.RssArticlePane(holderRef, targetList, targetMap, toggleOn, callback, lodMod, compose, updatedFlags);
                break;
            }
            default: {
                FocusController holderRef = this.owner;
                List targetList = this.items;
                Map targetMap = this.map;
                boolean enabled = this.enabled;
                Function1 actonCallback = this.onAction;
                Modifier modifier = this.modifier;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RssRouteKt.RssArticlePane(holderRef, targetList, targetMap, enabled, actonCallback, modifier, compose, updatedFlags);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
