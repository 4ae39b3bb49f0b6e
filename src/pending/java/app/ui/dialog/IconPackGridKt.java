/*
 * Emits one layout node with a top-start measure policy and fills it through a call that receives
 * a count chosen by narrow, 8 dp horizontal and vertical spacing, and a remembered content lambda
 * holding the icons map and onItemClick. Change flags decide whether the body runs or is skipped.
 * The restart scope captures every argument so Compose can rerun the function alone.
 */
package app.ui.dialog;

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

import app.shared.ContentLambdas;
import app.ui.compose.ComposableRestartLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.GridCells.Fixed;

public abstract class IconPackGridKt {
    public static final void IconPackGrid(final Map icons, final boolean narrow, final Function1 onItemClick, Modifier modifier, Composer composer, final int changed) {
        // getClass on each argument throws NullPointerException at entry when icons or onItemClick
        // is null.
        icons.getClass();
        onItemClick.getClass();
        Composer $composer = composer.startRestartGroup(1605967155);
        int flags = changed;
        // Each parameter owns a three-bit slot in changed; when the caller left its slot at zero,
        // the composer compares it, with 4 marking icons changed and 2 unchanged, and the same
        // pattern shifted to 32/16, 256/128 and 2048/1024.
        if ((changed & 6) == 0) {
            flags |= $composer.changedInstance(icons) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            flags |= $composer.changed(narrow) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= $composer.changedInstance(onItemClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= $composer.changed(modifier) ? 2048 : 1024;
        }
        // 1171 masks the low bit of each slot plus bit 0; a result of 1170 (2+16+128+1024) means
        // every argument reported unchanged and no run was forced, so the body may be skipped.
        if ($composer.shouldExecute((flags & 1171) != 1170, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1605967155, flags, -1, "com.example.home.ui.components.dialog.IconPackGrid (IconPackGrid.kt:19)");
            }
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            final int keyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 function0 = nodeCompanion.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // A node is created only while the composition is inserting and reused otherwise,
            // keeping the node tree in step with the slot table.
            if ($composer.getInserting()) {
                $composer.createNode(function0);
            } else {
                $composer.useNode();
            }
            Composer nodeUpdater = Updater.constructor_impl($composer);
            // Applies measure policy and composition locals, then the composite key hash and modifier.
            Updater.set_impl(nodeUpdater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set_impl(nodeUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.set_impl(nodeUpdater, keyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.set_impl(nodeUpdater, materializedModifier, nodeCompanion.getSetModifier());
            // Narrow layouts get 3, others 6.
            Fixed columns = narrow ? new Fixed(3) : new Fixed(6);
            Modifier fillMaxSizeModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Arrangement.Horizontal layoutDefaults = Arrangement.INSTANCE.getStart();
            Arrangement.HorizontalOrVertical horizontal = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(8));
            Arrangement.HorizontalOrVertical vertical = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(8));
            // (flags & 896) == 256 holds only when the onItemClick slot says changed; a caller
            // passing 0 there gets 256 from the check above. Either that or a new icons instance
            // rebuilds the lambda, and otherwise the remembered one is reused.
            boolean changedInstance = $composer.changedInstance(icons) | ((flags & 896) == 256);
            Object gridContent = $composer.rememberedValue();
            if (changedInstance || gridContent == Composer.Companion.getEmpty()) {
                ContentLambdas contentLambda = new ContentLambdas(29);
                gridContent = contentLambda;
                contentLambda.icons = icons;
                contentLambda.onItemClick = onItemClick;
                // The fence keeps the field writes ordered before the lambda is stored and shared.
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(gridContent);
            }
            LazyGridDslKt.LazyVerticalGrid(columns, fillMaxSizeModifier, null, null, false, horizontal, vertical, null, false, null, (Function1) gridContent, $composer, 1769520, 0, 924);
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // A null scope means nothing can restart this call; otherwise the restart lambda reruns
        // IconPackGrid with the same arguments and the original changed bits.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            ComposableRestartLambda restartLambda = new ComposableRestartLambda(13);
            restartLambda.values = icons;
            restartLambda.flag = narrow;
            restartLambda.callback = onItemClick;
            restartLambda.modifier = modifier;
            restartLambda.changed = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartLambda);
        }
    }
}
