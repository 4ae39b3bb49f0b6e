/*
 * Two lambdas share one class, picked by constructor. The many-argument constructor builds kind 0,
 * a drop handler called with a new x and y. Unless isActive is set, it snaps and clamps an app
 * icon, may move it to a spot findEmptySpot returns, records the alignment guides and saves the
 * final position. The no-argument constructor builds kind 1, which reuses the same fields,
 * assigned from outside, as RepoCard arguments and changed flags. Field types therefore differ per
 * kind and each branch casts them.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import animation.AndroidUtils;
import app.alignment.AlignmentState;
import app.common.util.CommonUtils;
import app.display.FocusUtilsKt;
import app.launcher.PlaybackPrefs;
import app.model2.AppInfo;
import app.model2.AppPosition;
import app.keyboard.LandatroComponentsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResizeOverlayContent implements Function2 {
    public final int kind;
    public boolean isActive;
    public Object playbackPrefs;
    public int index;
    public Object appInfo;
    public Object layout;
    public int snapCount;
    public float extent;
    public Object items;
    public Object positions;
    public boolean isEnabled;
    public Object containerSize;
    public Object otherItemsState;
    public Object alignmentState;

    public ResizeOverlayContent(boolean isActive, PlaybackPrefs playbackPrefs, int index, AppInfo appInfo, PreviewLayoutParams layout, int snapCount, float extent, List items, Map positions, boolean isEnabled, MutableState containerSize, State otherItemsState, MutableState alignmentState) {
        this.kind = 0;
        this.isActive = isActive;
        this.playbackPrefs = playbackPrefs;
        this.index = index;
        this.appInfo = appInfo;
        this.layout = layout;
        this.snapCount = snapCount;
        this.extent = extent;
        this.items = items;
        this.positions = positions;
        this.isEnabled = isEnabled;
        this.containerSize = containerSize;
        this.otherItemsState = otherItemsState;
        this.alignmentState = alignmentState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                boolean isActive = this.isActive;
                PlaybackPrefs playbackPrefs = (PlaybackPrefs) this.playbackPrefs;
                int index = this.index;
                AppInfo appInfo = (AppInfo) this.appInfo;
                PreviewLayoutParams params = (PreviewLayoutParams) this.layout;
                int snapCount = this.snapCount;
                float extent = this.extent;
                List items = (List) this.items;
                Object positions = this.positions;
                boolean isEnabled = this.isEnabled;
                State containerSize = (MutableState) this.containerSize;
                State otherItemsState = (State) this.otherItemsState;
                MutableState alignmentState = (MutableState) this.alignmentState;
                float fX = (Float) obj;
                float fY = (Float) obj2;
                // While isActive is true the drop is ignored and nothing is saved.
                if (!isActive) {
                    String pkg = appInfo.getPackageName();
                    AppPosition positionResult = playbackPrefs.getPosition(index, pkg);
                    float iconSize;
                    if (positionResult != null) {
                        iconSize = positionResult.getIconSize();
                    } else {
                        // Without a saved position the icon size defaults to 64 dp.
                        iconSize = 64.0f;
                    }
                    long containerPx = ((IntSize) containerSize.getValue()).unbox_impl();
                    List otherItems = (List) otherItemsState.getValue();
                    float marginPx = params.maxSize;
                    Density density = params.density;
                    // The icon size is converted to pixels for clamping; computeSnapLines instead
                    // receives the dp value along with the density.
                    float iconSizePx = density.toPx_0680j_4(Dp.constructor_impl(iconSize));
                    AlignmentState alignmentResult = AndroidUtils.computeSnapLines(fX, fY, iconSize, density, snapCount, items, params.minSize, containerPx, (Map) positions, params.maxSize, otherItems, null, null, null, 14336);
                    // Snapped coordinates replace the raw ones only when isEnabled is set and that
                    // axis actually snapped; a null result leaves the axis unchanged.
                    if (isEnabled) {
                        Float snappedX = alignmentResult.getSnappedX();
                        if (snappedX != null) {
                            fX = snappedX;
                        }
                    }
                    if (isEnabled) {
                        Float snappedY = alignmentResult.getSnappedY();
                        if (snappedY != null) {
                            fY = snappedY;
                        }
                    }
                    // Width is stored in the upper 32 bits of the packed IntSize.
                    float containerWidth = (int) (containerPx >> 32);
                    // Keeps the icon a margin away from each container edge: x within [margin,
                    // width - icon - margin] and y within [margin, extent - icon - margin]. E.g. a
                    // 1080 px wide container, a 64 dp icon at density 2.625 (168 px) and a 24 px
                    // margin limit x to [24, 888], so 950 becomes 888.
                    float maxY = extent - iconSizePx - marginPx;
                    float clampedX = FocusUtilsKt.coerceIn(fX, marginPx, containerWidth - iconSizePx - marginPx);
                    float clampedY = FocusUtilsKt.coerceIn(fY, marginPx, maxY);
                    Pair spot;
                    // With isEnabled, findEmptySpot receives the clamped point, icon and container
                    // sizes, margin, package name and the layout items built from all positions,
                    // and its pair becomes the final position; otherwise the clamped point is used
                    // as is.
                    if (isEnabled) {
                        ArrayList layoutItems = CommonUtils.buildLayoutItems(items, (Map) positions, otherItems, density);
                        spot = CommonUtils.findEmptySpot(clampedX, clampedY, iconSizePx, containerWidth, extent, params.maxSize, pkg, layoutItems);
                    } else {
                        Float newX = clampedX;
                        Float newY = clampedY;
                        spot = new Pair(newX, newY);
                    }
                    float finalX = ((Number) spot.getFirst()).floatValue();
                    float finalY = ((Number) spot.getSecond()).floatValue();
                    // The alignment result is stored even when snapping is off, and the saved
                    // position keeps the original dp icon size.
                    alignmentState.setValue(alignmentResult);
                    playbackPrefs.savePosition(index, new AppPosition(pkg, finalX, finalY, iconSize));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Kind 1 reads its values from fields named for kind 0: playbackPrefs holds the
                // title, appInfo the subtitle, layout the icon resource, and so on.
                String title = (String) this.playbackPrefs;
                String subtitle = (String) this.appInfo;
                Integer iconRes = (Integer) this.layout;
                boolean z = this.isActive;
                boolean z2 = this.isEnabled;
                float cardSize = this.extent;
                Integer nodeCount = (Integer) this.items;
                Function0 onClick = (Function0) this.positions;
                Function0 onPreview = (Function0) this.containerSize;
                Function0 onOpenOnGithub = (Function0) this.alignmentState;
                Function1 onTagClicked = (Function1) this.otherItemsState;
                int changed = this.index;
                int changed1 = this.snapCount;
                Composer composer = (Composer) obj;
                // index and snapCount serve as the two changed flag words; only the first gets its
                // lowest bit set before conversion.
                LandatroComponentsKt.RepoCard(title, subtitle, iconRes, z, z2, cardSize, nodeCount, onClick, onPreview, onOpenOnGithub, onTagClicked, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
                return Unit.INSTANCE;
            }
        }
    }

    public ResizeOverlayContent() {
        // Only sets the kind; every field the RepoCard branch reads must be assigned before
        // invoke.
        this.kind = 1;
    }
}
