/*
 * Calls ThemeCardsKt's group composable again with seven stored values and the composer passed to
 * invoke. Both the kind 0 branch and the default branch make the identical call, so kind does not
 * change what happens. The method always returns Unit.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** JarnThemeEsdeGroup 을 같은 인자로 다시 구성하는 람다. */
public final class SettingsLambda2 implements Function2 {
    /**
     * The fields items through content are passed, in declaration order, as the group's first six
     * arguments; state goes into the fourth slot.
     */
    public List items;
    public boolean enabled;
    public Function0 onClick;
    public OrderedMapHolder state;
    public Function1 onPositioned;
    public Function2 content;
    public int changedFlags;
    public final int kind;

    public SettingsLambda2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                List list = this.items;
                boolean isEnabled = this.enabled;
                Function0 clickHandler = this.onClick;
                OrderedMapHolder modifier = this.state;
                Function1 positionedHandler = this.onPositioned;
                Function2 groupContent = this.content;
                int flags = this.changedFlags;
                // The stored flags get their low bit set and are normalized by updateChangedFlags,
                // so the group is not skipped on this replay.
                ThemeCardsKt.JarnThemeEsdeGroup(list, isEnabled, clickHandler, modifier, positionedHandler, groupContent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            default:
                List list2 = this.items;
                boolean isEnabled2 = this.enabled;
                Function0 clickHandler2 = this.onClick;
                OrderedMapHolder modifier2 = this.state;
                Function1 positionedHandler2 = this.onPositioned;
                Function2 groupContent2 = this.content;
                int flags2 = this.changedFlags;
                ThemeCardsKt.JarnThemeEsdeGroup(list2, isEnabled2, clickHandler2, modifier2, positionedHandler2, groupContent2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
