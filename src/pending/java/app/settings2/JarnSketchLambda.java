/*
 * Builds small layout previews for a ColorScheme. Each instance is a three-argument composable
 * body: index is fixed in the constructor and picks one of eleven branches, and item must be set
 * before Compose calls invoke. Every branch receives a layout scope, the Composer and a
 * changed-flags Integer. It decides whether to run or skip, then lays out sketch pieces from
 * JarnThemeSketchKt with weighted modifiers. Branches 0, 1 and 8 each build a nested instance
 * (indices 3, 6 and 5), copy their scheme into it and hand it to rememberComposableLambda, so
 * those previews are drawn through two levels of these bodies.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.ixtelor.theme.ColorScheme;

import java.lang.invoke.VarHandle;

/**
 * Holds one scheme and a branch index. Branches that nest another body create a fresh instance of
 * this class each time they run.
 */
public final class JarnSketchLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Scheme drawn by every branch. It is not final and is assigned after construction, so it must
     * be set before the instance reaches Compose, as branches 0, 1 and 8 do for their child before
     * the fence.
     */
    public ColorScheme item;
    /**
     * Selects the branch in invoke. Values 0 to 9 have their own case, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int index;

    public JarnSketchLambda(int i) {
        this.index = i;
    }

    /**
     * Called by Compose with the scope, the Composer and the changed bit mask. Every branch
     * returns Unit, and a null obj3 fails when it is unboxed.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                // The scope type differs by branch: 0, 1, 5 and 9 expect a ColumnScope and the
                // rest a DialogScope. A mismatch fails with ClassCastException at the cast.
                layout.ColumnScope ColumnOrRow = (layout.ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // getClass throws NullPointerException on a null scope, so a missing scope fails
                // here rather than inside a sketch call. Every branch repeats this check.
                ColumnOrRow.getClass();
                // When bits 1 and 2 (mask 6) are both clear, the caller did not say whether the
                // scope changed. The branch asks the Composer and records 4 for changed or 2 for
                // unchanged. For example, changed = 0 with an unchanged scope becomes 2.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(ColumnOrRow) ? 4 : 2;
                }
                // The body runs unless the bits under mask 19 equal exactly 18. For example,
                // changed = 18 gives 18 & 19 = 18 and skips, while changed = 20 (scope marked
                // changed) gives 16 and runs. Bit 0 is passed to shouldExecute separately.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    // Trace events are emitted only while a trace is in progress, and each start
                    // is paired with traceEventEnd at the end of the same branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(699506289, changed, -1, "org.example.calvivio.settings.LanesSketch.<anonymous> (JarnThemeSketch.kt:125)");
                    }
                    ColorScheme item = this.item;
                    // The group start and end must stay paired within this branch. The group
                    // covers only the first strip, not the row or the trailing strips.
                    composer.startReplaceGroup(-2084321321);
                    Modifier.Companion companion = Modifier.Companion;
                    // The top strip is full width with weight 1 of the column's total 5.6 (1 + 2.6
                    // + 1 + 1), so it gets about 18% of the height.
                    JarnThemeSketchKt.sketchItem(item, false, layout.ColumnScope.weight(ColumnOrRow, layout.SizeModifiers.fillMaxWidth(companion, 1.0f), 1.0f), composer, 48);
                    composer.endReplaceGroup();
                    // The middle row gets weight 2.6 of 5.6, about 46% of the column height.
                    Modifier rowModifier = layout.ColumnScope.weight(ColumnOrRow, layout.SizeModifiers.fillMaxWidth(companion, 1.0f), 2.6f);
                    // Branch 3 draws the five items inside this row. The child gets the same
                    // scheme reference as this instance.
                    JarnSketchLambda lanesRow = new JarnSketchLambda(3);
                    lanesRow.item = item;
                    // The fence keeps the store to lanesRow.item from being reordered after the
                    // stores that publish lanesRow, so code that reads the lambda sees the scheme
                    // rather than null.
                    VarHandle.storeStoreFence();
                    // The key passed here is the same number branch 3 uses as its trace key.
                    JarnThemeSketchKt.sketchRow(rowModifier, ComposableLambdaKt.rememberComposableLambda(1785069463, true, lanesRow, composer, 54), composer, 48);
                    // Two more strips sit below the row, each with weight 1, about 18% of the
                    // height each.
                    for (int i = 0; i < 2; i++) {
                        JarnThemeSketchKt.sketchItem(item, false, layout.ColumnScope.weight(ColumnOrRow, layout.SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), 1.0f), composer, 48);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping tells the Composer to keep what this group emitted last time, so
                    // nothing in the branch is recomposed.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                layout.ColumnScope ColumnOrRow2 = (layout.ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                ColumnOrRow2.getClass();
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.changed(ColumnOrRow2) ? 4 : 2;
                }
                if (composer2.shouldExecute((changed2 & 19) != 18, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-562499726, changed2, -1, "org.example.calvivio.settings.BigShelfSketch.<anonymous> (JarnThemeSketch.kt:81)");
                    }
                    ColorScheme item2 = this.item;
                    Modifier.Companion companion2 = Modifier.Companion;
                    // Branch 1 stacks a panel over a row with weights 2.2 and 1, so the panel
                    // takes 2.2 / 3.2, about 69% of the height.
                    JarnThemeSketchKt.sketchPanel(item2, layout.ColumnScope.weight(ColumnOrRow2, layout.SizeModifiers.fillMaxWidth(companion2, 1.0f), 2.2f), composer2, 0);
                    Modifier shelfModifier = layout.ColumnScope.weight(ColumnOrRow2, layout.SizeModifiers.fillMaxWidth(companion2, 1.0f), 1.0f);
                    // Branch 6 draws the five shelf items. As in branch 0, item is assigned and
                    // fenced before the lambda is remembered.
                    JarnSketchLambda shelfRow = new JarnSketchLambda(6);
                    shelfRow.item = item2;
                    VarHandle.storeStoreFence();
                    // The key matches the trace key that branch 6 starts with.
                    JarnThemeSketchKt.sketchRow(shelfModifier, ComposableLambdaKt.rememberComposableLambda(-1653721972, true, shelfRow, composer2, 54), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                layout.DialogScope RowOrColumn = (layout.DialogScope) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = (Integer) obj3;
                RowOrColumn.getClass();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer3.changed(RowOrColumn) ? 4 : 2;
                }
                if (composer3.shouldExecute((changed3 & 19) != 18, changed3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-936188603, changed3, -1, "org.example.calvivio.settings.ShelfSketch.<anonymous> (JarnThemeSketch.kt:166)");
                    }
                    ColorScheme cs = this.item;
                    Modifier.Companion companion3 = Modifier.Companion;
                    // The three items have weights 0.6, 1 and 0.6 out of 2.2. The middle one gets
                    // about 45% of the row width at full height, and the outer ones about 27% each
                    // at 70% height.
                    JarnThemeSketchKt.sketchItem(cs, false, layout.SizeModifiers.fillMaxHeight(RowOrColumn.weight(companion3, 0.6f, true), 0.7f), composer3, 48);
                    // Only the middle item passes true as the flag argument.
                    JarnThemeSketchKt.sketchItem(cs, true, layout.SizeModifiers.fillMaxHeight(RowOrColumn.weight(companion3, 1.0f, true), 1.0f), composer3, 48);
                    JarnThemeSketchKt.sketchItem(cs, false, layout.SizeModifiers.fillMaxHeight(RowOrColumn.weight(companion3, 0.6f, true), 0.7f), composer3, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                layout.DialogScope RowOrColumn2 = (layout.DialogScope) obj;
                Composer composer4 = (Composer) obj2;
                int changed4 = (Integer) obj3;
                RowOrColumn2.getClass();
                if ((changed4 & 6) == 0) {
                    changed4 |= composer4.changed(RowOrColumn2) ? 4 : 2;
                }
                if (composer4.shouldExecute((changed4 & 19) != 18, changed4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1785069463, changed4, -1, "org.example.calvivio.settings.LanesSketch.<anonymous>.<anonymous> (JarnThemeSketch.kt:127)");
                    }
                    // Five items with equal weight 1 each take a fifth of the row. The flag
                    // argument is true only for index 1, the second item.
                    for (int i2 = 0; i2 < 5; i2++) {
                        JarnThemeSketchKt.sketchItem(this.item, i2 == 1, layout.SizeModifiers.fillMaxHeight(RowOrColumn2.weight(Modifier.Companion, 1.0f, true), 1.0f), composer4, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                layout.DialogScope RowOrColumn3 = (layout.DialogScope) obj;
                Composer composer5 = (Composer) obj2;
                int changed5 = (Integer) obj3;
                RowOrColumn3.getClass();
                if ((changed5 & 6) == 0) {
                    changed5 |= composer5.changed(RowOrColumn3) ? 4 : 2;
                }
                if (composer5.shouldExecute((changed5 & 19) != 18, changed5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1707852427, changed5, -1, "org.example.calvivio.settings.StacksSketch.<anonymous> (JarnThemeSketch.kt:110)");
                    }
                    // The replace group wraps only the first three spines. The spines after the
                    // centre item are emitted outside it.
                    composer5.startReplaceGroup(568675649);
                    for (int i3 = 0; i3 < 3; i3++) {
                        // changed & 14 passes on only the scope bits 1 to 3, so changed = 6 stays
                        // 6 and changed = 7 becomes 6.
                        JarnThemeSketchKt.sketchSpine(RowOrColumn3, this.item, composer5, changed5 & 14);
                    }
                    composer5.endReplaceGroup();
                    // Between the two sets of spines, one item with weight 1 and flag true is
                    // drawn at full height.
                    JarnThemeSketchKt.sketchItem(this.item, true, layout.SizeModifiers.fillMaxHeight(RowOrColumn3.weight(Modifier.Companion, 1.0f, true), 1.0f), composer5, 48);
                    for (int i4 = 0; i4 < 3; i4++) {
                        JarnThemeSketchKt.sketchSpine(RowOrColumn3, this.item, composer5, changed5 & 14);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                layout.ColumnScope ColumnOrRow3 = (layout.ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int changed6 = (Integer) obj3;
                ColumnOrRow3.getClass();
                if ((changed6 & 6) == 0) {
                    changed6 |= composer6.changed(ColumnOrRow3) ? 4 : 2;
                }
                if (composer6.shouldExecute((changed6 & 19) != 18, changed6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(96130090, changed6, -1, "org.example.calvivio.settings.CardFileSketch.<anonymous>.<anonymous> (JarnThemeSketch.kt:140)");
                    }
                    composer6.startReplaceGroup(-2108263313);
                    // For i = 0, 1, 2 the width fraction 1 - (3 - i) * 0.06 gives 0.82, 0.88 and
                    // 0.94, so the last card drawn is widest. Each card has weight 1.
                    for (int i5 = 0; i5 < 3; i5++) {
                        // Cards further back in the stack are drawn slightly narrower
                        Modifier weight = layout.ColumnScope.weight(ColumnOrRow3, layout.SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f - ((3 - i5) * 0.06f)), 1.0f);
                        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                        // align is reached through ColumnScopeImpl, so the scope passed to branch
                        // 5 must be that class. Any other ColumnScope fails with
                        // ClassCastException.
                        JarnThemeSketchKt.sketchItem(this.item, false, ((layout.ColumnScopeImpl) ColumnOrRow3).align(weight, centerHorizontally), composer6, 48);
                    }
                    composer6.endReplaceGroup();
                    // The flagged item below the cards has weight 3 of the total 6 (1 + 1 + 1 +
                    // 3), half the column height.
                    JarnThemeSketchKt.sketchItem(this.item, true, layout.ColumnScope.weight(ColumnOrRow3, layout.SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), 3.0f), composer6, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                layout.DialogScope RowOrColumn4 = (layout.DialogScope) obj;
                Composer composer7 = (Composer) obj2;
                int changed7 = (Integer) obj3;
                RowOrColumn4.getClass();
                if ((changed7 & 6) == 0) {
                    changed7 |= composer7.changed(RowOrColumn4) ? 4 : 2;
                }
                if (composer7.shouldExecute((changed7 & 19) != 18, changed7 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1653721972, changed7, -1, "org.example.calvivio.settings.BigShelfSketch.<anonymous>.<anonymous> (JarnThemeSketch.kt:83)");
                    }
                    // This is the same five-item layout as branch 3, with equal weights and the
                    // flag true only for the second item.
                    for (int i6 = 0; i6 < 5; i6++) {
                        JarnThemeSketchKt.sketchItem(this.item, i6 == 1, layout.SizeModifiers.fillMaxHeight(RowOrColumn4.weight(Modifier.Companion, 1.0f, true), 1.0f), composer7, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                layout.DialogScope RowOrColumn5 = (layout.DialogScope) obj;
                Composer composer8 = (Composer) obj2;
                int changed8 = (Integer) obj3;
                RowOrColumn5.getClass();
                if ((changed8 & 6) == 0) {
                    changed8 |= composer8.changed(RowOrColumn5) ? 4 : 2;
                }
                if (composer8.shouldExecute((changed8 & 19) != 18, changed8 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1038171359, changed8, -1, "org.example.calvivio.settings.ListWithArtSketch.<anonymous> (JarnThemeSketch.kt:101)");
                    }
                    ColorScheme cs2 = this.item;
                    Modifier.Companion companion5 = Modifier.Companion;
                    // The list and panel share the row 1.2 to 1, so the list gets 1.2 / 2.2, about
                    // 55% of the width. Both fill the full height.
                    JarnThemeSketchKt.listSketch(cs2, layout.SizeModifiers.fillMaxHeight(RowOrColumn5.weight(companion5, 1.2f, true), 1.0f), composer8, 0);
                    JarnThemeSketchKt.sketchPanel(cs2, layout.SizeModifiers.fillMaxHeight(RowOrColumn5.weight(companion5, 1.0f, true), 1.0f), composer8, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                layout.DialogScope RowOrColumn6 = (layout.DialogScope) obj;
                Composer composer9 = (Composer) obj2;
                int changed9 = (Integer) obj3;
                RowOrColumn6.getClass();
                if ((changed9 & 6) == 0) {
                    changed9 |= composer9.changed(RowOrColumn6) ? 4 : 2;
                }
                if (composer9.shouldExecute((changed9 & 19) != 18, changed9 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1644400854, changed9, -1, "org.example.calvivio.settings.CardFileSketch.<anonymous> (JarnThemeSketch.kt:139)");
                    }
                    ColorScheme cs3 = this.item;
                    Modifier.Companion companion6 = Modifier.Companion;
                    // The card column takes weight 1.2 and the rail 0.8, giving 60% and 40% of the
                    // row width.
                    Modifier stackModifier = layout.SizeModifiers.fillMaxHeight(RowOrColumn6.weight(companion6, 1.2f, true), 1.0f);
                    // Branch 5 draws the cards in this column. Its trace key is the key passed to
                    // rememberComposableLambda below.
                    JarnSketchLambda cardStack = new JarnSketchLambda(5);
                    cardStack.item = cs3;
                    // This follows the same publish order as branch 0: set item, fence, then
                    // remember.
                    VarHandle.storeStoreFence();
                    JarnThemeSketchKt.sketchColumn(stackModifier, ComposableLambdaKt.rememberComposableLambda(96130090, true, cardStack, composer9, 54), composer9, 48);
                    JarnThemeSketchKt.railSketch(cs3, layout.SizeModifiers.fillMaxHeight(RowOrColumn6.weight(companion6, 0.8f, true), 1.0f), composer9, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 9:
                layout.ColumnScope ColumnOrRow4 = (layout.ColumnScope) obj;
                Composer composer10 = (Composer) obj2;
                int changed10 = (Integer) obj3;
                ColumnOrRow4.getClass();
                if ((changed10 & 6) == 0) {
                    changed10 |= composer10.changed(ColumnOrRow4) ? 4 : 2;
                }
                if (composer10.shouldExecute((changed10 & 19) != 18, changed10 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(903763515, changed10, -1, "org.example.calvivio.settings.ListSketch.<anonymous> (JarnThemeSketch.kt:175)");
                    }
                    // Four rows with weight 1 each take a quarter of the height. Here the flag is
                    // true for the first item rather than the second.
                    for (int i7 = 0; i7 < 4; i7++) {
                        JarnThemeSketchKt.sketchItem(this.item, i7 == 0, layout.ColumnScope.weight(ColumnOrRow4, layout.SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), 1.0f), composer10, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Any index outside 0 to 9 lands here.
            default:
                layout.DialogScope RowOrColumn7 = (layout.DialogScope) obj;
                Composer composer11 = (Composer) obj2;
                int changed11 = (Integer) obj3;
                RowOrColumn7.getClass();
                if ((changed11 & 6) == 0) {
                    changed11 |= composer11.changed(RowOrColumn7) ? 4 : 2;
                }
                if (composer11.shouldExecute((changed11 & 19) != 18, changed11 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1942292287, changed11, -1, "org.example.calvivio.settings.CoverGridSketch.<anonymous> (JarnThemeSketch.kt:93)");
                    }
                    ColorScheme cs4 = this.item;
                    Modifier.Companion companion7 = Modifier.Companion;
                    // gridSketch takes the scheme last and two ints first, unlike the other sketch
                    // calls. The grid has weight 1 and the rail 0.8, so the grid gets 1 / 1.8,
                    // about 56% of the width.
                    JarnThemeSketchKt.gridSketch(3, 48, composer11, layout.SizeModifiers.fillMaxHeight(RowOrColumn7.weight(companion7, 1.0f, true), 1.0f), cs4);
                    JarnThemeSketchKt.railSketch(cs4, layout.SizeModifiers.fillMaxHeight(RowOrColumn7.weight(companion7, 0.8f, true), 1.0f), composer11, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
