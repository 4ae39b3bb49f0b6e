/*
 * Two composables render a list of stat strings in one text style and color. StackedStats builds a
 * Column node by hand and emits one text per item, spaced by the theme's gap; StatLine joins the
 * items into one string, optionally restyles it through rememberThemedStyle, and passes it with a
 * text measurer to content inside BoxWithConstraints. Both compare their arguments with the last
 * composition to skip unchanged work, and both register a restart lambda holding their arguments.
 */
package app.editor;

import app.links.StatUpdateScope;
import app.ixtelor.theme.JarnThemedStyle;
import app.ixtelor.theme.Spacing;
import app.ixtelor.theme.ThemeLocals;
import app.ui.ComposableContentLambda;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import androidx.compose.ui.text.TextStyle;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.collections.CollectionsKt;

public abstract class StatComponents {
    /**
     * Each parameter owns a three-bit slot in changed: items bits 1 to 3, style 4 to 6, color 7 to
     * 9. A zero slot means the caller did not know, so the value is compared and 4, 32 or 256 is
     * set when it changed, 2, 16 or 128 when it did not.
     */
    public static final void StackedStats(List items, TextStyle style, long color, Composer composer, int changed) {
        Composer current = composer.startRestartGroup(-2144359254);
        int dirty1 = changed;
        if ((changed & 6) == 0) {
            dirty1 |= current.changedInstance(items) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty1 |= current.changed(style) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty1 |= current.changed(color) ? 256 : 128;
        }
        // With items, style and color all unchanged, dirty1 & 147 is 2 + 16 + 128 = 146, so the
        // first argument is false and the composer may skip to the group end.
        if (current.shouldExecute((dirty1 & 147) != 146, dirty1 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2144359254, dirty1, -1, "dev.sample.core.ui.components.JarnStackedStats (JarnStatLine.kt:57)");
            }
            // Read but not used further
            Arrangement.Horizontal top = Arrangement.INSTANCE.getStart();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 6, -1, "dev.sample.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            // The spacing comes from a composition local, so a new theme spacing recomposes this
            // function; its gap separates the rows.
            Spacing spacing = (Spacing) current.consume(ThemeLocals.LocalSpacing);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.spacedBy_0680j_4(spacing.getGap_D9Ej5fM());
            MeasurePolicy colMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), current, 0);
            int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap locals = current.getCurrentCompositionLocalMap();
            Modifier resolved = ComposedModifierKt.materializeModifier(current, Modifier.Companion);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            if (current.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            // On first composition a node is created from the factory; later passes reuse the node
            // already there.
            if (current.getInserting()) {
                current.createNode(factory);
            } else {
                current.useNode();
            }
            Composer uiComposer = Updater.constructor_impl(current);
            Updater.set_impl(uiComposer, colMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.set_impl(uiComposer, locals, companion.getSetResolvedCompositionLocals());
            Updater.set_impl(uiComposer, hash, companion.getSetCompositeKeyHash());
            Updater.set_impl(uiComposer, resolved, companion.getSetModifier());
            // The loop sits in a replace group so a list that grows or shrinks only changes this
            // group's contents.
            current.startReplaceGroup(-1924909868);
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                // Each element must be a String or the cast fails. The style and color slots of
                // dirty1 pass through at the same bit positions, so unchanged values let each text
                // skip.
                JarnBasics.JarnText_W72HBGU((String) iterator.next(), style, color, null, 1, 0, current, (dirty1 & 112) | 0x6000 | (dirty1 & 896), 40);
            }
            current.endReplaceGroup();
            current.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            current.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, the arguments are saved in a StatUpdateScope and
        // registered with updateScope so Compose can run this group again by itself.
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            StatUpdateScope restart = new StatUpdateScope(3);
            restart.items = items;
            restart.style = style;
            restart.color = color;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * extraFlags marks arguments the caller left out: 8 for modifier, 16 for separator, 32 for
     * separatorStyle. Slots continue past color: modifier bits 10 to 12, separator 13 to 15,
     * separatorStyle 16 to 18.
     */
    public static final void StatLine(List items, TextStyle style, long color, Modifier modifier, String separator, TextStyle separatorStyle, Composer composer, int changed, int extraFlags) {
        Composer current = composer.startRestartGroup(842777612);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= current.changedInstance(items) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= current.changed(style) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= current.changed(color) ? 256 : 128;
        }
        // The modifier slot is marked unchanged without comparing, so a new modifier alone does
        // not prevent a skip.
        int dirty2 = dirty | 3072;
        int separatorDefault = extraFlags & 16;
        if (separatorDefault != 0) {
            dirty2 = dirty | 27648;
        } else if ((changed & 24576) == 0) {
            dirty2 |= current.changed(separator) ? 16384 : 8192;
        }
        int separatorStyleDefault = extraFlags & 32;
        if (separatorStyleDefault != 0) {
            dirty2 |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty2 |= current.changed(separatorStyle) ? 131072 : 65536;
        }
        Modifier usedModifier;
        String usedSeparator;
        TextStyle usedSeparatorStyle;
        // 74898 is the six unchanged bits 2, 16, 128, 1024, 8192 and 65536; the body may be
        // skipped only when all are set and bit 0 is clear.
        if (current.shouldExecute((74899 & dirty2) != 74898, dirty2 & 1)) {
            // The default modifier is used only when the caller left the modifier out
            usedModifier = (extraFlags & 8) != 0 ? Modifier.Companion : modifier;
            if (separatorDefault != 0) {
                // The default is two spaces, a middle dot and two spaces, so items 3 km and 12 min
                // join to 3 km  ·  12 min.
                usedSeparator = "  \u00b7  ";
            } else {
                usedSeparator = separator;
            }
            if (separatorStyleDefault != 0) {
                usedSeparatorStyle = null;
            } else {
                usedSeparatorStyle = separatorStyle;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(842777612, dirty2, -1, "dev.sample.core.ui.components.JarnStatLine (JarnStatLine.kt:39)");
            }
            // An empty list draws nothing: the group is closed early and a ContentLambda built
            // with kind 0 is registered before returning.
            if (items.isEmpty()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scope = current.endRestartGroup();
                if (scope != null) {
                    ContentLambda restart = new ContentLambda(0);
                    restart.items = items;
                    restart.style = style;
                    restart.color = color;
                    restart.modifier = usedModifier;
                    restart.separator = usedSeparator;
                    restart.separatorStyle = usedSeparatorStyle;
                    restart.changed = changed;
                    restart.defaults = extraFlags;
                    VarHandle.storeStoreFence();
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // Limit -1 joins every item, with no prefix or postfix.
            String content = CollectionsKt.joinToString(items, usedSeparator, "", "", -1, "...", null);
            TextStyle themedStyle;
            if (usedSeparatorStyle == null) {
                // Distinct group keys keep the remembered themed style apart from the branch that
                // remembers nothing.
                current.startReplaceGroup(-1190666361);
                current.endReplaceGroup();
                themedStyle = null;
            } else {
                current.startReplaceGroup(-1190666360);
                themedStyle = JarnThemedStyle.rememberThemedStyle(content, style, usedSeparatorStyle, current, dirty2 & 112);
                current.endReplaceGroup();
            }
            TextStyle resolvedStyle = themedStyle == null ? style : themedStyle;
            TextMeasurer measurer = TextMeasurerHelperKt.rememberTextMeasurer(0, current, 0, 1);
            ComposableContentLambda contentLambda = new ComposableContentLambda(1);
            contentLambda.text = content;
            contentLambda.style = resolvedStyle;
            contentLambda.measurer = measurer;
            contentLambda.items = items;
            contentLambda.color = color;
            VarHandle.storeStoreFence();
            // (dirty2 >> 9) & 14 moves the modifier's slot down to bits 1 to 3, the
            // first-parameter slot of BoxWithConstraints; defaults 6 leaves its alignment and
            // propagateMinConstraints at their defaults.
            BoxWithConstraintsKt.BoxWithConstraints(usedModifier, null, false, ComposableLambdaKt.rememberComposableLambda(-1861010590, true, contentLambda, current, 54), current, ((dirty2 >> 9) & 14) | 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the arguments are kept exactly as passed, so the restart lambda
            // receives them together with extraFlags.
            current.skipToGroupEnd();
            usedModifier = modifier;
            usedSeparator = separator;
            usedSeparatorStyle = separatorStyle;
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            ContentLambda restart = new ContentLambda(1);
            restart.items = items;
            restart.style = style;
            restart.color = color;
            restart.modifier = usedModifier;
            restart.separator = usedSeparator;
            restart.separatorStyle = usedSeparatorStyle;
            restart.changed = changed;
            restart.defaults = extraFlags;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }
}
