/*
 * Re-invocation lambda for four collection-management composables that share one signature, taking
 * a collection, sheet data, composer and flags. kind picks the target: 0 the delete dialog, 1 the
 * menu sheet, 2 the image rows, and any other value the rename sheet. The saved flags are passed
 * on with bit 1 set through updateChangedFlags.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableActionLambda implements Function2 {
    public final int kind;
    public JarnCollection item;
    public DataSheetData state;
    public int flags;

    public ComposableActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            // Case order here does not matter; only the kind value selects the branch.
            case 2:
                JarnCollection jarnCollection = this.item;
                DataSheetData dataSheetData3 = this.state;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                LibraryCollectionManageKt.CollectionImageRows(jarnCollection, dataSheetData3, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 1:
                JarnCollection jarnCollection2 = this.item;
                DataSheetData dataSheetData2 = this.state;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                LibraryCollectionManageKt.CollectionMenuSheet(jarnCollection2, dataSheetData2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 0:
                JarnCollection jarnCollection3 = this.item;
                DataSheetData sheetData = this.state;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                LibraryCollectionManageKt.CollectionDeleteDialog(jarnCollection3, sheetData, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Every kind other than 0, 1 or 2 lands here, so an unexpected kind silently shows the
            // rename sheet.
            default:
                JarnCollection item = this.item;
                DataSheetData state = this.state;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                LibraryCollectionManageKt.CollectionRenameSheet(item, state, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
