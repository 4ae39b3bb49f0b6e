package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.ScrollState;
import kotlin.Unit;
import androidx.compose.material3.AndroidMenu_androidKt;

/**
 * Restart lambda for material3 DropdownMenu (with no border). The fields hold the arguments of the last call so
 * recomposition can rerun it with the same inputs. The second invoke argument is ignored.
 */
public final class PopupContentLambda implements Function2 {
    public boolean expanded;
    public Function0 onDismissRequest;
    public Modifier modifier;
    public long offset;
    public ScrollState scrollState;
    public PopupProperties properties;
    public Shape shape;
    public long containerColor;
    public float tonalElevation;
    public float shadowElevation;
    public Function3 content;
    public int changed;
    public int changed1;
    public int defaults;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Bit 0 is set on changed so the rerun is forced instead of skipped. changed1 carries
        // flags for the parameters that do not fit in changed.
        AndroidMenu_androidKt.DropdownMenu_IlH_yew(this.expanded, this.onDismissRequest, this.modifier, this.offset, this.scrollState, this.properties, this.shape, this.containerColor, this.tonalElevation, this.shadowElevation, null, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
