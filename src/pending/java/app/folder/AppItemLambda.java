/*
 * Reruns WidgetItemKt.WidgetItem as a restart lambda. invoke treats its first argument as the
 * Composer, ignores the second, passes the stored fields through in order, and returns Unit.
 */
package app.folder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.coroutines.ColorScheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import widget.model.WidgetInfo;

import kotlin.Unit;

public final class AppItemLambda implements Function2 {
    public int flags;
    public WidgetInfo state;
    public Modifier modifier;
    public ColorScheme viewModel;
    public Function2 content;
    public Function1 onClick;
    public boolean enabled;
    public boolean visible;
    public boolean selected;
    public int changedFlags;
    public Function0 onLongClick;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit viewModel = Unit.INSTANCE;
        // OR-ing 1 into the saved flags sets the force bit, so the rerun composes its body instead
        // of skipping it as unchanged.
        WidgetItemKt.WidgetItem(
                this.state,
                this.viewModel,
                this.flags,
                this.modifier,
                this.content,
                this.enabled,
                this.visible,
                this.onClick,
                this.onLongClick,
                this.selected,
                (Composer) obj,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1)
        );
        return viewModel;
    }
}
