package canvas.ui;

import kotlin.Unit;

import data.ItemPlacement;

import functions.FiveArgAction;

import model.ArtContentScale;
import app.launcher.model.LastPlayedItem;
import app.launcher.model.ScrollConfig;

import app.canvas3.CanvasViewModel;

/**
 * Five-argument callback that adds a last-played item for the configured item's id to the current
 * page.
 */
public final class WidgetPlacementAction implements FiveArgAction {
    public final CanvasViewModel widgetSource;
    public final ScrollConfig widgetConfig;

    public WidgetPlacementAction(CanvasViewModel canvasViewModel, ScrollConfig scrollConfig) {
        this.widgetSource = canvasViewModel;
        this.widgetConfig = scrollConfig;
    }

    @Override // functions.FiveArgAction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Integer integer = (Integer) obj;
        Boolean booleanValue = (Boolean) obj2;
        ArtContentScale item = (ArtContentScale) obj3;
        Long l = (Long) obj4;
        Integer integer2 = (Integer) obj5;
        String str = this.widgetConfig.getItem().getId();
        CanvasViewModel canvasViewModel = this.widgetSource;
        Integer currentPageId = canvasViewModel.currentPageId();
        // With no current page nothing is added, but Unit is still returned.
        if (currentPageId != null) {
            int intValue = currentPageId;
            // The five arguments go into the item in the order they were received. The item is
            // added with 0 by 0 as its size.
            ItemPlacement.addItem(canvasViewModel.repository, intValue,
                    new LastPlayedItem(str, integer, booleanValue, item, l, integer2), 0, 0, 60);
        }
        return Unit.INSTANCE;
    }
}
