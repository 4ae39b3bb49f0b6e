/*
 * Restart callback for CanvasSearchPicker. The creator copies every picker argument, two
 * change-flag words and a flags int into the public fields, and invoke replays the call with the
 * Composer it receives. The picker takes its change bits in two ints, changedFlags and
 * changedFlagsExtra, because its eleven arguments need more slots than one int holds.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class TileContentLambda implements Function2 {
    /**
     * Fixed at construction; every value leads to the same CanvasSearchPicker call.
     */
    public final int classId;
    public int changedFlags;
    public int changedFlagsExtra;
    /**
     * Passed to the picker as it is, unlike the two changed words, which go through
     * updateChangedFlags.
     */
    public int flags;
    public Function4 slot;
    public String title;
    public List options;
    public Function1 leading;
    public String subtitle;
    public Function1 trailing;
    public Function0 action;
    public Function1 background;
    public String description;
    public Function1 overlay;
    public Function2 content;

    public TileContentLambda(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The public fields are read into locals in the order the picker declares its
                // parameters, ending with the three flag ints.
                String title = this.title;
                List options = this.options;
                Function1 leading = this.leading;
                String subtitle = this.subtitle;
                Function1 trailing = this.trailing;
                Function0 action = this.action;
                Function1 background = this.background;
                String description = this.description;
                Function1 overlay = this.overlay;
                Function2 content = this.content;
                Function4 slot = this.slot;
                int changedFlags = this.changedFlags;
                int changedFlagsExtra = this.changedFlagsExtra;
                int flags = this.flags;
                // Only the first word gets the force bit (OR 1), since bit 0 of that word is the
                // force flag. The second word goes through updateChangedFlags unmodified, and
                // flags is passed unchanged. For example, changedFlags 0 becomes 1, so the picker
                // runs its body even when every argument compares equal.
                CanvasSearchPickerKt.CanvasSearchPicker(title, options, leading, subtitle, trailing, action, background, description, overlay, content, slot, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlagsExtra), flags);
                return Unit.INSTANCE;
            default:
                String title2 = this.title;
                List options2 = this.options;
                Function1 leading2 = this.leading;
                String subtitle2 = this.subtitle;
                Function1 trailing2 = this.trailing;
                Function0 action2 = this.action;
                Function1 background2 = this.background;
                String description2 = this.description;
                Function1 overlay2 = this.overlay;
                Function2 content2 = this.content;
                Function4 slot2 = this.slot;
                int changedFlags2 = this.changedFlags;
                int changedFlagsExtra2 = this.changedFlagsExtra;
                int flags2 = this.flags;
                // Same call as the first branch, with the force bit set on the first word only.
                CanvasSearchPickerKt.CanvasSearchPicker(title2, options2, leading2, subtitle2, trailing2, action2, background2, description2, overlay2, content2, slot2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlagsExtra2), flags2);
                return Unit.INSTANCE;
        }
    }
}
