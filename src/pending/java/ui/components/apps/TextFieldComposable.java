package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import launcher.ImageStyle;
import app.launcher.model2.AppInfo;
import kotlin.Unit;

/**
 * Restart lambda for EditorStateSource.textField. It replays the call with the captured fields in
 * the same parameter order.
 */
public final class TextFieldComposable implements jc.e_2 {
    public AppInfo item;
    public FocusRequester focusRequester;
    public float startX;
    public float startY;
    public jc.e_2 onSwipe;
    public jc.a_2 onLeft;
    public jc.a_2 onRight;
    public jc.a_2 onTop;
    public jc.a_2 onBottom;
    public boolean enabled;
    public float radius;
    public jc.a_2 onShow;
    public jc.a_2 onHide;
    public ImageStyle style;
    public boolean visible;
    public jc.e_2 onChange;
    public jc.a_2 onDismiss;
    public int changedFlags;
    public int changedFlags2;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        AppInfo item = this.item;
        FocusRequester focusRequester = this.focusRequester;
        float startX = this.startX;
        float startY = this.startY;
        jc.e_2 onSwipe = this.onSwipe;
        jc.a_2 onLeft = this.onLeft;
        jc.a_2 onRight = this.onRight;
        jc.a_2 onTop = this.onTop;
        jc.a_2 onBottom = this.onBottom;
        boolean enabled = this.enabled;
        float radius = this.radius;
        jc.a_2 onShow = this.onShow;
        jc.a_2 onHide = this.onHide;
        ImageStyle style = this.style;
        boolean visible = this.visible;
        jc.e_2 onChange = this.onChange;
        jc.a_2 onDismiss = this.onDismiss;
        int changedFlags = this.changedFlags;
        int changedFlags2 = this.changedFlags2;
        // The Integer argument is only checked for type and null; its value is ignored.
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // changedFlags | 1 sets the force bit so the replay recomposes. changedFlags2 passes
        // through unchanged.
        EditorStateSource.textField(item, focusRequester, startX, startY, onSwipe, onLeft, onRight, onTop, onBottom,
                enabled, radius, onShow, onHide, style, visible, onChange, onDismiss, composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(changedFlags2));
        return Unit.INSTANCE;
    }
}
