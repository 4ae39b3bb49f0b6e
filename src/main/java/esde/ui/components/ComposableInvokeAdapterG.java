/*
 * Re-runs one of two setting-row composables with arguments held in its fields, as the restart
 * callback a composer calls with itself and a flags value that this code ignores. Variant 0 calls
 * iconToggleSetting and any other variant calls valueRow. Both get the same title, text, onClick,
 * booleans and extraInt.
 */
package esde.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.editor.JarnRowsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composer callback that calls one of two setting rows again with the stored
 * arguments, chosen by {@code variant}.
 */
public final class ComposableInvokeAdapterG implements Function2 {

    /**
     * modifier, label and content hold different types per variant. Variant 0 needs a Function1,
     * an ImageVector and a Boolean; the other variants need a Modifier, a String and a Function2.
     * A mismatch throws ClassCastException on invoke.
     */
    public Object modifier;
    public Object label;
    public Object content;
    public String title;
    public String text;
    public Function0 onClick;
    public boolean enabled;
    public boolean checked;
    public int changedFlags;
    public int extraInt;
    public final int variant;

    public ComposableInvokeAdapterG(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                // OR-ing 1 into the stored flags sets bit 0, which shouldExecute reads as the
                // force bit, so the re-run is not skipped. extraInt is passed on unchanged.
                SettingsComponents.iconToggleSetting((String) title, (String) text, (boolean) enabled, (Function1) modifier, (boolean) checked, onClick, (ImageVector) label, (Boolean) content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraInt);
                break;
            }
            default: {
                JarnRowsKt.valueRow((String) title, (String) text, onClick, (Modifier) modifier, (String) label, (boolean) enabled, (boolean) checked, (Function2) content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), extraInt);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
