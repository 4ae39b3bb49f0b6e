/*
 * Coroutine body that rebuilds the obstacles of an ObstacleSimulation from the launcher's apps and
 * folders. Each app gets a square rectangle, and its icon size comes from the positions map,
 * looked up by package name. Each folder contributes a rectangle keyed by its id. The combined
 * list goes to updateObstacles along with the container width and maxHeight. create copies every
 * captured value into a fresh instance bound to the given continuation. invoke runs that instance
 * once, and it returns Unit without suspending.
 */
package ui.components.apps;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;

import app.floating.FloatingAppInit;
import app.launcher.model2.AppInfo;
import app.launcher.model2.AppPosition;
import app.launcher.model2.Folder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GridLayoutLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $enabled;
    public final List<Folder> $extraItems;
    public final List<AppInfo> $items;
    public final float $maxHeight;
    public final Object $positions;
    public final long $size;
    public final ObstacleSimulation $state;
    public final Density $density;

    public GridLayoutLambda(boolean enabled, long size, float maxHeight, List<AppInfo> items, List<Folder> extraItems, ObstacleSimulation state, Map<String, AppPosition> positions, Density density, Continuation continuation) {
        super(2, continuation);
        this.$enabled = enabled;
        this.$size = size;
        this.$maxHeight = maxHeight;
        this.$items = items;
        this.$extraItems = extraItems;
        this.$state = state;
        this.$positions = positions;
        this.$density = density;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> p0) {
        Object positions = this.$positions;
        Density density = this.$density;
        return new GridLayoutLambda(this.$enabled, this.$size, this.$maxHeight, this.$items, this.$extraItems, this.$state, (Map) positions, density, p0);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        // The body never suspends, so running invokeSuspend directly and returning Unit gives the
        // caller its finished result.
        GridLayoutLambda lambda = (GridLayoutLambda) create((CoroutineScope) p1, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    // Apps without a saved position are laid out in a grid; folders always use their saved position.
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // With layout disabled, a zero size or a non-positive max height, nothing is built and the
        // simulation keeps its previous obstacles.
        if (this.$enabled && !IntSize.equals_impl0(this.$size, IntSize.Companion.getZero_YbymL2g()) && !(this.$maxHeight <= 0.0f)) {
            Density density = this.$density;
            List<AppInfo> items = this.$items;
            ArrayList appItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            int index = 0;
            for (Object item : items) {
                int nextIndex = index + 1;
                // The index is an int counter, so this guards against it wrapping past
                // Integer.MAX_VALUE on very long lists.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                AppInfo app = (AppInfo) item;
                String packageName = app.getPackageName();
                AppPosition pos = (AppPosition) ((Map) this.$positions).get(packageName);
                // A missing saved position falls back to a 64 dp icon, converted to pixels with
                // the current density.
                float myIconSize = density.toPx_0680j_4(Dp.constructor_impl(pos != null ? pos.getIconSize() : 64.0f));
                float gridGap = density.toPx_0680j_4(Dp.constructor_impl(16));
                float sidePadding = density.toPx_0680j_4(Dp.constructor_impl(20));
                // The size is a packed IntSize with the width in the high 32 bits, so shifting
                // right by 32 extracts the width.
                float w = (int) (this.$size >> 32);
                float cellSize = myIconSize + gridGap;
                // At density 1 and width 400, the cell is 64+16=80 and (400-40+16)/80=4.7, giving
                // 4 per row. The floor of 1 stops the % and / below from dividing by zero on very
                // narrow screens.
                int widgetsPerRow = Math.max(1, (int) (((w - (sidePadding * 2.0f)) + gridGap) / cellSize));
                // With 4 per row, index 5 gives col 1 and row 1, so before clamping fx=1*80+20=100
                // and fy=1*80+16=96.
                int col = index % widgetsPerRow;
                int row = index / widgetsPerRow;
                // The upper bound is floored at 0 because coerceIn throws when its minimum exceeds
                // its maximum, which happens when the icon is wider than the container.
                float maxX = w - myIconSize;
                if (maxX < 0.0f) {
                    maxX = 0.0f;
                }
                float fx = RangesKt.coerceIn((col * cellSize) + sidePadding, 0.0f, maxX);
                float maxY = this.$maxHeight - myIconSize;
                if (maxY < 0.0f) {
                    maxY = 0.0f;
                }
                float fy = RangesKt.coerceIn((row * cellSize) + gridGap, 0.0f, maxY);
                // A saved position is used exactly as stored and is not clamped, unlike the
                // computed grid cell.
                float x = pos != null ? pos.getX() : fx;
                float y = pos != null ? pos.getY() : fy;
                appItems.add(new FloatingAppInit(app.getPackageName(), x, y, myIconSize, myIconSize));
                index = nextIndex;
            }
            List<Folder> extraItems = this.$extraItems;
            ArrayList folderItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(extraItems, 10));
            for (Folder folder : extraItems) {
                // A folder's icon size is in dp like an app's, but a folder always reads it from
                // its own position and has no default.
                float size = density.toPx_0680j_4(Dp.constructor_impl(folder.getPosition().getIconSize()));
                AppPosition position = folder.getPosition();
                folderItems.add(new FloatingAppInit(folder.getId(), position.getX(), position.getY(), size, size));
            }
            // Apps come first in the combined list, followed by folders.
            List allItems = CollectionsKt.plus(appItems, folderItems);
            // The width is taken from the packed size, but the height passed on is maxHeight
            // rather than the size's own height.
            this.$state.updateObstacles((int) (this.$size >> 32), this.$maxHeight, allItems);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
