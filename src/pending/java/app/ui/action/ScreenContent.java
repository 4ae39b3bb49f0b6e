/*
 * Function2 that captures every argument of ScreenComposables.screenContent, nineteen values plus
 * three changed-flag masks, and replays that call when invoked with a Composer. Every field is
 * final and set once in the constructor. invoke copies the fields into locals, adjusts the masks
 * and passes everything on in the same order, returning Unit.
 */
package app.ui.action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.foundation.pager.PagerState;
import app.home.AppsSortOrder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    /**
     * Three masks are stored because screenContent takes three, and they are passed in this order
     * after the composer.
     */
    public final int changed;
    public final int changed2;
    public final int changed3;
    public final int flags;
    public final PagerState state;
    public final Modifier modifier;
    public final ImageVector icon;
    public final String title;
    public final Function0 onClick;
    public final ImageVector secondaryIcon;
    public final Function0 onSecondaryClick;
    public final FocusRequester firstFocus;
    public final FocusRequester secondFocus;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final AppsSortOrder sortOrder;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onDismiss;
    public final Function1 onChange;
    /**
     * color is carried as a raw long and passed through without change.
     */
    public final long color;
    public final Function0 onLongClick;

    /**
     * Arguments are positional and many share a type, such as six Function0 values, two
     * ImageVectors and two FocusRequesters; swapping two of the same type compiles but wires up
     * the wrong callback or icon.
     */
    public ScreenContent(int flags, PagerState state, Modifier modifier,
            ImageVector icon, String title,
            Function0 onClick, ImageVector secondaryIcon,
            Function0 onSecondaryClick, FocusRequester firstFocus,
            FocusRequester secondFocus, Function0 onFirstAction,
            Function0 onSecondAction, AppsSortOrder sortOrder,
            boolean enabled, boolean visible, Function0 onDismiss,
            Function1 onChange, long color, Function0 onLongClick,
            int changed, int changed2, int changed3) {
        this.flags = flags;
        this.state = state;
        this.modifier = modifier;
        this.icon = icon;
        this.title = title;
        this.onClick = onClick;
        this.secondaryIcon = secondaryIcon;
        this.onSecondaryClick = onSecondaryClick;
        this.firstFocus = firstFocus;
        this.secondFocus = secondFocus;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.sortOrder = sortOrder;
        this.enabled = enabled;
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.color = color;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a Composer and the second a Number, or these casts throw
        // before screenContent is called.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int flags = this.flags;
        PagerState filter = this.state;
        Modifier modifier = this.modifier;
        ImageVector primaryIcon = this.icon;
        String title = this.title;
        Function0 onClick = this.onClick;
        ImageVector secondaryIcon = this.secondaryIcon;
        Function0 onSecondaryClick = this.onSecondaryClick;
        FocusRequester firstFocus = this.firstFocus;
        FocusRequester secondFocus = this.secondFocus;
        Function0 onFirstAction = this.onFirstAction;
        Function0 onSecondAction = this.onSecondAction;
        AppsSortOrder sortOrder = this.sortOrder;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        Function0 onDismiss = this.onDismiss;
        Function1 onChange = this.onChange;
        long color = this.color;
        Function0 onLongClick = this.onLongClick;
        // Only the first mask gets bit 0 set before updateChangedFlags; the other two go through
        // it without that bit added.
        int _changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int _changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        int _changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changed3);

        // Arguments go out in constructor order, with the composer inserted between onLongClick
        // and the three masks.
        ScreenComposables.screenContent(flags, filter, modifier, primaryIcon, title, onClick,
                secondaryIcon, onSecondaryClick, firstFocus, secondFocus, onFirstAction,
                onSecondAction, sortOrder, enabled, visible, onDismiss, onChange, color,
                onLongClick, composer, _changed, _changed2, _changed3);

        return Unit.INSTANCE;
    }
}
