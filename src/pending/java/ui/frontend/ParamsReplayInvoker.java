/*
 * Restart lambda that calls SystemGrid again with the thirteen arguments captured when it was
 * first composed. It also passes two changed masks, the first forced so the restarted call
 * recomposes. Each field maps to one parameter in the order shown.
 */
package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.prefs.ColumnConfig;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsReplayInvoker implements Function2 {
    public List items$field;
    public boolean enabled$field;
    public ColumnConfig state$field;
    public Modifier modifier$field;
    public int startIndex$field;
    public Object firstFocus$field;
    public boolean showLabels$field;
    public Map checkedItems$field;
    public String emptyText$field;
    public int $$changed$field;
    public int $$changed1$field;
    /**
     * Passed in the slot after emptyText$field and before the three callbacks, not with the
     * trailing masks.
     */
    public int $$default$field;
    public Function1 onClick$field;
    public Function1 onSelect$field;
    public Function1 onSeen$field;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // $$changed$field gets the force bit, and $$changed1$field covers the parameters beyond
        // the first mask.
        SystemGridKt.SystemGrid(this.items$field, this.enabled$field, this.state$field, this.modifier$field, this.startIndex$field, this.firstFocus$field, this.showLabels$field, this.checkedItems$field, this.emptyText$field, this.$$default$field, this.onClick$field, this.onSelect$field, this.onSeen$field, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$field | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1$field));
        return Unit.INSTANCE;
    }
}
