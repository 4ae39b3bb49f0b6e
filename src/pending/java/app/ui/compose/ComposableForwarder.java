/*
 * Calls ComposableCardContent.CardContent again with seventeen saved arguments, passed in the
 * order the fields are declared. The class has only the implicit constructor, so its creator must
 * assign every field before Compose invokes it with a Composer. The first flag word gets bit 0 set
 * before updateChangedFlags, and the second goes through as stored; the changed argument of invoke
 * is unboxed and ignored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.launcher.ImageLoader2;
import app.model2.AppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableForwarder implements Function2 {
    public AppInfo $state;
    public FocusRequester $focusRequester;
    public float $startPadding;
    public float $endPadding;
    public Function2 $content;
    public Function0 $onClick;
    public Function0 $onLongClick;
    public Function0 $onDoubleClick;
    /**
     * onItemClick, onItemDrag, onItemDismiss and onHover lack the $ prefix but are passed just
     * like the others, in field order.
     */
    public Function0 onItemClick;
    public boolean $selected;
    public float $elevation;
    public Function0 onItemDrag;
    public Function0 onItemDismiss;
    public ImageLoader2 $imageLoader;
    public boolean $itemEnabled;
    public Function2 $iconContent;
    public Function0 onHover;
    public int $$changed;
    public int $$changed1;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every field is copied into a local first, and the locals are what the call receives.
        AppInfo state = this.$state;
        FocusRequester focusRequester = this.$focusRequester;
        float startPadding = this.$startPadding;
        float endPadding = this.$endPadding;
        Function2 content = this.$content;
        Function0 onClick = this.$onClick;
        Function0 onLongClick = this.$onLongClick;
        Function0 onDoubleClick = this.$onDoubleClick;
        Function0 onItemClick = this.onItemClick;
        boolean selected = this.$selected;
        float elevation = this.$elevation;
        Function0 onItemDrag = this.onItemDrag;
        Function0 onItemDismiss = this.onItemDismiss;
        ImageLoader2 imageLoader = this.$imageLoader;
        boolean itemEnabled = this.$itemEnabled;
        Function2 iconContent = this.$iconContent;
        Function0 onHover = this.onHover;
        int changed = this.$$changed;
        int changed1 = this.$$changed1;
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        ComposableCardContent.CardContent(state, focusRequester, startPadding, endPadding, content, onClick, onLongClick, onDoubleClick, onItemClick, selected, elevation, onItemDrag, onItemDismiss, imageLoader, itemEnabled, iconContent, onHover, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
