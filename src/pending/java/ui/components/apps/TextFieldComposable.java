/*
 * Re-runs EditorStateSource.textField with seventeen arguments stored in its fields, using the
 * Composer from the first argument. The boxed Integer second argument is only null-checked. Every
 * field must be set before Compose invokes the instance. The two stored change-flag words go
 * through updateChangedFlags, and the first also gets bit 0 set.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import launcher.ImageStyle;
import app.launcher.model2.AppInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextFieldComposable implements Function2 {
    public AppInfo item;
    public FocusRequester focusRequester;
    public float startX;
    public float startY;
    public Function2 onSwipe;
    public Function0 onLeft;
    public Function0 onRight;
    public Function0 onTop;
    public Function0 onBottom;
    public boolean enabled;
    public float radius;
    public Function0 onShow;
    public Function0 onHide;
    public ImageStyle style;
    public boolean visible;
    public Function2 onChange;
    public Function0 onDismiss;
    /**
     * First change-flag word; bit 0 is ORed in before it is passed on.
     */
    public int changedFlags;
    /**
     * Second change-flag word, passed through updateChangedFlags as it is.
     */
    public int changedFlags2;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        AppInfo item = this.item;
        FocusRequester focusRequester = this.focusRequester;
        float startX = this.startX;
        float startY = this.startY;
        Function2 onSwipe = this.onSwipe;
        Function0 onLeft = this.onLeft;
        Function0 onRight = this.onRight;
        Function0 onTop = this.onTop;
        Function0 onBottom = this.onBottom;
        boolean enabled = this.enabled;
        float radius = this.radius;
        Function0 onShow = this.onShow;
        Function0 onHide = this.onHide;
        ImageStyle style = this.style;
        boolean visible = this.visible;
        Function2 onChange = this.onChange;
        Function0 onDismiss = this.onDismiss;
        int changedFlags = this.changedFlags;
        int changedFlags2 = this.changedFlags2;
        // The cast throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // Arguments are passed in field order, from item through onDismiss, followed by the
        // composer and the two adjusted flag words.
        EditorStateSource.textField(item, focusRequester, startX, startY, onSwipe, onLeft, onRight, onTop, onBottom,
                enabled, radius, onShow, onHide, style, visible, onChange, onDismiss, composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(changedFlags2));
        return Unit.INSTANCE;
    }
}
