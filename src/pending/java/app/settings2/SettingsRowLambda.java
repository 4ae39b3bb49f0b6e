/*
 * Stores the enabled and compact flags, a content function and the saved changed bits, and reruns
 * one of three rows when invoked. The kind fixed in the constructor picks the target: 0 reruns
 * SpotlightDetailsRow, 1 reruns videoPreviewToggleRow, and any other value reruns lanesToggleRow.
 * Every branch unboxes and ignores the second argument and sets the low bit on the saved flags
 * before updateChangedFlags.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.library5.LibraryLanes;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SettingsRowLambda implements Function2 {
    public boolean enabled;
    public boolean compact;
    public Function1 content;
    public int changed;
    /**
     * The kind is read on every invoke but never changes, so one instance always reruns the same
     * row.
     */
    public final int kind;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                boolean enabled = this.enabled;
                boolean compact = this.compact;
                Function1 content = this.content;
                int changed = this.changed;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SpotlightSettingsScreens.SpotlightDetailsRow(enabled, compact, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                boolean enabled = this.enabled;
                boolean compact = this.compact;
                Function1 content = this.content;
                int changed = this.changed;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                VideoPreviewSettings.videoPreviewToggleRow(enabled, compact, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Kinds other than 0 and 1, including negative values, fall here and rerun the lanes
            // toggle row.
            default: {
                boolean enabled = this.enabled;
                boolean compact = this.compact;
                Function1 content = this.content;
                int changed = this.changed;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                LibraryLanes.lanesToggleRow(enabled, compact, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    public SettingsRowLambda(int kind) {
        this.kind = kind;
    }
}
