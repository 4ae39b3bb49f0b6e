package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.launcher.ImageLoader2;
import app.model2.AppInfo;
import kotlin.Unit;

/**
 * Restart lambda for ComposableCardContent.CardContent. There is no constructor and every field is
 * passed on, so all public fields must be set before invoke.
 */
public final class ComposableForwarder implements t8.e_2 {
    public AppInfo $state;
    public FocusRequester $focusRequester;
    public float $startPadding;
    public float $endPadding;
    public t8.e_2 $content;
    public t8.a_2 $onClick;
    public t8.a_2 $onLongClick;
    public t8.a_2 $onDoubleClick;
    public t8.a_2 onItemClick;
    public boolean $selected;
    public float $elevation;
    public t8.a_2 onItemDrag;
    public t8.a_2 onItemDismiss;
    public ImageLoader2 $imageLoader;
    public boolean $itemEnabled;
    public t8.e_2 $iconContent;
    public t8.a_2 onHover;
    public int $$changed;
    public int $$changed1;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        AppInfo state = this.$state;
        FocusRequester focusRequester = this.$focusRequester;
        float startPadding = this.$startPadding;
        float endPadding = this.$endPadding;
        t8.e_2 content = this.$content;
        t8.a_2 onClick = this.$onClick;
        t8.a_2 onLongClick = this.$onLongClick;
        t8.a_2 onDoubleClick = this.$onDoubleClick;
        t8.a_2 onItemClick = this.onItemClick;
        boolean selected = this.$selected;
        float elevation = this.$elevation;
        t8.a_2 onItemDrag = this.onItemDrag;
        t8.a_2 onItemDismiss = this.onItemDismiss;
        ImageLoader2 imageLoader = this.$imageLoader;
        boolean itemEnabled = this.$itemEnabled;
        t8.e_2 iconContent = this.$iconContent;
        t8.a_2 onHover = this.onHover;
        int changed = this.$$changed;
        int changed1 = this.$$changed1;
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Only the first flags word gets bit 0 set. $$changed1 holds the flags for the later
        // parameters and is passed through updateChangedFlags without that bit. changedArg is
        // unboxed and ignored.
        ComposableCardContent.CardContent(state, focusRequester, startPadding, endPadding, content, onClick, onLongClick, onDoubleClick, onItemClick, selected, elevation, onItemDrag, onItemDismiss, imageLoader, itemEnabled, iconContent, onHover, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
