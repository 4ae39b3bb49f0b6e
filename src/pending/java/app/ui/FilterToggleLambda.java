/*
 * Toggles one entry in a ButtonStores filter. It removes the entry when enabledState reads true
 * and adds it otherwise. Case 0 takes a MarqueePressShortcut and converts it with
 * AppUtils.toActionType, while every other case takes a String id. The filter and enabledState
 * fields must be set before invoke, and the state is only read here, never written.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import app.esde.AppUtils;
import app.jingle.model.MarqueePressShortcut;
import app.launcher4.ButtonStores;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterToggleLambda implements Function1 {
    public ButtonStores filter;
    public MutableState enabledState;
    public final int caseIndex;

    public FilterToggleLambda(int i) {
        this.caseIndex = i;
    }

    private Object toggleShortcut(MarqueePressShortcut androidPressedActionEntry) {
        // enabledState must hold a Boolean, because a null value would throw when it is unboxed.
        if (((Boolean) this.enabledState.getValue())) {
            this.filter.removeAction(AppUtils.toActionType(androidPressedActionEntry));
        } else {
            this.filter.addAction(AppUtils.toActionType(androidPressedActionEntry));
        }
        return Unit.INSTANCE;
    }

    private Object toggleId(String id) {
        if (((Boolean) this.enabledState.getValue())) {
            this.filter.removeById(id);
        } else {
            this.filter.addById(id);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return toggleShortcut((MarqueePressShortcut) obj);
            default:
                return toggleId((String) obj);
        }
    }
}
