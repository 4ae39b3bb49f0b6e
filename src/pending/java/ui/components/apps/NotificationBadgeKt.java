/*
 * Draws a per-package unread-count badge. NotificationBadge takes the NotificationCountManager
 * from a composition local, collects its counts as state and looks up the count for the package.
 * When that count is positive and the manager is enabled, it places NotificationBadgeContent at
 * the top-end of the box and shifts it by the two offsets. NotificationBadgeContent then renders
 * the count, capped at "99+", as a 9 sp bold label centred in a clipped, coloured box. Both
 * functions follow the restart-group protocol: change bits decide whether to skip, and on exit a
 * lambda holding the arguments is registered so the runtime can re-run the function.
 */
package ui.components.apps;

import app.instance.StateCollector;
import androidx.compose.foundation.layout.BoxScopeInstance;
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

import app.feed.ThemeColors;
import app.launcher4.NotificationCountManager;
import app.providers.NotificationCountLocals;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import kotlin.jvm.functions.Function0;

import java.lang.invoke.VarHandle;
import java.util.Map;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public abstract class NotificationBadgeKt {
    /**
     * The change word holds 3 bits per slot in this order: box receiver (bits 1-3), packageName,
     * modifier, backgroundColor, textColor, offsetX, offsetY (bits 19-21). Bit 0 is the force bit.
     */
    public static final void NotificationBadge(String packageName, Modifier modifier, long backgroundColor, long textColor, float offsetX, float offsetY, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-92460530);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(boxScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(packageName) ? 32 : 16;
        }
        // Without comparing values, the modifier slot is marked with 384 and the textColor slot
        // with 24576. The backgroundColor slot gets 1024 only when the caller left it empty. With
        // changed = 0 the result is 1408 | 24576 plus the bits set above.
        int dirtyWithDefaults = ((changed & 3072) == 0 ? dirty | 1408 : dirty | 384) | 24576;
        if ((196608 & changed) == 0) {
            dirtyWithDefaults |= restartComposer.changed(offsetX) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirtyWithDefaults |= restartComposer.changed(offsetY) ? 1048576 : 524288;
        }
        Modifier currentModifier;
        // Masking with 599187 equals 599186 only when bit 0 is clear and every slot has its low
        // bit set, meaning nothing was reported different. If packageName changed, the word gets
        // 32 instead of 16, bit 4 is missing, and the body runs.
        if (restartComposer.shouldExecute((599187 & dirtyWithDefaults) != 599186, dirtyWithDefaults & 1)) {
            restartComposer.startDefaults();
            int resolvedDirty;
            int badgeCount;
            // This branch keeps the caller's colours and modifier only when the force bit is set
            // and the stored defaults are still valid.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                // -7169 is ~7168, which clears bits 10-12, the backgroundColor slot, so no stale
                // change state for that colour is passed on.
                resolvedDirty = dirtyWithDefaults & -7169;
                currentModifier = modifier;
                badgeCount = 0;
            } else {
                // On this path the modifier becomes the empty Modifier, backgroundColor comes from
                // ThemeColors.badgeBackground and textColor becomes white, whatever values were
                // passed for them.
                Modifier.Companion companion = Modifier.Companion;
                backgroundColor = ThemeColors.badgeBackground(restartComposer);
                resolvedDirty = dirtyWithDefaults & -7169;
                textColor = Color.Companion.getWhite_0d7_KjU();
                currentModifier = companion;
                badgeCount = 0;
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-92460530, resolvedDirty, -1, "com.example.home.ui.components.apps.NotificationBadge (NotificationBadge.kt:45)");
            }
            NotificationCountManager notificationCountManager = (NotificationCountManager) restartComposer.consume(NotificationCountLocals.notificationCountManager);
            // The collected state's value is used as a Map keyed by package name, so a new counts
            // value recomposes this call; get returns null for a package with no entry.
            Integer storedCount = (Integer) ((Map) StateCollector.collectAsState(notificationCountManager.counts, restartComposer).getValue()).get(packageName);
            // Packages without an entry show no badge
            if (storedCount != null) {
                badgeCount = storedCount;
            }
            // The badge needs both a positive count and an enabled manager; if either fails, only
            // the empty group below is emitted.
            if (badgeCount > 0 && notificationCountManager.isEnabled()) {
                // The two branches use different group keys so that switching between shown and
                // hidden replaces the badge's slots instead of reusing them.
                restartComposer.startReplaceGroup(-1417100093);
                // The offset is applied after the top-end alignment, so it moves the badge away
                // from that corner. ">> 3 & 8064" moves this word's bits 10-15 into the callee's
                // backgroundColor and textColor slots; for example, textColor 24576 >> 3 = 3072.
                NotificationBadgeContent(badgeCount, resolvedDirty >> 3 & 8064, backgroundColor, textColor, restartComposer, OffsetKt.offset_VpY3zN4(boxScope.align(currentModifier, Alignment.Companion.getTopEnd()), offsetX, offsetY));
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-1416837740);
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
            currentModifier = modifier;
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The lambda stores currentModifier and the colours as resolved above, but it stores
            // the caller's original changed word rather than the dirty one.
            NotificationBadgeScopeLambda scopeLambda = new NotificationBadgeScopeLambda();
            scopeLambda.text = packageName;
            scopeLambda.modifier = currentModifier;
            scopeLambda.backgroundColor = backgroundColor;
            scopeLambda.textColor = textColor;
            scopeLambda.offsetX = offsetX;
            scopeLambda.offsetY = offsetY;
            scopeLambda.changedFlags = changed;
            // The fence keeps the field writes ordered before the lambda is handed to the runtime,
            // so the runtime never sees it half-filled.
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(scopeLambda);
        }
    }

    /**
     * The slots are count (bits 1-3), modifier, backgroundColor and textColor (bits 10-12), which
     * differs from the order of the Java parameters.
     */
    public static final void NotificationBadgeContent(int count, int changed, long backgroundColor, long textColor, Composer composer, Modifier modifier) {
        Composer restartComposer = composer.startRestartGroup(-326882832);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(count) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(backgroundColor) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(textColor) ? 2048 : 1024;
        }
        // Masking with 1171 equals 1170 only when the force bit is clear and all four slots are
        // marked same; for example, a new count sets 4 instead of 2, and the body runs.
        if (restartComposer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-326882832, dirty, -1, "com.example.home.ui.components.apps.NotificationBadgeContent (NotificationBadge.kt:77)");
            }
            // A count of zero or less draws nothing. The restart group is still closed and a
            // restart lambda registered before returning, because leaving the group open would
            // unbalance the composer.
            if (count <= 0) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
                if (endRestartGroup != null) {
                    app.ui.compose2.ComposableScopeLambda scopeLambda = new app.ui.compose2.ComposableScopeLambda(2);
                    scopeLambda.count = count;
                    scopeLambda.modifier = modifier;
                    scopeLambda.backgroundColor = backgroundColor;
                    scopeLambda.textColor = textColor;
                    scopeLambda.changed = changed;
                    VarHandle.storeStoreFence();
                    endRestartGroup.updateScope(scopeLambda);
                    return;
                }
                return;
            }
            // A count of 150 shows "99+" and a count of 7 shows "7", which keeps the label at most
            // three characters wide.
            String str = count > 99 ? "99+" : String.valueOf(count);
            // Two or more digits get a wider, padded pill instead of a circle
            boolean wide = count > 9;
            // For a count of 42 the badge is at least 18 dp wide and 16 dp tall with 3 dp
            // horizontal padding; a single digit gets a fixed 16 dp square with no padding. The
            // circle clip on a wider box gives a pill, and padding placed after the background
            // insets the text inside the coloured area.
            Modifier modifierPadding = PaddingKt.padding_VpY3zN4$default(BackgroundKt.background_bw27NRU$default(ClipKt.clip(modifier.then(wide
                    ? SizeKt.sizeIn_qDBjuR0$default(Modifier.Companion, Dp.constructor_impl(18), Dp.constructor_impl(16), 0.0f, 0.0f, 12, null)
                    : SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16))), RoundedCornerShapeKt.getCircleShape()), backgroundColor, null, 2, null),
                    Dp.constructor_impl(wide ? (float) 3 : 0), 0.0f, 2, null);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(restartComposer, modifierPadding);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // This is the inlined Box: check the applier, create the layout node on first
            // composition or reuse it afterwards, then push the measure policy, locals, key hash
            // and modifier into the node.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer nodeUpdater = Updater.constructor_impl(restartComposer);
            Updater.set_impl(nodeUpdater, boxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.set_impl(nodeUpdater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Updater.set_impl(nodeUpdater, currentCompositeKeyHash, companion.getSetCompositeKeyHash());
            Updater.set_impl(nodeUpdater, modifierMaterializeModifier, companion.getSetModifier());
            // ">> 3 & 896" moves the textColor slot (bits 10-12) into Text's color slot; for
            // example, 2048 becomes 256. softWrap false with maxLines 1 keeps "99+" on a single
            // line.
            TextKt.Text__4IGK_g(str, null, textColor, TextUnitKt.getSp(9), null, FontWeight.Companion.getBold(), null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), TextUnitKt.getSp(9), 0, false, 1, 0, null, null, restartComposer, dirty >> 3 & 896 | 199680, 3078, 121298);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            app.ui.compose2.ComposableScopeLambda scopeLambda = new app.ui.compose2.ComposableScopeLambda(3);
            scopeLambda.count = count;
            scopeLambda.modifier = modifier;
            scopeLambda.backgroundColor = backgroundColor;
            scopeLambda.textColor = textColor;
            scopeLambda.changed = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(scopeLambda);
        }
    }
}
