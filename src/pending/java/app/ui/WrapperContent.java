/*
 * Works as a restart callback that re-runs KonfettiEditorContent with the values stored in its
 * fields. It ignores the integer argument, apart from a cast that throws on null or non-Integer
 * values. All fields must be set before invoke, because they are passed on as they stand.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.konfetti.ConfettiConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WrapperContent implements Function2 {
    public boolean enabled;
    public int count;
    public boolean expanded;
    public ConfettiConfig model;
    public List list;
    public Function0 onClick;
    public Function0 onLongClick;
    public Function0 onDismiss;
    public int flags;

    @Override
    public final Object invoke(Object receiver, Object argument) {
        boolean enabled = this.enabled;
        int count = this.count;
        boolean expanded = this.expanded;

        Composer composer = (Composer) receiver;
        ((Integer) argument).getClass();
		// flags | 1 sets the lowest changed bit, which Compose uses to force this call to run
		// instead of skipping it.
		KonfettiEditorScreenKt.KonfettiEditorContent(enabled, count, expanded, model, list, onClick, onLongClick, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

}
