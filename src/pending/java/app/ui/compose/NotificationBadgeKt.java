/*
 * Draws an unread-count badge for one app package. NotificationBadge reads the app settings from a
 * composition local, collects settings.notificationCounts as state into a map and looks up the
 * package's count. Only when that count is positive and badges are enabled does it call
 * NotificationBadgeContent, aligned to the top-end of the enclosing box and shifted by the given
 * dp offsets. NotificationBadgeContent renders the count as bold, centred text inside a clipped,
 * coloured circle or pill. Both functions register a replay action with their restart scope so
 * Compose can re-run them with the same arguments.
 */
package app.ui.compose;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.instance.StateCollector;
import app.launcher.AppSettings;
import app.locals.SettingsLocalKey;
import app.theme.ThemeColors;


import java.lang.invoke.VarHandle;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public abstract class NotificationBadgeKt {
    public static final void NotificationBadge(String packageName, Modifier modifier, long backgroundColor, long textColor, float offsetXDp, float offsetYDp, Composer composer, int changed) {
        Composer composer2 = composer.startRestartGroup(-92460530);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // Each composer.changed check records in flags whether that argument differs from the last
        // composition, but only when the caller has not already supplied that information in
        // changed.
        int flags = changed;
        if ((changed & 6) == 0) {
            flags |= composer2.changed(boxScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            flags |= composer2.changed(packageName) ? 32 : 16;
        }
        flags = ((changed & 3072) == 0 ? flags | 1408 : flags | 384) | 24576;
        if ((changed & 196608) == 0) {
            flags |= composer2.changed(offsetXDp) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            flags |= composer2.changed(offsetYDp) ? 1048576 : 524288;
        }
        int bitMask = flags;
        // When shouldExecute reports nothing to do, the whole body is skipped and the previous
        // output stays.
        if (!composer2.shouldExecute((599187 & bitMask) != 599186, bitMask & 1)) {
            composer2.skipToGroupEnd();
        } else {
            int changed2;
            composer2.startDefaults();
            if ((changed & 1) == 0 || composer2.getDefaultsInvalid()) {
                modifier = Modifier.Companion;
                backgroundColor = ThemeColors.themeAccentColor(composer2);
                changed2 = bitMask & -7169;
                textColor = Color.Companion.getWhite_0d7_KjU();
            } else {
                composer2.skipToGroupEnd();
                changed2 = bitMask & -7169;
            }
            composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-92460530, changed2, -1, "dev.example.home.ui.components.apps.NotificationBadge (NotificationBadge.kt:45)");
            }
            AppSettings settings = (AppSettings) composer2.consume(SettingsLocalKey.localAppSettings);
            int count = 0;
            // A package with no entry in the collected map counts as zero, which hides the badge.
            Integer storedCount = (Integer) ((Map) StateCollector.collectAsState(settings.notificationCounts, composer2).getValue()).get(packageName);
            if (storedCount != null) {
                count = storedCount;
            }
            // Both branches open a replace group with its own key, the empty one included, so
            // turning the badge on or off changes one group instead of shifting the ones after it.
            if (count > 0 && settings.isNotificationBadgesEnabled()) {
                composer2.startReplaceGroup(-1417100093);
                // The modifier order matters: the badge is first aligned to TopEnd inside the box
                // and then offset by offsetXDp and offsetYDp, so the offsets are measured from
                // that corner.
                NotificationBadgeContent(count, changed2 >> 3 & 8064, backgroundColor, textColor, composer2,
                        OffsetKt.offset_VpY3zN4(boxScope.align(modifier, Alignment.Companion.getTopEnd()), offsetXDp, offsetYDp));
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-1416837740);
                composer2.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means Compose may recompose this call later. The action captures every
        // argument plus the original changed value so it can replay the call.
        ScopeUpdateScope scopeUpdateScope = composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            ColoredBoxComposeAction animateAppearance = new ColoredBoxComposeAction();
            animateAppearance.text = packageName;
            animateAppearance.modifier = modifier;
            animateAppearance.backgroundColor = backgroundColor;
            animateAppearance.contentColor = textColor;
            animateAppearance.offsetXDp = offsetXDp;
            animateAppearance.offsetYDp = offsetYDp;
            animateAppearance.changed = changed;
            // The fence orders the field writes before the action is handed to the scope.
            VarHandle.storeStoreFence();
            scopeUpdateScope.updateScope(animateAppearance);
        }
    }

    public static final void NotificationBadgeContent(int count, int changed, long backgroundColor, long textColor, Composer composer, Modifier modifier) {
        Composer composer2 = composer.startRestartGroup(-326882832);
        int flags = changed;
        if ((changed & 6) == 0) {
            flags |= composer2.changed(count) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            flags |= composer2.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composer2.changed(backgroundColor) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            flags |= composer2.changed(textColor) ? 2048 : 1024;
        }
        int bitMask = flags;
        if (!composer2.shouldExecute((bitMask & 1171) != 1170, bitMask & 1)) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-326882832, bitMask, -1, "dev.example.home.ui.components.apps.NotificationBadgeContent (NotificationBadge.kt:77)");
            }
            // Counts of zero or below end the restart group early and return, so none of the
            // node-building below runs. The replay registered here uses ColorComposeAction kind 0
            // rather than kind 1.
            if (count <= 0) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scopeUpdateScope = composer2.endRestartGroup();
                if (scopeUpdateScope != null) {
                    ColorComposeAction obj = new ColorComposeAction(0);
                    obj.index = count;
                    obj.modifier = modifier;
                    obj.backgroundColor = backgroundColor;
                    obj.contentColor = textColor;
                    obj.changed = changed;
                    VarHandle.storeStoreFence();
                    scopeUpdateScope.updateScope(obj);
                    return;
                }
                return;
            } else {
                // Worked example: a count of 7 shows as a 16dp circle reading 7, 42 shows as a
                // pill at least 18dp wide and 16dp high with 3dp side padding, and 150 is capped
                // to the text 99+.
                String badgeText = count > 99 ? "99+" : String.valueOf(count);
                // Counts above 9 get a wider pill with horizontal padding
                boolean useLargerSize = count > 9;
                // The size is applied before the circle clip and the background after it, so the
                // fill is cut to a circle, or to a rounded pill when wider. The padding comes
                // last, so it insets the text inside the coloured area.
                Modifier backgroundModifier = ClipKt.clip(modifier.then(useLargerSize ? SizeKt.sizeIn_qDBjuR0$default(Modifier.Companion, Dp.constructor_impl(18), Dp.constructor_impl(16), 0.0F, 0.0F, 12, null) : SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16))), RoundedCornerShapeKt.getCircleShape());
                Modifier paddingModifier = PaddingKt.padding_VpY3zN4$default(BackgroundKt.background_bw27NRU$default(backgroundModifier, backgroundColor, null, 2, null), Dp.constructor_impl(useLargerSize ? 3 : 0), 0.0F, 2, null);

                Alignment contentAlignment = Alignment.Companion.getCenter();
                // The Box is expanded inline. A measure policy that centres its child, the
                // composite key hash, the current composition locals and the materialized modifier
                // are all gathered before the layout node is emitted.
                MeasurePolicy rememberBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
                int groupHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                CompositionLocalMap compositionLocals = composer2.getCurrentCompositionLocalMap();
                Modifier outerModifier = ComposedModifierKt.materializeModifier(composer2, paddingModifier);

                Function0 factory = ComposeUiNode.Companion.getConstructor();
                Applier<?> applier = composer2.getApplier();
                // Emitting a node needs an Applier; invalidApplier is called when none is present.
                if (applier == null) {
                    ComposablesKt.invalidApplier();
                }

                composer2.startReusableNode();

                // A fresh node is created only while inserting; on recomposition the existing node
                // is reused and its properties are updated below.
                if (composer2.getInserting()) {
                    composer2.createNode(factory);
                } else {
                    composer2.useNode();
                }

                Composer updaterComposer = Updater.constructor_impl(composer2);
                // Each set_impl call gives the node the measure policy, locals, key hash and
                // modifier it will be laid out with.
                Updater.set_impl(updaterComposer, rememberBoxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set_impl(updaterComposer, compositionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Updater.set_impl(updaterComposer, groupHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                Updater.set_impl(updaterComposer, outerModifier, ComposeUiNode.Companion.getSetModifier());

                // The count is shown as 9sp bold, centred text in textColor.
                TextKt.Text_Nvy7gAk(badgeText, null, textColor, null, TextUnitKt.getSp(9), null, FontWeight.Companion.getBold(), null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), TextUnitKt.getSp(9), 0, false, 1, 0, null, null, composer2, (bitMask >> 3 & 896) | 1597440, 24624, 242602);

                composer2.endNode();

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        // This point is reached after a drawn badge or a skip, and the replay here uses
        // ColorComposeAction kind 1.
        ScopeUpdateScope scopeUpdateScope2 = composer2.endRestartGroup();
        if (scopeUpdateScope2 != null) {
            ColorComposeAction obj2 = new ColorComposeAction(1);
            obj2.index = count;
            obj2.modifier = modifier;
            obj2.backgroundColor = backgroundColor;
            obj2.contentColor = textColor;
            obj2.changed = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScope2.updateScope(obj2);
        }
    }

}
