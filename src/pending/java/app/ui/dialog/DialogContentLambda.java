/*
 * Restart lambda shared by three composables, with kind choosing the target. Kind 0 re-runs
 * CreateFolderDialog, kind 1 re-runs FocusableTileItem, and any other value re-runs
 * LibraryCardFileSide. Its untyped fields are reused per kind, so one field carries different
 * arguments depending on kind. Each branch casts the fields back and calls its target with the
 * composer supplied at invoke time.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.frontend.FocusableTileLayoutKt;
import app.library5.LibraryCardFileRailKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function7;

public final class DialogContentLambda implements Function2 {
    public Object items;
    public Function onConfirm;
    public int index;
    public Object map;
    public int flags;
    public int changedFlags;
    public Function onDismiss;
    public Object title;
    /**
     * Fixed at construction. The fields must be filled to match it, because a mismatch fails with
     * ClassCastException at the first cast.
     */
    public final int kind;

    public DialogContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (kind) {
            case 0:
                // Restarts CreateFolderDialog
                List folders = (List) (this.items);
                Function0 onConfirm = (Function0) (this.onConfirm);
                int changedFlag = this.index;
                List apps = (List) (this.map);
                String title = (String) (this.title);
                Function0 onDismiss = (Function0) (this.onDismiss);
                int updatedChanges = this.flags;
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) flagsObj).intValue();
                CreateFolderDialogKt.CreateFolderDialog(
                    folders, onConfirm, changedFlag, apps,
                    title, onDismiss,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(updatedChanges | 1),
                    changedFlags
                );
                break;
            case 1:
                // Restarts FocusableTileItem
                int pageIdx = this.index;
                Object backdropData = this.items;
                Map icons = (Map) (this.map);
                int cornerRadiusPx = this.flags;
                Function1 countPageState = (Function1) (this.onConfirm);
                Function1 onFolderClick = (Function1) (this.onDismiss);
                Function7 strokeStyle = (Function7) (this.title);
                int isFirst = this.changedFlags;
                Composer composer2 = (Composer) composerObj;
                int changedFlag2 = ((Integer) flagsObj).intValue();
                FocusableTileLayoutKt.FocusableTileItem(
                    pageIdx, backdropData, icons, cornerRadiusPx,
                    countPageState, onFolderClick, strokeStyle,
                    composer2,
                    RecomposeScopeImplKt.updateChangedFlags(isFirst | 1)
                );
                break;
            default:
                // Restarts LibraryCardFileSide
                String kind = (String) (this.title);
                int fileCount = this.index;
                int mediaType = this.flags;
                Function0 onAddFile = (Function0) (this.onConfirm);
                Function0 onRemoveFile = (Function0) (this.onDismiss);
                Modifier modifier = (Modifier) (this.items);
                Function4 fileItem = (Function4) (this.map);
                int elementKey = this.changedFlags;
                Composer composerRef = (Composer) composerObj;
                int flagsRef = ((Integer) flagsObj).intValue();
                LibraryCardFileRailKt.LibraryCardFileSide(
                    kind, fileCount, mediaType,
                    onAddFile, onRemoveFile,
                    modifier, fileItem,
                    composerRef,
                    RecomposeScopeImplKt.updateChangedFlags(elementKey | 1)
                );
                break;
        }
        return Unit.INSTANCE;
    }
}
