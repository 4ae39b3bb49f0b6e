/*
 * Restart lambda for two screens, selected by variant. Variant 0 calls FrontendScreen again, and
 * any other value calls CanvasGrid, both with arguments stored in the fields. Field names do not
 * describe their slot, so the casts in each branch are the real contract. Moving a value between
 * fields or branches without changing the matching cast makes a ClassCastException at
 * recomposition.
 */
package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.canvas.CanvasGridView;
import app.canvas.JarnCanvasPage;
import app.canvas.CanvasTouchState;
import app.canvas.SelectionController;
import app.coroutines.WallpaperViewModel;
import app.launcher.ButtonState;
import app.launcher.MessageSender;
import app.launcher.SettingsLoader;
import app.launcher4.AppRepository;
import app.launcher4.ManagerContainer;
import app.pritenex.MainViewModel;
import app.storage.AppUtils;
import app.theme.ThemeResolver;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class DualComposableRenderer implements Function2 {
    public final int variant;
    /**
     * Holds a Function0 for FrontendScreen and a Function2 for CanvasGrid.
     */
    public Function backButtonState$field;
    /**
     * Holds a Function0 for FrontendScreen and a Function4 for CanvasGrid.
     */
    public Function deleteImagePending$field;
    public Object gameState$field;
    public Object generation$field;
    public Object keyboardState$field;
    /**
     * Holds a ButtonState in variant 0 and the Modifier in the other variant.
     */
    public Object onLogout$field;
    public Object onSlotEvent$field;
    public Object pageState$field;
    public Object styleState$field;
    /**
     * Second changed mask. It goes through updateChangedFlags without the force bit.
     */
    public int $changed$field;
    public Object $content$field;
    /**
     * First changed mask. The lowest bit is OR-ed in so the restarted call recomposes.
     */
    public int $$changed1$field;
    /**
     * Passed as the same Function1 slot's value in both variants, eleventh for FrontendScreen and
     * fifth for CanvasGrid.
     */
    public Function1 actionState$field;

    public DualComposableRenderer(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Arguments follow FrontendScreen's parameter order. For example, $content$field
                // comes first as the SettingsLoader and actionState$field last before the
                // composer.
                AppUtils.FrontendScreen((SettingsLoader) this.$content$field, (MainViewModel) this.styleState$field, (WallpaperViewModel) this.keyboardState$field, (ButtonState) this.onLogout$field, (MessageSender) this.pageState$field, (ManagerContainer) this.onSlotEvent$field, (ThemeResolver) this.generation$field, (AppRepository) this.gameState$field, (Function0) this.backButtonState$field, (Function0) this.deleteImagePending$field, this.actionState$field, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1$field | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed$field));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Reuses the same fields in new positions. $content$field becomes the page,
                // onLogout$field the Modifier, and the four Object fields from pageState$field to
                // gameState$field the Function1 callbacks.
                CanvasGridView.CanvasGrid((JarnCanvasPage) this.$content$field, (CanvasTouchState) this.styleState$field, (SelectionController) this.keyboardState$field, (Modifier) this.onLogout$field, this.actionState$field, (Function1) this.pageState$field, (Function1) this.onSlotEvent$field, (Function1) this.generation$field, (Function1) this.gameState$field, (Function2) this.backButtonState$field, (Function4) this.deleteImagePending$field, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1$field | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed$field));
                return Unit.INSTANCE;
        }
    }
}
