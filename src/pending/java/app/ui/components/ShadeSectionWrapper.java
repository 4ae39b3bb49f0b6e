/*
 * Calls QwertyAlphabetKeyboard again with the captured lists, query, two flags, selection map and
 * callbacks, forwarding the given composer. Only changedFlags, with its lowest bit set, carries
 * change information; the change argument given to invoke is only cast.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

public final class ShadeSectionWrapper implements Function2 {
    public List items;
    public List suggestions;
    public List history;
    public String query;
    public boolean isActive;
    public boolean isLoading;
    public Function1 onQueryChange;
    public SnapshotStateMap selectionState;
    public Function1 onSelect;
    public Function0 onSectionClose;
    /**
     * The only mask passed here. Unlike the keypad wrapper, there is no second changed mask and no
     * defaults mask.
     */
    public int changedFlags;  // $changed

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        QwertyKeyboardKt.QwertyAlphabetKeyboard(
            items,
            suggestions,
            history,
            query,
            isActive,
            isLoading,
            onQueryChange,
            selectionState,
            onSelect,
            onSectionClose,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );

        return Unit.INSTANCE;
    }
}
