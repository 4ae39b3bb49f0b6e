/*
 * A two-argument composable body that ignores its int argument and calls one of three dialogs
 * again with the captured fields. Variant 0 calls the home tab selection dialog, variant 1 the
 * tabs dialog, and any other variant the folder contents dialog.
 */
package ui.components.dialog;

import app.ui.dialog.TabsDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

public final class WidgetDialogComposable implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public WidgetDialogComposable(int id) {
        this.variant = id;
    }
    /**
     * The Object fields change type by variant. Variants 0 and 1 cast them to callbacks and a
     * Modifier, while the default variant casts them to strings, a list and an Integer.
     */
    public Object onFirst;
    public Object onSecond;
    public Object onThird;
    public kotlin.jvm.functions.Function0 onDismiss;
    public List items;
    public Object onConfirm;
    public Object onSelect;
    public int widthPx;
    public int heightPx;
    public Object modifier;
    public int changedFlags;
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
            {
                int width = this.widthPx;
                int height = this.heightPx;
                Modifier modifier = (Modifier) this.modifier;
                kotlin.jvm.functions.Function1 firstField = (kotlin.jvm.functions.Function1) this.onFirst;
                kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
                kotlin.jvm.functions.Function1 secondField = (kotlin.jvm.functions.Function1) this.onSecond;
                kotlin.jvm.functions.Function1 thirdField = (kotlin.jvm.functions.Function1) this.onThird;
                List items = this.items;
                kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) this.onConfirm;
                kotlin.jvm.functions.Function3 onSelect = (kotlin.jvm.functions.Function3) this.onSelect;
                int flags = this.changedFlags;
                Composer composer = (Composer) p1;

                // widthPx and heightPx go in as the first two int arguments, and the low bit is
                // set on the change flags so the call counts as forced.
                TabsDialogKt.HomeTabSelectionDialog(width, height, modifier, firstField, onDismiss, secondField, thirdField, items, onAction, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1:
            {
                int width = this.widthPx;
                int height = this.heightPx;
                Modifier modifier = (Modifier) this.modifier;
                kotlin.jvm.functions.Function1 firstField = (kotlin.jvm.functions.Function1) this.onFirst;
                kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
                kotlin.jvm.functions.Function1 secondField = (kotlin.jvm.functions.Function1) this.onSecond;
                kotlin.jvm.functions.Function1 thirdField = (kotlin.jvm.functions.Function1) this.onThird;
                List items = this.items;
                kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) this.onConfirm;
                kotlin.jvm.functions.Function3 onSelect = (kotlin.jvm.functions.Function3) this.onSelect;
                int flags = this.changedFlags;
                Composer composer = (Composer) p1;

                // The arguments are the same as in variant 0, and only the dialog that is called
                // differs.
                TabsDialogKt.TabsDialog(width, height, modifier, firstField, onDismiss, secondField, thirdField, items, onAction, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            default:
            {
                // Here modifier holds a String and onFirst holds an ArrayList, so these fields
                // must be filled by code that builds this variant.
                String context = (String) this.modifier;
                ArrayList folderOptionNote = (ArrayList) this.onFirst;
                String widgetSize = (String) this.onSecond;
                int widthPx = this.widthPx;
                List sizeOptions = this.items;
                String desiredSize = (String) this.onThird;
                Integer desiredColumns = (Integer) this.onConfirm;
                String desiredRows = (String) this.onSelect;
                kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
                int heightPx = this.heightPx;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) p1;

                // Unlike the other variants, this call passes two int flag arguments after the
                // composer, built from heightPx and changedFlags.
                FolderContentsDialogKt.FolderContentsDialog(
                        context,
                        folderOptionNote,
                        widgetSize,
                        widthPx,
                        sizeOptions,
                        desiredSize,
                        desiredColumns,
                        desiredRows,
                        onDismiss,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(heightPx | 1),
                        changedFlags
                );
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
