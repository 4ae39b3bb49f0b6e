/*
 * A single-argument Function1 whose invoke runs one of several small UI behaviours, chosen by the
 * id given at construction. Some ids set semantics or graphics-layer properties and return Unit,
 * others compute a value, and two share state with ProgressIndicator: one writes its bounds, and
 * another reads its dimmed flag. Any id without its own case falls through to default, which
 * builds a full-row grid span.
 */
package app.update;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsProperties_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import grid.ThemeStateFactory;
import app.prefs.AppSortOrder;
import app.prefs.GameInfo;
import settings.ui.ProgressIndicator;
import kotlin.jvm.functions.Function1;
import app.ui.search.StringPrepareUtils;
import kotlin.text.StringsKt;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;

import java.util.Locale;

/**
 * Single-argument lambdas, selected by {@link #id}.
 */
public final class UiCallbacks implements Function1 {
    /**
     * The default branch casts to LazyGridItemSpanScope, so an unlisted id called with another
     * argument type throws ClassCastException.
     */
    public final int id;

    public UiCallbacks(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.id;
        Object obj2 = null;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 5:
                SemanticsProperties_androidKt.setTestTagsAsResourceId((SemanticsPropertyReceiver) obj, true);
                return unit;
            case 6:
                SemanticsPropertiesKt.selectableGroup((SemanticsPropertyReceiver) obj);
                return unit;
            case 8:
                // Negates the integer argument, so 120 becomes -120; cases 8 and 9 behave the
                // same.
                return -((Integer) obj).intValue();
            case 9:
                return -((Integer) obj).intValue();
            case 11:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                // The getClass() calls used throughout act as null checks, so a null argument
                // throws NullPointerException before any work is done.
                layoutCoordinates.getClass();
                ProgressIndicator.INSTANCE.getClass();
                // Converts the node's layout bounds into root coordinates and publishes them in
                // ProgressIndicator.bounds, where other code holding that state can read them.
                Rect boundsInRoot = LayoutCoordinatesKt.boundsInRoot(layoutCoordinates);
                ProgressIndicator.bounds.setValue(boundsInRoot);
                return unit;
            case 12:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                graphicsLayerScope.getClass();
                ProgressIndicator.INSTANCE.getClass();
                // The dimmed flag switches the layer between fully hidden and fully opaque, with
                // no partial alpha.
                graphicsLayerScope.setAlpha(ProgressIndicator.dimmed.getValue().booleanValue() ? 0.0f : 1.0f);
                return unit;
            case 17:
                Pair pair = (Pair) obj;
                // Formats a pair of strings as a bullet line, so ("Size", "12 MB") becomes "• Size
                // — 12 MB"; non-String components throw ClassCastException.
                return "• " + (String) pair.getFirst() + " — " + (String) pair.getSecond();
            case 19:
                String str5 = (String) obj;
                if (str5 != null) {
                    // The extension is the text after the last dot, lower-cased; a name with no
                    // dot yields "" because of the missing-delimiter value, and "clip.MP4" yields
                    // "mp4".
                    String lowerCase = StringsKt.substringAfterLast(str5, '.', "").toLowerCase(Locale.ROOT);
                    if (StringPrepareUtils.videoExtensions.contains(lowerCase)) {
                        // Names whose extension is in videoExtensions are replaced by this marker,
                        // while other names and null pass through unchanged.
                        str5 = "__marquee_video_slot__";
                    }
                }
                return str5;
            case 20:
                AppSortOrder appSortOrder = (AppSortOrder) obj;
                // Case 20 returns Unit without acting on its argument, and cases 23 to 25 only
                // null-check theirs.
                return unit;
            case 21:
                Integer num = (Integer) obj;
                // Returns the same Integer; intValue() throws on null.
                num.intValue();
                return num;
            case 22:
                GraphicsLayerScope graphicsLayerScope4 = (GraphicsLayerScope) obj;
                graphicsLayerScope4.getClass();
                // Turning clipping off lets the content draw outside the layer's bounds.
                graphicsLayerScope4.setClip(false);
                return unit;
            case 23:
                ((GameInfo) obj).getClass();
                return unit;
            case 24:
                ((GameInfo) obj).getClass();
                return unit;
            case 25:
                ((Boolean) obj).getClass();
                return unit;
            case 26:
                ((AnimatedContentTransitionScope) obj).getClass();
                // Pairs a fade-in of the new content with a fade-out of the old, both using the
                // default spec and alpha, so the two cross-fade.
                return AnimatedContentKt.togetherWith(EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null), EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null));
            case 27:
                GraphicsLayerScope graphicsLayerScope5 = (GraphicsLayerScope) obj;
                graphicsLayerScope5.getClass();
                // Scales the layer to 90% height about its top-centre origin, so the top edge
                // stays put; 100 px of content ends up 90 px tall.
                graphicsLayerScope5.setScaleY(0.9f);
                graphicsLayerScope5.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(0.5f, 0.0f));
                return unit;
            case 28:
                LazyGridItemSpanScope stateScope = (LazyGridItemSpanScope) obj;
                stateScope.getClass();
                // A span equal to the maximum line span makes the item fill a whole row, so in a
                // 4-column grid it spans 4.
                return ThemeStateFactory.fromSpan(LazyGridSpanKt.GridItemSpan(stateScope.getMaxLineSpan()));
            default:
                LazyGridItemSpanScope stateScope2 = (LazyGridItemSpanScope) obj;
                stateScope2.getClass();
                return ThemeStateFactory.fromSpan(LazyGridSpanKt.GridItemSpan(stateScope2.getMaxLineSpan()));
        }
    }
}
