/*
 * Static helpers that name the item, or for grids the row or column, just outside the visible
 * range in the scroll direction. Each reads only the visible items of one measured grid or list
 * result. The instance fields are not touched by these methods.
 */
package ui.lazy;

import java.util.List;

import app.lists.ListUtils;
import app.obsanix.OrientationType;

import grid.GridItemInfo;
import grid.GridMeasureResult;
import grid.MeasuredGridItem;

public final class LazyListIndexUtils {
  public int index;
  public boolean active;
  public int offset;
  public float progress;
  public Object data;

  // Index after the last visible item when moving forward, else the one before the first
  public static int adjacentIndex(GridMeasureResult gridLayoutInfo, boolean scrollingForward) {
    if (scrollingForward) {
      // The result is not clamped. Last visible index 14 moving forward gives 15, and first
      // visible index 0 moving backward gives -1.
      return ((MeasuredGridItem) (GridItemInfo) ListUtils.last((List) gridLayoutInfo.visibleItems)).index + 1;
    }
    return ((MeasuredGridItem) (GridItemInfo) ListUtils.first((List) gridLayoutInfo.visibleItems)).index - 1;
  }

  /**
   * Same rule as adjacentIndex, but it reads a lazy list's measured items.
   */
  public static int adjacentLazyIndex(ComposeItemHolder measureResult, boolean scrollingForward) {
    if (scrollingForward) {
      return ((MeasuredListItem) (BannerContent) ListUtils.last((List) ((PlayerUiState) measureResult).visibleItems)).index + 1;
    }

    return ((MeasuredListItem) (BannerContent) ListUtils.first((List) ((PlayerUiState) measureResult).visibleItems)).index - 1;
  }

  // Row or column next to the visible ones, following the grid's orientation
  public static int adjacentItemOffset(GridMeasureResult gridLayoutInfo, boolean scrollingForward) {
    if (scrollingForward) {
      MeasuredGridItem gridItemInfo = (MeasuredGridItem) (GridItemInfo) ListUtils.last((List) gridLayoutInfo.visibleItems);
      boolean isVertical = gridLayoutInfo.orientation == OrientationType.Vertical;
      // Vertical grids step by row and others by column, so a last item in row 4 of a vertical
      // grid gives 5.
      return isVertical ? gridItemInfo.row + 1 : gridItemInfo.column + 1;
    }
    MeasuredGridItem gridItemInfo = (MeasuredGridItem) (GridItemInfo) ListUtils.first((List) gridLayoutInfo.visibleItems);
    boolean isVertical = gridLayoutInfo.orientation == OrientationType.Vertical;
    return isVertical ? gridItemInfo.row - 1 : gridItemInfo.column - 1;
  }
}
