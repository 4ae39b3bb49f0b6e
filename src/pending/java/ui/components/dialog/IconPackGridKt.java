/*
 * Composable that lays out a top-start Box node holding a grid built by GridItemsFactory from a
 * map and a callback. It follows the restart-group protocol. It computes dirty bits for each
 * parameter and skips the body when nothing changed. Otherwise it creates or reuses the UI node,
 * remembers the item lambda and emits the grid. On exit it registers a ScreenComposeWrapper so the
 * runtime can rerun this function alone.
 */
package ui.components.dialog;

import helpers.ComposeNodeHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.layout.GridItemSource;
import app.layout.GridItemsFactory;
import layout.Arrangements;
import layout.BoxMeasurePolicy;
import layout.SizeModifiers;
import androidx.compose.foundation.layout.Arrangement;
import app.talvivo.settings.ScreenComposeWrapper;
import app.support.ArrangementHelper;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;
import java.util.Map;

public abstract class IconPackGridKt {
    public static void main(Map map, boolean compact, Function1 callback, Modifier modifier, Composer composer, int changed) {
        int dirty;
        GridItemSource gridItemSource;
        ArrangementHelper arrangement;

        // Both calls throw NullPointerException when map or callback is null, before any group
        // starts.
        map.getClass();
        callback.getClass();
        Composer startRestartGroup = composer.startRestartGroup(1605967155);
        // Each parameter owns a bit pair: mask 6 for map, 48 for compact, 384 for callback and
        // 3072 for modifier. When the caller left a pair at zero, it gets the upper bit if the
        // value changed and the lower bit if not; for example, a changed map adds 4 and an
        // unchanged one adds 2.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changedInstance(map) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(compact) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(callback) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 2048 : 1024;
        }
        // 1171 is bit 0 plus the four lower bits 2+16+128+1024=1170, so the body is skipped only
        // when every parameter is marked unchanged and bit 0 is clear.
        if (!startRestartGroup.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Trace start and end both run only while tracing is active, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1605967155, dirty, -1, "jr.brian.home.ui.components.dialog.IconPackGrid (IconPackGrid.kt:19)");
            }
            MeasurePolicy measurePolicy = BoxMeasurePolicy.create(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(
                    startRestartGroup,
                    modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // A first composition creates the node from the ComposeUiNode constructor; later
            // passes reuse the existing one.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(startRestartGroup);
            ComposeNodeHelpers.initNode(companion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);

            Updater.set_impl(nodeComposer, modifier2, ComposeNodeHelpers.hashSetter(companion, nodeComposer, compositeKeyHash, nodeComposer));

            if (compact) {
                gridItemSource = new GridItemSource(3);
            } else {
                gridItemSource = new GridItemSource(6);
            }

            Modifier gridModifier = SizeModifiers.weight(
                    Modifier.Companion,
                    1.0f);
            arrangement = Arrangements.defaultArrangement;
            // The same 8 dp spacing is used between items horizontally and vertically.
            float spacing = Dp.constructor_impl((float) 8);
            Arrangement.HorizontalOrVertical horizontal = Arrangements.spacing(spacing);
            Arrangement.HorizontalOrVertical vertical = Arrangements.spacing(spacing);

            // The remembered item lambda is rebuilt when the map instance changed or the
            // callback's bit pair reads 256, its changed marker. Otherwise the stored lambda is
            // reused, keeping the map and callback it captured; an empty slot on first composition
            // also forces creation.
            boolean invalid = startRestartGroup.changedInstance(map) | ((dirty & 896) == 256);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                SwitchingLambda itemsLambda = new SwitchingLambda(0);
                rememberedValue = itemsLambda;
                itemsLambda.secondary = map;
                itemsLambda.captured = callback;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(rememberedValue);
            }

            GridItemsFactory.gridItems(
                    gridItemSource,
                    gridModifier,
                    null,
                    null,
                    horizontal,
                    vertical,
                    null,
                    false,
                    null,
                    (Function1) rememberedValue,
                    startRestartGroup,
                    1769520,
                    0,
                    924
            );
            // Closes the Box node opened by startReusableNode.
            startRestartGroup.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // A null scope means no restart is needed, so nothing is registered.
        ScopeUpdateScope scopeUpdateScope = startRestartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            ScreenComposeWrapper screenComposeWrapper = new ScreenComposeWrapper(2);
            // The wrapper gets the caller's original changed flags, not the computed dirty bits.
            screenComposeWrapper.changedBits = changed;
            screenComposeWrapper.firstArg = map;
            screenComposeWrapper.enabled = compact;
            screenComposeWrapper.secondArg = callback;
            screenComposeWrapper.thirdArg = modifier;

            // Publishes the wrapper's fields before the runtime can run it.
            VarHandle.storeStoreFence();
            scopeUpdateScope.updateScope(screenComposeWrapper);
        }
    }
}
