/*
 * Replays a RepoCard call from thirteen stored fields, passed in their declared order, with the
 * Composer taken from the first argument. The second argument must be an Integer but is not used.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public String value;
    /**
     * The field names need not match RepoCard's parameter meanings. Each value is placed purely by
     * position in the argument list.
     */
    public String placeholder;
    public Integer maxLines;
    public boolean enabled;
    public boolean readOnly;
    public float weight;
    public Integer minLines;
    public Function0 onLeadingClick;
    public Function0 onTrailingClick;
    public Function0 onAction;
    public Function1 content;
    public int changedFlags;
    public int extraFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.value;
        String str2 = this.placeholder;
        Integer num = this.maxLines;
        boolean z = this.enabled;
        boolean z2 = this.readOnly;
        float f = this.weight;
        Integer num2 = this.minLines;
        Function0 function0 = this.onLeadingClick;
        Function0 function02 = this.onTrailingClick;
        Function0 function03 = this.onAction;
        Function1 function1 = this.content;
        // Only the first flag word gets bit 0 OR-ed in to force execution. Both words then go
        // through updateChangedFlags before RepoCard receives them.
        int i = this.changedFlags | 1;
        int i2 = this.extraFlags;
        ((Integer) obj2).intValue();
        // Throws ClassCastException if obj is not a Composer. Any nulls in the stored fields reach
        // RepoCard unchanged.
        LandatroComponentsKt.RepoCard(str, str2, num, z, z2, f, num2, function0, function02, function03, function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i), RecomposeScopeImplKt.updateChangedFlags(i2));
        return Unit.INSTANCE;
    }
}
