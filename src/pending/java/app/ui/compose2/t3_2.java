/*
 * Hosts composition view f in a dialog window and reconfigures that window on each call to c. c
 * stores the callback, properties and long value, chooses the secure flag from the properties'
 * policy, mirrors the layout direction onto f, fills the parent in both dimensions and sets the
 * soft input mode. When the base dialog reports a touch as handled, callback b runs. cancel has an
 * empty body, so cancel requests do nothing. e must be set before c, because its root view
 * supplies the inherited secure flag.
 */
package app.ui.compose2;

import kotlin.NoWhenBranchMatchedException;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewRootForInspector;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.SecureFlagPolicy;
import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentDialog;

/**
 * Dialog that hosts a composition view and runs a callback when it handles a touch event.
 */
public final class t3_2 extends ComponentDialog implements ViewRootForInspector {
    public Function0 b;
    public j4 c;
    public long d;
    public View e;
    public o3_2 f;

    public t3_2(ContextThemeWrapper wrapper, int themeResId) {
        super(wrapper, themeResId);
    }

    public final void c(Function0 callback, j4 properties, long value, LayoutDirection direction) {
        this.b = callback;
        c = properties;
        this.d = value;
        SecureFlagPolicy policy = properties.a;
        ViewGroup.LayoutParams layoutParams = e.getRootView().getLayoutParams();
        WindowManager.LayoutParams params;
        if (layoutParams instanceof WindowManager.LayoutParams) {
            params = (WindowManager.LayoutParams) layoutParams;
        } else {
            params = null;
        }
        int layoutDirection = 1;
        // By default the secure flag is inherited from the root view's window.
        int secure = params != null && (params.flags & 0x2000) != 0 ? 1 : 0;
        // SecureOff and SecureOn override the inherited value, while Inherit keeps it.
        switch (policy) {
            case SecureOff:
                secure = 0;
                break;
            case SecureOn:
                secure = 1;
                break;
            case Inherit:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Window window = getWindow();
        // The mask 8192 limits the change to that one bit. -8193 is its complement, so under the
        // mask it clears the bit.
        window.setFlags(secure != 0 ? 8192 : -8193, 8192);
        View view = this.f;
        switch (direction) {
            case Ltr:
                // layoutDirection starts at 1 and only Ltr lowers it to 0, so Rtl keeps 1.
                layoutDirection = 0;
                break;
            case Rtl:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        view.setLayoutDirection(layoutDirection);
        Window layoutWindow = getWindow();
        if (layoutWindow != null) {
            layoutWindow.setLayout(-1, -1);
        }
        Window inputWindow = getWindow();
        if (inputWindow != null) {
            inputWindow.setSoftInputMode(48);
        }
    }

    @Override
    public final void cancel() {}

    @Override
    public final AbstractComposeView getSubCompositionView() {
        return f;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // b runs after the base handling, and only when that handling returned true.
        boolean handled = super.onTouchEvent(event);
        if (handled) {
            b.invoke();
        }
        return handled;
    }
}
