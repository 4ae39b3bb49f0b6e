/*
 * Screen content lambda that lays out a shortcut selection page from the PaddingValues it
 * receives. It builds a full-size Box inside that padding and the system bars, holding a Column
 * with a ScreenHeader, a centered title and subtitle block, and a LazyColumn of entries. The
 * fields carry everything the list needs and are bundled into an IconPickerLambda that builds the
 * list items. action is shared by the header and that builder. All fields must be set before
 * invoke; repository is dereferenced for its ordinal.
 */
package app.ui.screens;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.display.HandleState;
import app.model.AppOrigin;
import app.theme.ThemeColors;
import app.uwb.TraceHelper;
import ui.components.dialog.IconPickerLambda;
import ui.components.settings.ScreenHeader;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

public final class ShortcutSelectionContent implements Function3 {
    public Function0 action;
    public List items;
    public AppOrigin repository;
    public Function1 callback;
    public HandleState state;
    public List listState;
    public String name;
    public String title;
    public String subtitle;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues BoxWithConstraints = (PaddingValues) obj;
        Composer $composer = (Composer) obj2;
        int $changed = ((Integer) obj3).intValue();
        // This compares the padding itself only when the caller left its change bits (mask 6)
        // unknown, writing 4 if it changed and 2 if not.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        // Skipping is allowed only when bits 0, 1 and 4 (mask 0x13) read exactly 18. For example,
        // unchanged padding (2) plus 16 gives 18, and Compose may skip to the group end. Changed
        // padding (4) plus 16 gives 20, and 20 & 0x13 = 16, so the body runs. Bit 0 is passed
        // separately so a forced call still runs.
        if ($composer.shouldExecute(($changed & 0x13) != 18, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1722883968, $changed, -1, "app.ui.screens.ShortcutSelectionScreen.<anonymous> (ShortcutSelectionScreen.kt:73)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Modifiers apply in order: fillMaxSize first, then the given PaddingValues, then the
            // system bar insets inside that padding.
            Modifier innerBoxModifier = WindowInsetsPadding_androidKt.systemBarsPadding(PaddingKt.padding(SizeKt.fillMaxSize(companion, 1.0f), BoxWithConstraints));
            MeasurePolicy innerBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int innerCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap innerLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier innerBoxModifierMaterialized = ComposedModifierKt.materializeModifier($composer, innerBoxModifier);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 function0Constructor = companion3.getConstructor();
            // Each of the three hand-built nodes follows the same sequence. invalidApplier throws
            // when no applier is present, and a node is created only while inserting and reused
            // otherwise. Then the measure policy, composition locals, key hash and modifier are
            // written in that order.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(function0Constructor);
            } else {
                $composer.useNode();
            }
            Composer innerBoxUpdater = Updater.constructor_impl($composer);
            Updater.set_impl(innerBoxUpdater, innerBoxPolicy, companion3.getSetMeasurePolicy());
            Updater.set_impl(innerBoxUpdater, innerLocalMap, companion3.getSetResolvedCompositionLocals());
            Updater.set_impl(innerBoxUpdater, innerCompositeKeyHash, companion3.getSetCompositeKeyHash());
            Updater.set_impl(innerBoxUpdater, innerBoxModifierMaterialized, companion3.getSetModifier());
            Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
            // The header, the title block and the list stack top to bottom in this Column,
            // start-aligned; only the title block centers its own children.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, Alignment.Companion.getStart(), $composer, 0);
            int innerCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap innerLocalMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier innerColumnModifier = ComposedModifierKt.materializeModifier($composer, companion);
            Function0 function0Constructor2 = companion3.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(function0Constructor2);
            } else {
                $composer.useNode();
            }
            Composer innerColumnUpdater = Updater.constructor_impl($composer);
            Updater.set_impl(innerColumnUpdater, columnPolicy, companion3.getSetMeasurePolicy());
            Updater.set_impl(innerColumnUpdater, innerLocalMap2, companion3.getSetResolvedCompositionLocals());
            Updater.set_impl(innerColumnUpdater, innerCompositeKeyHash2, companion3.getSetCompositeKeyHash());
            Updater.set_impl(innerColumnUpdater, innerColumnModifier, companion3.getSetModifier());
            // ScreenHeader receives action as its third argument. The 3 in the last position marks
            // its first two parameters as defaulted, so the false and null passed there are not
            // used.
            ScreenHeader.Content(false, null, this.action, $composer, 0, 3);
            Modifier headerModifier = PaddingKt.padding_VpY3zN4(SizeKt.fillMaxWidth(companion, 1.0f), Dp.constructor_impl(32), Dp.constructor_impl(16));
            MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(topArrangement, Alignment.Companion.getCenterHorizontally(), $composer, 48);
            int headerCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap headerLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier headerModifierMaterialized = ComposedModifierKt.materializeModifier($composer, headerModifier);
            Function0 headerConstructor = companion3.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(headerConstructor);
            } else {
                $composer.useNode();
            }
            Composer headerUpdater = Updater.constructor_impl($composer);
            Updater.set_impl(headerUpdater, headerPolicy, companion3.getSetMeasurePolicy());
            Updater.set_impl(headerUpdater, headerLocalMap, companion3.getSetResolvedCompositionLocals());
            Updater.set_impl(headerUpdater, headerCompositeKeyHash, companion3.getSetCompositeKeyHash());
            Updater.set_impl(headerUpdater, headerModifierMaterialized, companion3.getSetModifier());
            // The title is white, 24sp, bold and centered. The trailing integers are Compose's
            // changed and default masks that tell Text which of its many parameters take defaults.
            TextKt.Text__4IGK_g(this.title, null, Color.Companion.getWhite_0d7_KjU(), TextUnitKt.getSp(24), null, FontWeight.Companion.getBold(), null, 0L, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), null, 0L, 0, false, 0, 0, null, null, $composer, 1597824, 0, 261034);
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(4)), $composer, 6);
            String str = this.subtitle;
            // The subtitle is 14sp in the theme's secondary color, which is read from the
            // composition on each run.
            TextKt.Text__4IGK_g(str, null, ThemeColors.getThemeSecondaryColor($composer), TextUnitKt.getSp(14), null, null, null, 0L, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 0, 261098);
            // Closes the title block; the list below is its sibling inside the outer Column.
            $composer.endNode();
            // Chaining fillMaxWidth and fillMaxSize lets the list take the space left below the
            // header. contentPadding is 24dp at start and end and 8dp at top and bottom, with 20dp
            // between items.
            Modifier listModifier = SizeKt.fillMaxSize(SizeKt.fillMaxWidth(companion, 1.0f), 1.0f);
            List list = this.items;
            AppOrigin appOrigin = this.repository;
            Function1 function1 = this.callback;
            HandleState handleState = this.state;
            Function0 function0 = this.action;
            List list2 = this.listState;
            String str2 = this.name;
            PaddingValues contentPadding = PaddingKt.PaddingValues_a9UjIt4(Dp.constructor_impl(24), Dp.constructor_impl(8), Dp.constructor_impl(24), Dp.constructor_impl(8));
            Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(20));
            // The list builder is rebuilt whenever any of its seven inputs changes. The lists and
            // handleState are compared by instance, repository by its ordinal, and the rest with
            // changed. The non-short-circuit | makes every check run on each pass, keeping the
            // slot layout stable.
            boolean changed = $composer.changedInstance(list) | $composer.changed(appOrigin.ordinal()) | $composer.changed(function1) | $composer.changedInstance(handleState) | $composer.changed(function0) | $composer.changedInstance(list2) | $composer.changed(str2);
            Object remembered = $composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                IconPickerLambda result = new IconPickerLambda(1);
                remembered = result;
                result.items = list;
                result.repository = appOrigin;
                result.callback = function1;
                result.state = handleState;
                result.action = function0;
                result.listState = list2;
                result.name = str2;
                // The fence orders the seven field writes before the builder is stored in the
                // composition.
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(remembered);
            }
            LazyDslKt.LazyColumn(listModifier, null, contentPadding, false, verticalArrangement, null, null, false, null, (Function1) remembered, $composer, 24966, 490);
            // The two endNode calls close the Column and then the Box, the reverse of the order in
            // which they were opened.
            $composer.endNode();
            $composer.endNode();
            // Whether to end the trace is decided by TraceHelper.shouldEndTrace with the composer.
            if (TraceHelper.shouldEndTrace($composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the previously emitted tree is kept as it is.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
