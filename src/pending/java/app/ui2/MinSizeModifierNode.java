/*
 * Layout modifier node that reports its child at least as large as a minimum size read from the
 * composition local AlignmentLines.localMinSize. When the node is attached and that size is
 * positive, measure reports the larger of child size and minimum in each dimension. It also
 * reports two alignment lines holding offsets that center the child, kept in a cached map.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class MinSizeModifierNode extends Modifier.Node
    implements CompositionLocalConsumerModifierNode, LayoutModifierNode {
    /**
     * Created on the first enlarging measure and reused afterwards; it holds only the two
     * alignment lines, so a capacity of 2 fits.
     */
    public LinkedHashMap alignmentLines;

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope measureScope, Measurable measurable, long j) {
        float minSize = ((Dp) CompositionLocalConsumerModifierNodeKt.currentValueOf(this, AlignmentLines.localMinSize)).unbox_impl();
        float zeroDp = Dp.constructor_impl(0);
        // Negative minimums become 0 dp, so -8 dp is measured as 0. A NaN minimum fails this test
        // and is handled below.
        if (minSize < zeroDp) {
            minSize = zeroDp;
        }
        float sizeDp = Dp.constructor_impl(minSize);
        // The child gets the incoming constraints j unchanged, so it may come out smaller than the
        // minimum; only the reported size grows.
        Placeable placeable = measurable.measure_BRTryo0(j);

        boolean applyPadding = isAttached() &&
            !Float.isNaN(sizeDp) && Dp.compareTo_0680j_4(sizeDp, Dp.constructor_impl(0)) > 0;
        // A NaN size yields 0 px instead of being rounded.
        int sizePx = Float.isNaN(sizeDp) ? 0 : measureScope.roundToPx_0680j_4(sizeDp);

        // With a child 30 px wide and sizePx 48, the reported width is 48, while a 60 px child
        // keeps 60.
        int width = applyPadding ? Math.max(placeable.getWidth(), sizePx) : placeable.getWidth();
        int height = applyPadding ? Math.max(placeable.getHeight(), sizePx) : placeable.getHeight();

        if (applyPadding) {
            LinkedHashMap lines = this.alignmentLines;
            if (lines == null) {
                lines = new LinkedHashMap(2);
                this.alignmentLines = lines;
            }

            // Offsets that center the content inside the enlarged bounds
            VerticalAlignmentLine verticalAlignmentLine = AlignmentLines.verticalLine;
            // (48 - 30) / 2 gives 9 px. A child wider than the minimum gives a negative value,
            // which is stored as 0.
            int horizontalOffset = Math.round((sizePx - placeable.getWidth()) / 2f);
            lines.put(verticalAlignmentLine, horizontalOffset < 0 ? 0 : horizontalOffset);

            HorizontalAlignmentLine horizontalAlignmentLine = AlignmentLines.horizontalLine;
            int verticalOffset = Math.round((sizePx - placeable.getHeight()) / 2f);
            lines.put(horizontalAlignmentLine, verticalOffset < 0 ? 0 : verticalOffset);
        }

        Map localMap = this.alignmentLines;
        // When this pass does not enlarge, an empty map is reported even if the cached one still
        // holds values from an earlier pass.
        if (localMap == null || !applyPadding) {
            localMap = MapsKt.emptyMap();
        }

        c0.n1 layoutResult = new c0.n1(2);
        layoutResult.d = width;
        layoutResult.c = placeable;
        layoutResult.e = height;
        // Orders the stores into layoutResult before any later store that hands it on.
        VarHandle.storeStoreFence();
        return measureScope.layout(width, height, localMap, layoutResult);
    }
}
