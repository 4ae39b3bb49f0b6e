/*
 * Reruns one of three composables, picked by the final mode, with arguments kept in generic slots.
 * The same slot holds a different type per mode, so the fields must be filled to match that mode's
 * casts, or invoke fails with a ClassCastException.
 */
package app.ui2;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.keyboard.NotificationShadeKt;
import app.launcher4.DockSize;
import ui.components.dock.SwappableDockPreviewKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.List;

public final class ImageLambda implements Function2 {
    public Object secondary;
    public long color;
    public int changed;
    public Object primary;
    public Object tertiary;
    public final int mode;

    public ImageLambda(int i) {
        this.mode = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            // Mode 0 draws a Painter icon with a String description and a Modifier, passing a
            // defaults mask of 0 so every argument comes from the fields.
            case 0:
                IconKt.Icon_ww6aTOc((Painter) this.primary, (String) this.secondary, (Modifier) this.tertiary, this.color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                break;
            // Mode 1 reads the description from secondary and the click callback from tertiary for
            // a header icon button.
            case 1:
                ImageVector imageVector = (ImageVector) this.primary;
                String description = (String) this.secondary;
                long tint = this.color;
                Function0 onClick = (Function0) this.tertiary;
                NotificationShadeKt.HeaderIconButton(imageVector, description, tint, onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            // Any mode other than 0 and 1 lands here; secondary now holds a DockSize rather than a
            // String, and tertiary a Function1 handler.
            default:
                List items = (List) this.primary;
                long canvasArgb = this.color;
                DockSize page = (DockSize) this.secondary;
                Function1 handler = (Function1) this.tertiary;
                int changed = this.changed;
                SwappableDockPreviewKt.dockPreview(items, canvasArgb, page, handler, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
