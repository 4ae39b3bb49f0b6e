/*
 * Acts as a restart callback that re-invokes one of two list composables with stored items and a
 * per-item callback. Kind 0 re-runs themeIssuesEffect, and any other kind re-runs
 * StacksBoxSwatchGrid with the same three inputs. items, content and changedFlags must be set
 * before invoke runs.
 */
package app.theme3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import app.library5.StacksBoxColorRowsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ListComposableLambda implements Function2 {
    public int changedFlags;
    public Function1 content;
    /**
     * Passed on as stored: invoke neither copies nor checks the list.
     */
    public ArrayList items;
    public final int kind;

    public ListComposableLambda(int i) {
        this.kind = i;
    }

    public final Object invoke(Object obj, final Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ArrayList arrayList = this.items;
                Function1 function1 = this.content;
                // The stored mask gets its lowest bit, the force flag, and is normalized before
                // reuse, the same way in both branches.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                JarnThemeLayoutKt.themeIssuesEffect(arrayList, function1, (Composer) obj, updateChangedFlags);
                break;
            default:
                ArrayList arrayList2 = this.items;
                Function1 function12 = this.content;
                final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StacksBoxColorRowsKt.StacksBoxSwatchGrid(arrayList2, function12, (Composer) obj, updateChangedFlags2);
                break;
        }
        return unit;
    }
}
