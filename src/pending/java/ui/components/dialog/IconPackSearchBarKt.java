/*
 * Composable that emits one layout node with a top-start Box measure policy and the caller's
 * modifier, and places a full-width VerticalKeyboard inside it. The keyboard receives the query,
 * the installed-name map and both callbacks. Each argument is compared with the previous
 * composition to build a change mask, and the body is skipped when nothing changed. A restart
 * lambda is then registered so the runtime can run the composable again with the same arguments.
 */
package ui.components.dialog;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.MultiComposableInvoker;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.lang.invoke.VarHandle;

import app.theme5.SerializerFactory;
import app.ui.components.VerticalKeyboardKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import helpers.ComposeNodeHelpers;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;

public abstract class IconPackSearchBarKt {
    public static final void IconPackSearchBar(final String query, final Function1 onQueryChange, final SnapshotStateMap mapOfNameToIsInstalled, final Function1 onSelected, final Modifier modifier, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(466020128);
        int $dirty;
        // Each parameter owns three bits of the mask: 4 means changed and 2 means unchanged. If
        // the caller already filled that slot in $changed, those bits are kept without asking the
        // composer.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(query) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onQueryChange) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(mapOfNameToIsInstalled) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changedInstance(onSelected) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer2.changed(modifier) ? 16384 : 8192;
        }
        // The body is skipped only when every slot reads unchanged and bit 0 is clear.
        // 2+16+128+1024+8192 is 9362, so the masked value equals 9362 exactly in that case, and
        // bit 0 forces execution.
        if ($composer2.shouldExecute(($dirty & 9363) != 9362, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(466020128, $dirty, -1, "dev.sample.home.ui.components.dialog.IconPackSearchBar (IconPackSearchBar.kt:17)");
            }
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer2, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // A null applier cannot host a layout node, so invalidApplier is called before any
            // node is created.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            // On the first composition a new node is created from the constructor; on later passes
            // the existing node is reused.
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl($composer2);
            ComposeNodeHelpers.setMeasurePolicyAndLocals(companion, nodeComposer, measurePolicy, nodeComposer, localMap);
            Updater.set_impl(nodeComposer, materialized, ComposeNodeHelpers.updateCompositeKeyHash(companion, nodeComposer, compoundKeyHash, nodeComposer));
            Modifier keyboardModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // The SerializerFactory is only created when the slot is empty, then stored, so the
            // same instance reaches VerticalKeyboard on every recomposition.
            Object remembered = $composer2.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new SerializerFactory(15);
                $composer2.updateRememberedValue(remembered);
            }
            // The flags are remapped to VerticalKeyboard's parameter slots. query stays in slot 0
            // (&14), the map moves from slot 2 to 3 (<<3), onQueryChange from 1 to 4 (<<9) and
            // onSelected from 3 to 5 (<<6). The outer modifier's bits are not forwarded, since
            // only the Box receives modifier.
            VerticalKeyboardKt.VerticalKeyboard(query, keyboardModifier, true, mapOfNameToIsInstalled, onQueryChange, onSelected, (Function0) remembered, null, null, $composer2, $dirty & 14 | 1573296 | $dirty << 3 & 7168 | $dirty << 9 & 57344 | $dirty << 6 & 458752, 384);
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposes this search bar with the same arguments.
            MultiComposableInvoker invoker = new MultiComposableInvoker(3);
            invoker.query = query;
            invoker.onQueryChange = onQueryChange;
            invoker.installedMap = mapOfNameToIsInstalled;
            invoker.onSelected = onSelected;
            invoker.modifier = modifier;
            invoker.changed = $changed;
            // The fence orders the field writes above before the invoker is handed to the runtime,
            // so code running it sees the assigned arguments.
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(invoker);
        }
    }
}
