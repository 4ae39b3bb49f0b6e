/*
 * Computes starting positions for floating icons and hands them to the bubble simulation, as a
 * coroutine body that finishes without suspending. When labels are shown and the parent has a
 * non-zero size and a positive height, each shortcut becomes a FloatingAppInit. It is placed at
 * its stored AppPosition from the measurements map, or else at a grid cell derived from its list
 * index. Each folder uses its own stored position. Shortcut items, then folder items, go to
 * syncParticles in one list with the parent width and height, and create copies the captured
 * values into a new instance that invoke runs.
 */
package app.ui.compose;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;

import app.model2.AppInfo;
import app.model2.AppPosition;
import app.model2.Folder;
import bubbles.FloatingAppInit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class GridLayoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Density $density;
    public final List $shortcuts;
    public final List $folders;
    /**
     * Packed IntSize; the width is read from its upper 32 bits.
     */
    public final long $parentSize;
    public final float $parentHeight;
    /**
     * Maps a package name to an AppPosition and is cast to Map where it is used; a missing entry
     * means the item is placed on the grid.
     */
    public final Object $measurements;
    public final BubbleSimulation $layoutCallback;
    public final boolean $showLabels;

    public GridLayoutCoroutine(boolean showLabels, long parentSize, float parentHeight, List shortcuts, List folders, BubbleSimulation layoutCallback, Map measurements, Density density, Continuation continuation) {
        super(2, continuation);
        this.$showLabels = showLabels;
        this.$parentSize = parentSize;
        this.$parentHeight = parentHeight;
        this.$shortcuts = shortcuts;
        this.$folders = folders;
        this.$layoutCallback = layoutCallback;
        this.$measurements = measurements;
        this.$density = density;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Object measurements = this.$measurements;
        Density density = this.$density;
        return new GridLayoutCoroutine(this.$showLabels, this.$parentSize, this.$parentHeight, this.$shortcuts, this.$folders, this.$layoutCallback, (Map)measurements, density, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The Unit returned comes straight from invokeSuspend, because every path through it
        // returns Unit.
        return ((GridLayoutCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any layout work starts.
        kotlin.ResultKt.throwOnFailure(result);
        // Each early exit returns before syncParticles, so the callback is not called when labels
        // are off or the parent has no usable size.
        if (!this.$showLabels) {
            return Unit.INSTANCE;
        }
        if (IntSize.equals_impl0(this.$parentSize, IntSize.Companion.getZero_YbymL2g())) {
            return Unit.INSTANCE;
        }
        if (this.$parentHeight <= 0.0f) {
            return Unit.INSTANCE;
        }
        Iterable shortcuts = this.$shortcuts;
        // Presized to the shortcut count, or to 10 when the iterable is not a Collection.
        ArrayList<FloatingAppInit> shortcutItems = new ArrayList<FloatingAppInit>(CollectionsKt.collectionSizeOrDefault(shortcuts, 10));
        Iterator iterator = shortcuts.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // Guards against the int index wrapping negative after Integer.MAX_VALUE items.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AppInfo appInfo = (AppInfo)item;
            String packageName = appInfo.getPackageName();
            AppPosition appPosition = (AppPosition)((Map)this.$measurements).get(packageName);
            // Icon size in dp comes from the stored position, or is 64 dp without one, and is
            // converted to pixels; spacing and margin below are fixed at 16 and 20 dp.
            float iconSize = this.$density.toPx_0680j_4(Dp.constructor_impl(appPosition != null ? appPosition.getIconSize() : 64.0f));
            float spacing = this.$density.toPx_0680j_4(Dp.constructor_impl(16));
            float margin = this.$density.toPx_0680j_4(Dp.constructor_impl(20));
            float width = (int)(this.$parentSize >> 32);
            float cellSize = iconSize + spacing;
            // Number of icons that fit in one row, at least one.
            int columns = (int)((width - 2.0f * margin + spacing) / cellSize);
            if (columns < 1) {
                columns = 1;
            }
            // Example at density 1 with a width of 400 px: cellSize is 64 + 16 = 80 and columns is
            // (400 - 40 + 16) / 80 = 4.7, truncated to 4. Index 5 then lands at column 1, row 1,
            // giving x = 80 + 20 = 100 and y = 80 + 16 = 96.
            int column = index % columns;
            int row = index / columns;
            float defaultX = column * cellSize + margin;
            // The limits are floored at 0 because coerceIn throws when the upper bound is below
            // the lower one, as it would be for a parent narrower or shorter than one icon; the
            // icon is then pinned at 0.
            float maxX = width - iconSize;
            if (maxX < 0.0f) {
                maxX = 0.0f;
            }
            float x = kotlin.ranges.RangesKt.coerceIn(defaultX, 0.0f, maxX);
            float defaultY = row * cellSize + spacing;
            float maxY = this.$parentHeight - iconSize;
            if (maxY < 0.0f) {
                maxY = 0.0f;
            }
            float y = kotlin.ranges.RangesKt.coerceIn(defaultY, 0.0f, maxY);
            // A stored x and y win over the grid cell, so the grid values only matter for
            // shortcuts without a measurement; width and height are both the square icon size.
            shortcutItems.add(new FloatingAppInit(appInfo.getPackageName(), appPosition != null ? appPosition.getX() : x, appPosition != null ? appPosition.getY() : y, iconSize, iconSize));
            index = nextIndex;
        }
        Iterable folders = this.$folders;
        ArrayList<FloatingAppInit> folderItems = new ArrayList<FloatingAppInit>(CollectionsKt.collectionSizeOrDefault(folders, 10));
        // Folders are never placed on the grid or clamped, and a folder whose getPosition returns
        // null would throw here.
        for (Folder folder : (Iterable<Folder>)folders) {
            float size = this.$density.toPx_0680j_4(Dp.constructor_impl(folder.getPosition().getIconSize()));
            AppPosition position;
            folderItems.add(new FloatingAppInit(folder.getId(), (position = folder.getPosition()).getX(), position.getY(), size, size));
        }
        // Shortcuts come first in the combined list, followed by folders.
        this.$layoutCallback.syncParticles((int)(this.$parentSize >> 32), this.$parentHeight, CollectionsKt.plus(shortcutItems, folderItems));
        return Unit.INSTANCE;
    }
}
