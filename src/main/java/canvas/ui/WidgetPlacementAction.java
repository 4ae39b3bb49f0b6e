package canvas.ui;

import kotlin.Unit;

import app.layout2.LayoutRepository;

import kotlin.jvm.functions.Function5;

import app.launcher.model.ContentScale2;
import app.launcher.model.LastPlayedItem;
import app.launcher.model.ScrollConfig;

import app.canvas3.CanvasViewModel;

/**
 * Five-argument callback that adds a last-played item for the configured item's id to the current
 * page.
 */
public final class WidgetPlacementAction implements Function5 {
    public final CanvasViewModel widgetSource;
    public final ScrollConfig widgetConfig;

    public WidgetPlacementAction(CanvasViewModel canvasViewModel, ScrollConfig scrollConfig) {
        this.widgetSource = canvasViewModel;
        this.widgetConfig = scrollConfig;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Integer integer = (Integer) obj;
        Boolean booleanValue = (Boolean) obj2;
        ContentScale2 item = (ContentScale2) obj3;
        Long l = (Long) obj4;
        Integer integer2 = (Integer) obj5;
        String str = this.widgetConfig.getItem().getId();
        CanvasViewModel canvasViewModel = this.widgetSource;
        Integer currentPageId = canvasViewModel.currentPageId();
        // With no current page nothing is added, but Unit is still returned.
        if (currentPageId != null) {
            int intValue = currentPageId;
            // The five arguments go into the item in the order they were received. The item is
            // placed with the default span of its kind (the zeros stand for the defaulted spans).
            LayoutRepository.Companion.placeItem$default(LayoutRepository.Companion, canvasViewModel.repository, intValue,
                    new LastPlayedItem(str, integer, booleanValue, item, l, integer2), 0, 0, false, 56, null);
        }
        return Unit.INSTANCE;
    }
}
