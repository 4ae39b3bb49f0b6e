/*
 * Runs one of two SystemFilterSheetKt composables again with the same six arguments held in its
 * fields: lambdaId 0 calls SystemFilterBody, and any other id calls SystemFilterSheet.
 */
package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ScreenContentWrapper implements Function2 {
    public Function2 $content;
    public Function0 $onClearAll;
    public Function0 $onDismiss;
    public Function0 $onSelectAll;
    public List $options;
    public Set $selected;
    /**
     * Change flags of the wrapped call, passed on with the lowest bit set on each run.
     */
    public int $$changed;
    public final int lambdaId;

    public ScreenContentWrapper(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((Composer) p1, ((Number) p2).intValue());
    }

    public final Unit invoke(Composer $composer, int $changed) {
        switch (this.lambdaId) {
            case 0:
                // Setting the lowest change bit makes Compose run the body instead of skipping it.
                SystemFilterSheetKt.SystemFilterBody(this.$options, this.$selected, this.$content, this.$onSelectAll, this.$onClearAll, this.$onDismiss, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                SystemFilterSheetKt.SystemFilterSheet(this.$options, this.$selected, this.$content, this.$onSelectAll, this.$onClearAll, this.$onDismiss, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
