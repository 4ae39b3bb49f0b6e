/*
 * Shared restart lambda for three composables. The arity given to the constructor selects which
 * call invoke replays: 0 goes to showIconPackInfo, 1 to navigateRow, and any other value to
 * rowFrame. The generic value and content fields hold a different type for each target, so the
 * creator must fill them to match the arity or the casts throw ClassCastException.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.jingle.model.IconPack;
import app.rows.RowItemsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class LambdaWrapper implements Function2 {
    /**
     * Fixed at construction and never changed; it picks the switch branch on every invoke.
     */
    public final int arity;
    /**
     * IconPack for arity 0, String for arity 1, MutableInteractionSource for any other arity.
     */
    public Object value;
    /**
     * Function0 for arity 0, String for arity 1, Function3 for any other arity.
     */
    public Object content;
    public Modifier modifier;
    public Function0 onClick;
    public boolean flagA;
    public boolean flagB;
    public int flags;
    public int changedFlags;

    public LambdaWrapper(int arity) {
        this.arity = arity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.arity) {
            case 0: {
                IconPack value = (IconPack) this.value;
                int flags = this.flags;
                boolean flagA = this.flagA;
                boolean flagB = this.flagB;
                Modifier modifier = this.modifier;
                Function0 onClick = this.onClick;
                Function0 content = (Function0) this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Forced re-run: changedFlags with bit 0 set becomes the changed bits.
                IconPackInfoDisplay.showIconPackInfo(value, flags, flagA, flagB, modifier, onClick, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 1: {
                String value = (String) this.value;
                Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                String content = (String) this.content;
                boolean flagA = this.flagA;
                boolean flagB = this.flagB;
                int flags = this.flags;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Unlike the other branches, navigateRow gets flags with bit 0 set as its changed
                // bits, and changedFlags is passed unchanged as a second bit set.
                RowItemsKt.navigateRow(value, onClick, modifier, content, flagA, flagB, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), changedFlags);
                break;
            }
            // Catch-all branch: every arity other than 0 and 1 lands here.
            default: {
                Function0 onClick = this.onClick;
                boolean flagA = this.flagA;
                boolean flagB = this.flagB;
                int flags = this.flags;
                Modifier modifier = this.modifier;
                MutableInteractionSource value = (MutableInteractionSource) this.value;
                Function3 content = (Function3) this.content;
                int changedFlags = this.changedFlags;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Forced re-run of rowFrame, again with changedFlags plus bit 0 as the changed
                // bits.
                RowItemsKt.rowFrame(onClick, flagA, flagB, flags, modifier, value, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
