/*
 * A two-argument callback with two uses. Variant 0 changes nothing. Any other variant turns a
 * widget id and its AppWidgetProviderInfo into a WidgetItem and places it on the view model's
 * current page, sized in cells from the provider's minimum size. When the view model reports no
 * current page, nothing is placed.
 */
package canvas.ui;

import kotlin.ranges.RangesKt;
import android.appwidget.AppWidgetProviderInfo;

import kotlin.Unit;

import app.layout2.LayoutRepository;

import kotlin.jvm.functions.Function2;

import app.launcher.model.WidgetItem;

import app.nodes.ComposeHelpers;

import app.canvas3.CanvasViewModel;

public final class WidgetBindingAction implements Function2 {
    public final int variant;
    public final CanvasViewModel viewModel;

    public WidgetBindingAction(CanvasViewModel canvasViewModel, int i) {
        this.variant = i;
        this.viewModel = canvasViewModel;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // The cast runs before the switch, so even variant 0 throws ClassCastException if the
        // first argument is neither an Integer nor null.
        Integer integer = (Integer) obj;
        switch (i) {
            case 0: {
                CanvasViewModel canvasViewModel = this.viewModel;
                if (canvasViewModel.currentPageId() != null) {
                    // Only requires the repository to be present; nothing is changed here.
                    canvasViewModel.repository.getClass();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Unboxing happens here, so a null id throws NullPointerException on this path.
                int intValue = integer;
                AppWidgetProviderInfo info = (AppWidgetProviderInfo) obj2;
                // Size in cells: the provider's minimum size divided by 80, kept within 1..6.
                int cols = RangesKt.coerceIn((int) (info.minWidth / 80.0F), 1, 6);
                int rows = RangesKt.coerceIn((int) (info.minHeight / 80.0F), 1, 6);
                // The id is used twice: once combined with the "widget-" prefix through
                // ComposeHelpers.prefixed, and once as it is.
                WidgetItem widgetItem = new WidgetItem(ComposeHelpers.prefixed(intValue, "widget-"), intValue);
                CanvasViewModel canvasViewModel = this.viewModel;
                Integer currentPageId = canvasViewModel.currentPageId();
                if (currentPageId != null) {
                    int pageId = currentPageId.intValue();
                    LayoutRepository.Companion.placeItem(canvasViewModel.repository, pageId, widgetItem, cols, rows, true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
