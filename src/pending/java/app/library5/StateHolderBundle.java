/*
 * Holds five Function1 callbacks. stateHolder is always a new LambdaAdapter made by the
 * constructor, and the other four come from the arguments. The bits 2, 4, 8 and 16 of i each
 * replace the matching argument with null.
 */
package app.library5;

import app.canvas.LambdaAdapter;
import app.gesture2.MappingFunction;
import app.obsanix.ImageLoadCallback;
import app.ui.dispatch.SwitchingCallback;
import app.ui2.DismissHandler;

import kotlin.jvm.functions.Function1;

public final class StateHolderBundle {
    public final Function1 stateHolder;
    public final Function1 onChange;
    public final Function1 onSave;
    public final Function1 onDelete;
    public final Function1 onDismiss;

    public StateHolderBundle(MappingFunction mappingFunction, SwitchingCallback switchingCallback, ImageLoadCallback imageLoadCallback, DismissHandler dismissHandler, int i) {
        LambdaAdapter stateHolder = new LambdaAdapter(12);
        // For example, i=6 nulls mappingFunction and switchingCallback and keeps the other two;
        // bit 1 has no effect because stateHolder never comes from an argument.
        mappingFunction = (i & 2) != 0 ? null : mappingFunction;
        switchingCallback = (i & 4) != 0 ? null : switchingCallback;
        imageLoadCallback = (i & 8) != 0 ? null : imageLoadCallback;
        dismissHandler = (i & 16) != 0 ? null : dismissHandler;
        this.stateHolder = stateHolder;
        this.onChange = mappingFunction;
        this.onSave = switchingCallback;
        this.onDelete = imageLoadCallback;
        this.onDismiss = dismissHandler;
    }
}
