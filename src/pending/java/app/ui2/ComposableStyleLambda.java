/*
 * Reruns slider on the SliderDefaults instance held in defaults, with the stored state, modifier,
 * enabled flag, colors, decoration, content, gap and corner sizes; here defaults is the receiver
 * object, not a defaults mask, and only one changed mask is passed.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ComposableStyleLambda implements Function2 {
    public SliderDefaults defaults;
    public SliderMeasureData state;
    public Modifier modifier;
    public boolean enabled;
    public SliderColors colors;
    public Function2 decoration;
    public Function3 content;
    public float gapSize;
    public float cornerSize;
    public int changed;

    @Override
    public Object invoke(Object obj, Object obj2) {
        this.defaults.slider(this.state, this.modifier, this.enabled, this.colors, this.decoration, this.content, this.gapSize, this.cornerSize, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
