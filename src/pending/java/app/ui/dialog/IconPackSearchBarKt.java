/*
 * Lays out the icon pack search bar. A Box node with top-start alignment takes the caller's
 * modifier. Inside it, VerticalKeyboard fills the box, receiving the query, the result map, both
 * callbacks and a remembered default callback. The function tracks five parameters for skipping
 * and registers a ComposeContentLambda3 so the runtime can call it again with the same arguments.
 */
package app.ui.dialog;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.components.VerticalKeyboardKt;
import app.nodes.ComposeHelpers;
import app.ui.ComposeContentLambda3;
import app.ui2.DefaultCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;

public abstract class IconPackSearchBarKt {
    public static final void IconPackSearchBar(String query, Function1 onQueryChange, SnapshotStateMap results, Function1 onResultClick, Modifier modifier, Composer composer, int $changed) {
        query.getClass();
        onQueryChange.getClass();
        results.getClass();
        onResultClick.getClass();
        Composer $composer = composer.startRestartGroup(466020128);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            // query, results and modifier are compared with changed, by equality; the two
            // callbacks are compared with changedInstance, by reference.
            $dirty |= $composer.changed(query) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onQueryChange) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changed(results) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(onResultClick) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer.changed(modifier) ? 16384 : 8192;
        }
        // 9362 is the 'same' bit of the five slots, so the body runs unless every argument is
        // unchanged and bit 0 is clear.
        if (!$composer.shouldExecute(($dirty & 9363) != 9362, $dirty & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(466020128, $dirty, -1, "com.example.home.ui.components.dialog.IconPackSearchBar (IconPackSearchBar.kt:17)");
            }
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            int dirty = $dirty;
            // The modifier is materialized against this composer before the node is started, so
            // composed modifiers resolve in the current composition.
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeCompanion.getConstructor();
            // Composing without an applier fails here through invalidApplier.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // A new node is created while inserting; on recomposition the existing node is reused.
            if ($composer.getInserting()) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            Composer updaterComposer = Updater.constructor_impl($composer);
            // The node receives its measure policy, composition locals, key hash and modifier;
            // these calls must run between startReusableNode and endNode.
            ComposeHelpers.setNodeMeasureAndLocals(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, localMap);
            Updater.set_impl(updaterComposer, materializedModifier, ComposeHelpers.initNodeUpdater(nodeCompanion, updaterComposer, compositeKeyHash, updaterComposer));
            Modifier searchModifier = SizeKt.fillMaxSize(Modifier.Companion, 1F);
            Object rememberedValue = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The DefaultCallback is created once and remembered, so VerticalKeyboard gets the
            // same instance on every recomposition.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new DefaultCallback(8);
                $composer.updateRememberedValue(rememberedValue);
            }
            // The flag word remaps the caller's slots to VerticalKeyboard's argument positions.
            // query stays in slot 0, results moves from slot 2 to 3 (<< 3), onQueryChange from 1
            // to 4 (<< 9) and onResultClick from 3 to 5 (<< 6). The constant covers the fixed
            // arguments.
            VerticalKeyboardKt.VerticalKeyboard(query, searchModifier, true, results, onQueryChange, onResultClick, (Function0)rememberedValue, null, null, $composer, dirty & 14 | 1573296 | dirty << 3 & 7168 | dirty << 9 & 57344 | dirty << 6 & 458752, 384);
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The capture fields do not follow argument order: capture2 holds the modifier and
            // capture3 holds onQueryChange.
            ComposeContentLambda3 restartLambda = new ComposeContentLambda3(12);
            restartLambda.capture1 = query;
            restartLambda.capture3 = onQueryChange;
            restartLambda.capture4 = results;
            restartLambda.capture5 = onResultClick;
            restartLambda.capture2 = modifier;
            restartLambda.changedBits = $changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartLambda);
        }
    }
}
