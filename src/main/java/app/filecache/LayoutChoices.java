/*
 * The layout options in order: null at index 0, then Grid, then Carousel.
 */
package app.filecache;

import java.util.List;

import app.settings3.SystemView;
import app.util2.CommonUtils;

public abstract class LayoutChoices {
    public static final List layouts = CommonUtils.listOfArray(new SystemView[]{null, SystemView.Grid, SystemView.Carousel});
}
