package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.Unit;

/**
 * Restart block for CanvasSearchPicker. It holds every argument of the last call and replays them
 * when the scope recomposes. The second invoke argument is not read.
 */
public final class TileContentLambda implements jc.e_2 {
    public final int classId;
    public int changedFlags;
    public int changedFlagsExtra;
    public int flags;
    public jc.g_2 slot;
    public String title;
    public List options;
    public jc.c_2 leading;
    public String subtitle;
    public jc.c_2 trailing;
    public jc.a_2 action;
    public jc.c_2 background;
    public String description;
    public jc.c_2 overlay;
    public jc.e_2 content;

    public TileContentLambda(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                String title = this.title;
                List options = this.options;
                jc.c_2 leading = this.leading;
                String subtitle = this.subtitle;
                jc.c_2 trailing = this.trailing;
                jc.a_2 action = this.action;
                jc.c_2 background = this.background;
                String description = this.description;
                jc.c_2 overlay = this.overlay;
                jc.e_2 content = this.content;
                jc.g_2 slot = this.slot;
                int changedFlags = this.changedFlags;
                int changedFlagsExtra = this.changedFlagsExtra;
                int flags = this.flags;
                // Bit 0 is set so the replay runs the body instead of skipping it. The second
                // changed word is only normalised, and the flags word is passed through untouched.
                CanvasSearchPickerKt.CanvasSearchPicker(title, options, leading, subtitle, trailing, action, background, description, overlay, content, slot, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlagsExtra), flags);
                return Unit.INSTANCE;
            default:
                String title2 = this.title;
                List options2 = this.options;
                jc.c_2 leading2 = this.leading;
                String subtitle2 = this.subtitle;
                jc.c_2 trailing2 = this.trailing;
                jc.a_2 action2 = this.action;
                jc.c_2 background2 = this.background;
                String description2 = this.description;
                jc.c_2 overlay2 = this.overlay;
                jc.e_2 content2 = this.content;
                jc.g_2 slot2 = this.slot;
                int changedFlags2 = this.changedFlags;
                int changedFlagsExtra2 = this.changedFlagsExtra;
                int flags2 = this.flags;
                CanvasSearchPickerKt.CanvasSearchPicker(title2, options2, leading2, subtitle2, trailing2, action2, background2, description2, overlay2, content2, slot2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlagsExtra2), flags2);
                return Unit.INSTANCE;
        }
    }
}
