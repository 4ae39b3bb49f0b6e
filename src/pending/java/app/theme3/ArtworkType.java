/*
 * Theme artwork helpers: a composable that shows an app's icon filling a centred, test-tagged box,
 * and a check for whether an App source's artwork list holds a system logo or art entry.
 * appIconPicture follows the Compose restart-group protocol. It computes dirty flags, skips when
 * nothing changed, emits a Box layout node around AppIcons.appIcon, and registers a ScreenLambda
 * so the group can run again on recomposition.
 */
package app.theme3;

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
import androidx.compose.ui.platform.TestTagKt;

import app.nodes.ComposeHelpers;
import app.options.AppIcons;
import app.systems2.ScreenLambda;

import kotlin.jvm.functions.Function0;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Set;

import app.theme5.ArtKind;
import app.theme5.ArtSpec;
import app.theme5.SystemArt;

import dock.DockApp;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.collections.ArraysKt;

public abstract class ArtworkType {
    /**
     * Artwork kinds that count as an icon layer for hasIconLayer, held as a set for membership
     * checks.
     */
    public static final Set kinds = ArraysKt.toSet(new ArtKind[]{ArtKind.Logo, ArtKind.Art});

    public static final void appIconPicture(String pkg, DockApp app, Composer $composer, int $changed) {
        int $dirty;
        Composer $composer2;
        Composer $composer3 = $composer.startRestartGroup(-20961344);
        // Mask 6 holds pkg's state. When it is unset, the composer compares pkg with its last
        // value and marks 4 for changed or 2 for the same.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer3.changed(pkg) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // Same check for app in the next slot (mask 48), giving 32 for changed and 16 for the
        // same.
        if (($changed & 48) == 0) {
            $dirty |= $composer3.changed(app) ? 32 : 16;
        }
        // (dirty & 19) == 18 means both arguments are known the same and the force bit 1 is clear,
        // so the body is skipped. Example: dirty 18 skips, while 20 (pkg changed) or 19 (forced)
        // executes.
        if ($composer3.shouldExecute((($dirty & 19) == 18) ? false : true, 1 & $dirty)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-20961344, $dirty, -1, "com.example.launcher.themekit.ThemeAppIconPicture (ThemeAppFocus.kt:74)");
            }
            // The tag embeds pkg, so each app's icon box gets its own test tag.
            Modifier modifierTestTag = TestTagKt.testTag(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), "theme_app_icon_" + pkg);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash($composer3, 0));
            CompositionLocalMap currentCompositionLocalMap = $composer3.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier($composer3, modifierTestTag);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // A missing applier is reported through invalidApplier before any node is emitted.
            if ($composer3.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if ($composer3.getInserting()) {
                $composer3.createNode(constructor);
            } else {
                $composer3.useNode();
            }
            Composer $this$Box_k4Aj2DY_u24lambda_u2d1_u2d0 = Updater.constructor_impl($composer3);
            // Measure policy and locals are set on the node before the modifier and key hash, and
            // the icon is emitted as its child before endNode closes it.
            ComposeHelpers.setNodeMeasureAndLocals(companion, $this$Box_k4Aj2DY_u24lambda_u2d1_u2d0, measurePolicy, $this$Box_k4Aj2DY_u24lambda_u2d1_u2d0, currentCompositionLocalMap);
            Updater.set_impl($this$Box_k4Aj2DY_u24lambda_u2d1_u2d0, modifierMaterializeModifier, ComposeHelpers.initNodeUpdater(companion, $this$Box_k4Aj2DY_u24lambda_u2d1_u2d0, currentCompositeKeyHash, $this$Box_k4Aj2DY_u24lambda_u2d1_u2d0));
            $composer2 = $composer3;
            // 3072 sets the changed slot of the fourth argument to static, matching the fixed
            // fill-max-size modifier.
            AppIcons.appIcon(app.icon, app.iconPath, app.iconVersion, SizeKt.fillMaxSize(Modifier.Companion, 1.0f), $composer2, 3072);
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2 = $composer3;
            // Skipping leaves the node and icon emitted earlier untouched.
            $composer2.skipToGroupEnd();
        }
        // A non-null scope gets a ScreenLambda holding pkg, app and the original $changed for the
        // restart.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            ScreenLambda screenLambda = new ScreenLambda(4);
            screenLambda.first = pkg;
            screenLambda.second = app;
            screenLambda.changedFlags = $changed;
            // The fence orders the field stores before the lambda is handed to the scope, so
            // readers see the filled fields.
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(screenLambda);
        }
    }

    /**
     * Returns true only for an App source whose list holds a SystemArt of kind Logo or Art. Any
     * other source, an empty list or other spec types give false.
     */
    public static final boolean hasIconLayer(List list, ThemeSource source) {
        if (source instanceof App && !list.isEmpty()) {
            for (ArtSpec spec : (List<ArtSpec>) list) {
                if (spec instanceof SystemArt) {
                    ArtKind kind = ((SystemArt) spec).kind;
                    if (ArtworkType.kinds.contains(kind)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
