/*
 * Composes the drawer overlay once a panel width has been stored, and passes it a width in dp, an
 * open progress, and the captured lists, flags and column count. Compose invokes it with a
 * Composer and a changed-flags word. When those flags report no change and the composer allows
 * skipping, the whole body is skipped. A scroll callback built from the captured scope and list
 * state is remembered and is rebuilt only when either of those two changes. When the width is zero
 * or negative, only an empty group is emitted, so the overlay stays absent until a positive width
 * is stored.
 */
package app.ui;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.CompositionLocalsKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListState;

public final class AppDrawerContent implements Function3 {
    public MutableIntState widthState;
    public int fractionEnabled;
    public int offsetPx;
    public float threshold;
    public MutableState expandedState;
    public List items;
    public List headers;
    public boolean showHeaders;
    public List sections;
    public int columns;
    public CoroutineScope scope;
    public LazyListState listState;
    public State selectedState;

    @Override
    public final Object invoke(Object obj, Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        // Only when the masked bits equal exactly 16 (no parameter change and bit 0 clear) does
        // the first argument become false, which lets the composer skip the body.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2070645025, changed, -1, "org.example.home.ui.screens.AppDrawerTab.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppDrawerTab.kt:321)");
            }

            // The width is held in pixels, and zero means not yet measured. The check also keeps
            // the division below from dividing by zero.
            if (this.widthState.getIntValue() > 0) {
                composer.startReplaceGroup(-2029248599);
                float panelWidthDp = composer.consume(CompositionLocalsKt.getLocalDensity()).toDp_u2uoSUM(this.widthState.getIntValue());
                float progress = 0.0f;
                // Worked example: with a width of 400 px and an offset of 100 px, progress is 300
                // / 400 = 0.75. An offset of 500 px gives -0.25, which is clamped to 0.
                if (this.fractionEnabled != 0) {
                    // Share of the panel width left after the offset, kept within 0..1.
                    progress = RangesKt.coerceIn((float) (this.widthState.getIntValue() - this.offsetPx) / this.widthState.getIntValue() * 1.0f, 0.0f, 1.0f);
                }
                boolean expanded = (Boolean) this.expandedState.getValue();
                boolean selected = (Boolean) this.selectedState.getValue();
                // Non-short-circuit | makes both comparisons run on every pass, even when the
                // first one already reports a change.
                boolean invalid = composer.changedInstance(this.scope) | composer.changed(this.listState);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    ListScrollLambda scrollLambda = new ListScrollLambda(1);
                    remembered = scrollLambda;
                    scrollLambda.scope = this.scope;
                    scrollLambda.listState = this.listState;
                    // The fence orders the two field writes before the lambda is published to the
                    // remembered slot.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                DrawerOverlayKt.DrawerOverlay(panelWidthDp, progress, this.threshold, expanded, this.items, this.headers, this.showHeaders, this.sections, this.columns, selected, (Function0) remembered, composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2028087711);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
