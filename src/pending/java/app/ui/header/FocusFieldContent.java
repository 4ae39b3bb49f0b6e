/*
 * Replays a CanvasFolderSheets.FocusField call. The constructor captures all nineteen FocusField
 * arguments plus three changed-flag words. Each invoke then repeats the call with the Composer it
 * receives and the values captured at construction. To draw with different arguments, a new
 * instance has to be built.
 */
package app.ui.header;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;

import animation.AnimationState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.coroutines.ToggleViewModel;

import kotlin.Unit;

/**
 * Every field is final and set once in the constructor, so one instance always forwards the same
 * arguments and flag words.
 */
public final class FocusFieldContent implements Function2 {
    public final int variant;
    public final AnimationState animationState;
    public final Modifier modifier;
    public final ImageVector icon;
    public final String label;
    public final Function0 onIconClick;
    public final ImageVector trailingIcon;
    public final Function0 onTrailingIconClick;
    public final FocusRequester focusRequester;
    public final FocusRequester secondFocusRequester;
    public final Function0 onPrevious;
    public final Function0 onNext;
    public final ToggleViewModel toggleViewModel;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final Function1 onChange;
    public final long color;
    public final Function0 onDismiss;
    /**
     * First of three flag words handed to FocusField; only this one gets its lowest bit set in
     * invoke.
     */
    public final int changed;
    /**
     * This word and changed2 go through updateChangedFlags in invoke without extra bits.
     */
    public final int changed1;
    public final int changed2;

    /**
     * The argument order must match FocusField's parameter order. Several neighbouring parameters
     * share a type (Function0, FocusRequester, ImageVector), so a swap still compiles but routes
     * callbacks to the wrong slot.
     */
    public FocusFieldContent(int variant, AnimationState animationState, Modifier modifier, ImageVector icon, String label, Function0 onIconClick, ImageVector trailingIcon, Function0 onTrailingIconClick, FocusRequester focusRequester, FocusRequester secondFocusRequester, Function0 onPrevious, Function0 onNext, ToggleViewModel toggleViewModel, boolean enabled, boolean selected, Function0 onClick, Function1 onChange, long color, Function0 onDismiss, int changed, int changed1, int changed2) {
        this.variant = variant;
        this.animationState = animationState;
        this.modifier = modifier;
        this.icon = icon;
        this.label = label;
        this.onIconClick = onIconClick;
        this.trailingIcon = trailingIcon;
        this.onTrailingIconClick = onTrailingIconClick;
        this.focusRequester = focusRequester;
        this.secondFocusRequester = secondFocusRequester;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.toggleViewModel = toggleViewModel;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.onChange = onChange;
        this.color = color;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * The Composer arrives as the first argument; anything else fails the cast with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 1 is ORed into the first word only; the other two words are adjusted by
        // updateChangedFlags exactly as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // Arguments go in constructor order, followed by the Composer and the three adjusted flag
        // words; the second invoke argument is not used.
        CanvasFolderSheets.FocusField(this.variant, this.animationState, this.modifier, this.icon, this.label, this.onIconClick, this.trailingIcon, this.onTrailingIconClick, this.focusRequester, this.secondFocusRequester, this.onPrevious, this.onNext, this.toggleViewModel, this.enabled, this.selected, this.onClick, this.onChange, this.color, this.onDismiss, composer, updateChangedFlags, updateChangedFlags1, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
