/*
 * Re-runs SettingsComponents.marqueeSizeSetting with fifteen stored values and two flag words when
 * a composer invokes it, ignoring the second argument.
 */
package esde.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composer callback that calls the marquee size setting again with the
 * stored arguments.
 */
public final class ComposableInvokeAdapterF implements Function2 {

    public int firstInt;
    public int count;
    public int total;
    public int changedFlags;
    public String title;
    public String message;
    public String label;
    public String path;
    public String detail;
    public Function1 onConfirm;
    public Function1 onCancel;
    public Function0 onDismiss;
    public int secondInt;
    public int thirdInt;
    public int fourthInt;
    public int fifthInt;
    /**
     * The call takes two flag words. changedFlags gets bit 0 set to force execution before
     * updateChangedFlags. changedFlagsExtra goes through updateChangedFlags without that bit.
     */
    public int changedFlagsExtra;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The five ints follow the callbacks in the order firstInt to fifthInt, not in field
        // declaration order.
        SettingsComponents.marqueeSizeSetting((String) title, (String) message, (int) count, (int) total, (String) label, (String) path, (String) detail, onConfirm, onCancel, onDismiss, (int) firstInt, (int) secondInt, (int) thirdInt, (int) fourthInt, (int) fifthInt, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlagsExtra));
        return Unit.INSTANCE;
    }
}
