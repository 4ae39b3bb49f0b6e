/*
 * Draws one placeholder cell of a skeleton grid: a box as wide as the default tile size times
 * widthFactor, holding a SkeletonTile of the given height. The box node is emitted directly
 * through the composer. Its measure policy, composition locals, key hash and modifier are set on
 * the node before the tile is composed inside it.
 */
package ui.frontend;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import app.nodes.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;

public final class SkeletonGridColumn implements Function4 {
    public float widthFactor;
    public float height;

    @Override
    public final Object invoke(Object itemScope, Object index, Object composerArg, Object changedArg) {
        float factor = this.widthFactor;
        float tileHeight = this.height;
        ((Integer) index).intValue();
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body is skipped only when the flags mark the inputs unchanged and the composer may
        // skip.
        if (composer.shouldExecute((changed & 129) != 128, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(406200616, changed, -1, "com.example.home.esde.ui.frontend.SystemSkeletonGrid.<anonymous>.<anonymous>.<anonymous> (SystemGrid.kt:424)");
            }
            // With a default tile size of 100 and a widthFactor of 1.5 the box is 150dp wide; its
            // height is left to the tile.
            Modifier modifier = SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(FocusableTileLayoutKt.getDefaultTileSize() * factor));
            // The content is aligned top-start, and min constraints are not passed on to the tile.
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first insertion a node is created; later compositions reuse the existing node.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            // Policy and locals are set before the modifier. The node must be closed with endNode
            // after the tile so the group stays balanced.
            ComposeHelpers.setPolicyAndLocals(companion, updater, policy, updater, localMap);
            Updater.set_impl(updater, materialized, ComposeHelpers.setKeyHash(companion, updater, hashCode, updater));
            SystemGridKt.SkeletonTile(tileHeight, composer, 0);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
