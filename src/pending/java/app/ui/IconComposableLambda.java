/*
 * A restart callback for three different composables, picked by kind. invoke reads the stored
 * fields, casts them to the parameter types of the selected target, and calls it again with the
 * incoming Composer and the stored change bits plus the force bit. The same fields hold values of
 * different types depending on kind.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.editor.JarnLoadingKt;

import app.ui2.f4_2;

import app.ui2.i4_2;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import app.animation3.b_2;

import kotlin.Function;

public final class IconComposableLambda implements Function2 {

    /**
     * The change bits of the original call, forwarded with bit 0 set so the restart recomposes
     * instead of skipping.
     */
    public int changedFlags;
    /**
     * An ImageVector for kind 0 and an f4_2 for kind 1. The default kind passes it on as a plain
     * Object.
     */
    public Object icon;
    public Object label;
    public long color;
    /**
     * A Function0 for kinds 0 and 1 but a Function3 for the default kind. A mismatched value
     * throws ClassCastException at invoke.
     */
    public Function content;
    /**
     * A Modifier for kind 0 and the default kind, but a Function2 for kind 1.
     */
    public Object modifier;
    public final int kind;

    /**
     * Only kind is set here. The other fields must be assigned with types matching kind before
     * invoke.
     */
    public IconComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Object icon = this.icon;
                String label = (String) this.label;
                Function0 onClick = (Function0) this.content;
                Modifier modifier = (Modifier) this.modifier;
                long tint = this.color;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Kind 0 passes arguments in the order icon, label, onClick, modifier, tint. label
                // must be a String or the cast above throws.
                PoweredOffScreenKt.VolumeButton((ImageVector) icon, label, onClick, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 1: {
                Function0 onClick = (Function0) this.content;
                long tint = this.color;
                f4_2 icon = (f4_2) this.icon;
                b_2 label = (b_2) this.label;
                Function2 modifier = (Function2) this.modifier;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Kind 1 passes arguments in a different order, starting with the callback and
                // tint, and its label must be a b_2.
                i4_2.a(onClick, tint, icon, label, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            default: {
                Object icon = this.icon;
                String label = (String) this.label;
                Modifier modifier = (Modifier) this.modifier;
                long tint = this.color;
                Function3 content = (Function3) this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Here tint comes before content and content is the Function3, so the fields
                // cannot be copied across kinds unchanged.
                JarnLoadingKt.JarnLoadingGate(icon, label, modifier, tint, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
