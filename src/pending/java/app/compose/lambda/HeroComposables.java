/*
 * Emits a hero panel and two pieces shown with such content: a themed body text, and an eyebrow
 * row with an accent bar before a label. Each function opens a restart group and builds dirty bits
 * by comparing the arguments the caller did not already mark. It then runs its body, or skips to
 * the group end when nothing changed and bit 0 is clear. After the group ends, each function
 * stores its arguments and the caller's flags in a block and registers it with the returned
 * recompose scope, so a later invalidation can re-run it. heroPanel also resolves omitted
 * arguments from the theme before drawing a clipped, optionally clickable surface whose content is
 * a remembered composable lambda.
 */
package app.compose.lambda;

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
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import app.background.BackgroundModifiers;
import app.editor.JarnBasics;
import app.functions.ContentLambda;
import app.functions.Lambda0;
import app.interaction.InteractionSources;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.JarnThemedStyle;
import app.ixtelor.theme.TypeScale;
import app.keys.CompositeKeys;
import app.launcher.JarnHelpers;
import app.layout.Arrangements;
import app.layout.BoxMeasurePolicies;
import layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.SizeModifiers;
import androidx.compose.foundation.layout.Arrangement;
import app.layout.Surface;
import app.nodes.ComposeHelpers;
import app.refresh.indicator.BorderStyle;
import app.refresh.indicator.ClickableModifier;
import app.settings2.TextStyleLambda;
import app.state.InteractionEmitter;
import app.ui.ComposeBlock;

import java.lang.invoke.VarHandle;
import java.util.List;

import ui.frontend.ComposableThunk;

public abstract class HeroComposables {
    public static final void heroBody(String body, TextStyle style, Composer c, int i) {
        Composer composer = c.startRestartGroup(-63776421);
        // Each argument gets a bit group telling whether it changed since the last composition.
        int dirty;
        // Mask 6 is body's bit group; when the caller left it at zero the composer compares body
        // with its stored value, giving 4 for changed or 2 for same.
        if ((i & 6) == 0) {
            dirty = (composer.changed(body) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // Same test for style in the next group, where 32 means changed and 16 means same.
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(style) ? 32 : 16;
        }
        // Skips only when both groups read same and bit 0 is clear: with i = 0 and both arguments
        // unchanged, dirty = 2 | 16 = 18 and 18 & 0x13 = 18, so shouldExecute gets false; a
        // changed body gives 4 | 16 = 20, whose masked value 16 differs, so the body runs.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-63776421, dirty, -1,
                        "com.example.core.ui.library.JarnHeroBody (JarnHeroPanel.kt:96)");
            }
            TextStyle defaultStyle = JarnTheme.DefaultTypography.getBody();
            int bodyFlags = dirty & 0xe;
            // dirty & 0x7e passes the body and style groups on as they are, because they occupy
            // the first two parameter slots here just as in rememberThemedStyle.
            TextStyle themedStyle = JarnThemedStyle.rememberThemedStyle(body, style, defaultStyle, composer, dirty & 0x7e);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 6, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }
            // Reads the current color scheme from the LocalColors composition local, so a change
            // of that local recomposes this call.
            ColorScheme colors = (ColorScheme) composer.consume(JarnTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // bodyFlags forwards body's group for the first parameter; 0x6000 puts the static
            // pattern into the fifth group, so the literal 3 is never compared.
            JarnBasics.JarnText_W72HBGU(body, themedStyle, colors.getBodyText_0d7_KjU(), null, 3, 0, composer, bodyFlags | 0x6000, 40);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // A null result means there is no scope to restart, so no block is built.
        ScopeUpdateScope recompose = composer.endRestartGroup();
        if (recompose != null) {
            TextStyleLambda block = new TextStyleLambda(1);
            block.text = body;
            block.style = style;
            // Stores the caller's original i rather than dirty, so a restart makes its own
            // comparisons again.
            block.changedFlags = i;
            // Keeps the field stores above from being reordered after the store that publishes the
            // block through updateScope, so whoever runs the scope sees the fields filled.
            VarHandle.storeStoreFence();
            recompose.updateScope(block);
        }
    }

    /**
     * Takes the Composer and flags before text; the restart block saves text and i to call it
     * again.
     */
    public static final void heroEyebrow(Composer c, int i, String text) {
        Composer composer = c.startRestartGroup(-799344814);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // Only text has a bit group here, so the body is skipped when that group reads same (2)
        // and bit 0 is clear.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-799344814, dirty, -1,
                        "com.example.core.ui.library.JarnHeroEyebrow (JarnHeroPanel.kt:112)");
            }
            Alignment.Vertical position = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal startArrangement = Arrangements.start;
            Arrangement.HorizontalOrVertical arrangement = Arrangements.spacedBy(JarnHelpers.getSpace(composer, 6).eyebrowGap);
            Modifier.Companion heroEyebrow = Modifier.Companion;
            // The row spaces its children by the theme's eyebrowGap and centers them vertically;
            // 48 marks the alignment argument as static.
            MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(arrangement, position, composer, 48);
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modCompose = ComposedModifierKt.materializeModifier(composer, heroEyebrow);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Lambda0 nodeCtor = nodeCompanion.getConstructor();
            // A node can only be emitted under an applier; invalidApplier is called when the
            // composer has none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new row node is created with the companion constructor, while
            // later passes reuse the node already in place.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeCtor);
            } else {
                composer.useNode();
            }
            // Applies the measure policy, composition locals, materialized modifier and composite
            // key hash to the row node before its two children are emitted inside it.
            Composer updater = Updater.constructor_impl(composer);
            ComposeHelpers.setPolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap);
            Updater.set_impl(updater, modCompose, CompositeKeys.keyHashSetter(nodeCompanion, updater, keyHash, updater));
            // Small accent bar in front of the eyebrow text.
            BoxMeasurePolicies.emptyBox(ComposeHelpers.background(2,
                    SizeModifiers.size(heroEyebrow, JarnHelpers.getSpace(composer, 6).accentWidth,
                            JarnHelpers.getSpace(composer, 6).accentHeight),
                    JarnHelpers.getColors(composer, 6).accent), composer, 0);
            TextStyle labelStyle = JarnHelpers.getType(composer, 6).labelStrong;
            TextStyle defaultLabelStyle = JarnTheme.DefaultTypography.getLabelStrong();
            int textFlags = dirty & 0xe;
            // Both this call and rememberThemedStyle receive text's bit group (dirty & 0xe);
            // 0x6000 marks the literal fifth argument as static.
            JarnBasics.JarnText_W72HBGU(text,
                    JarnThemedStyle.rememberThemedStyle(text, labelStyle, defaultLabelStyle, composer, textFlags),
                    JarnHelpers.getColors(composer, 6).eyebrowText, null, 1, 0, composer, textFlags | 0x6000, 40);
            // Closes the row, so the accent bar and the label are its only children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recompose = composer.endRestartGroup();
        if (recompose != null) {
            ComposableThunk block = new ComposableThunk(16);
            block.tag = text;
            block.flags = i;
            VarHandle.storeStoreFence();
            recompose.updateScope(block);
        }
    }

    public static final void heroPanel(
            String eyebrow,
            String text,
            String body,
            Modifier modifier,
            Lambda0 onClick,
            Dp spaceOverride,
            TextStyle titleStyleOverride,
            TextStyle bodyStyleOverride,
            List stats,
            String statDivider,
            ContentLambda trailing,
            ContentLambda actions,
            Composer c,
            int i,
            int i2,
            int defaultsBits) {
        // Each getClass call throws NullPointerException for a null text or trailing before any
        // group is started.
        text.getClass();
        trailing.getClass();
        Composer composer = c.startRestartGroup(-1065700829);
        int dirty;
        // Each argument has a three-bit group in i: eyebrow 6, text 0x30, body 0x180, modifier
        // 0xc00, onClick 0x6000, space 0x30000, title style 0x180000, body style 0xc00000, stats
        // 0x6000000 and divider 0x30000000.
        if ((i & 6) == 0) {
            dirty = (composer.changed(eyebrow) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changed(body) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // Bit n of defaultsBits means argument n was omitted; onClick, space, stats and divider
        // then get the static pattern in their group (for example 0x6000), so no comparison runs.
        int onClickDefault = defaultsBits & 0x10;
        Lambda0 onClickValue;
        if (onClickDefault != 0) {
            dirty |= 0x6000;
            onClickValue = onClick;
        } else if ((i & 0x6000) == 0) {
            onClickValue = onClick;
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        } else {
            onClickValue = onClick;
        }
        int spaceDefault = defaultsBits & 0x20;
        if (spaceDefault != 0) {
            dirty |= 0x30000;
        } else if ((i & 0x30000) == 0) {
            dirty |= composer.changed(spaceOverride) ? 131072 : 65536;
        }
        // An omitted title style is marked same (524288) instead of compared; the body style below
        // works the same way with 4194304.
        if ((i & 0x180000) == 0) {
            dirty |= (defaultsBits & 0x40) == 0 && composer.changed(titleStyleOverride) ? 1048576 : 524288;
        }
        if ((i & 0xc00000) == 0) {
            dirty |= (defaultsBits & 0x80) == 0 && composer.changed(bodyStyleOverride) ? 8388608 : 4194304;
        }
        int statsDefault = defaultsBits & 0x100;
        if (statsDefault != 0) {
            dirty |= 0x6000000;
        } else if ((i & 0x6000000) == 0) {
            dirty |= composer.changedInstance(stats) ? 67108864 : 33554432;
        }
        int dividerDefault = defaultsBits & 0x200;
        if (dividerDefault != 0) {
            dirty |= 0x30000000;
        } else if ((i & 0x30000000) == 0) {
            dirty |= composer.changed(statDivider) ? 536870912 : 268435456;
        }
        // trailing takes the first group of i2; OR-ing 0x30 marks actions in the second group as
        // static, so actions never by itself forces execution.
        int dirty1 = ((i2 & 6) == 0 ? i2 | (composer.changedInstance(trailing) ? 4 : 2) : i2) | 0x30;
        TextStyle titleStyle;
        Dp space;
        String divider;
        ContentLambda actionsValue;
        List statsValue;
        TextStyle bodyStyle;
        // The mask 0x12492493 holds bit 0 plus the same bit of all ten groups, and 306783378 is
        // that mask without bit 0. The body is therefore skipped only when every group carries the
        // same bit (same or static) and bit 0 is clear, with the same test applied to trailing and
        // actions in dirty1.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            composer.startDefaults();
            // With bit 0 set and defaults still valid, the defaults group is skipped and the
            // passed values are used as they stand; on a restart these are the values resolved in
            // the previous run and saved in block2.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // An omitted title or body style has its group cleared to uncertain (~0x380000 and
                // 0xfe3fffff), since its value came from the theme rather than the caller.
                if ((defaultsBits & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                titleStyle = titleStyleOverride;
                bodyStyle = bodyStyleOverride;
                statsValue = stats;
                actionsValue = actions;
                dirty = (defaultsBits & 0x80) != 0 ? dirty & 0xfe3fffff : dirty;
                space = spaceOverride;
                divider = statDivider;
            } else {
                // On first composition or with invalid defaults, each omitted argument gets its
                // default: onClick, space and stats become null, the title and body styles come
                // from the theme's type scale, the divider becomes a middle dot padded by two
                // spaces on each side, and actions a fixed lambda instance.
                if (onClickDefault != 0) {
                    onClickValue = null;
                }
                if (spaceDefault != 0) {
                    space = null;
                } else {
                    space = spaceOverride;
                }
                if ((defaultsBits & 0x40) != 0) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1278874834, 6, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
                    }
                    TypeScale type = (TypeScale) composer.consume(JarnTheme.LocalType);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    titleStyle = type.getDisplay();
                    dirty &= ~0x380000;
                } else {
                    titleStyle = titleStyleOverride;
                }
                if ((defaultsBits & 0x80) != 0) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1278874834, 6, -1,
                                "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
                    }
                    TypeScale type = (TypeScale) composer.consume(JarnTheme.LocalType);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    bodyStyle = type.getBody();
                    dirty &= 0xfe3fffff;
                } else {
                    bodyStyle = bodyStyleOverride;
                }
                statsValue = statsDefault != 0 ? null : stats;
                divider = dividerDefault != 0 ? "  \u00b7  " : statDivider;
                actionsValue = (defaultsBits & 0x800) != 0 ? AppDrawerFabContentLambda.INSTANCE : actions;
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1065700829, dirty, dirty1,
                        "com.example.core.ui.library.JarnHeroPanel (JarnHeroPanel.kt:59)");
            }
            // The interaction source is created once on the first pass and kept in the slot table;
            // later passes read the same object back.
            Object hoverInteraction = composer.rememberedValue();
            if (hoverInteraction == Composer.Companion.getEmpty()) {
                hoverInteraction = InteractionSources.create();
                composer.updateRememberedValue(hoverInteraction);
            }
            InteractionEmitter interactionEmitter = (InteractionEmitter) hoverInteraction;
            Shape shape = JarnHelpers.getTileShape(composer, 6);
            Modifier clickModifier;
            // Without onClick the panel gets no click handling; the plain Modifier is also used if
            // clickable returns null.
            if (onClickValue == null || (clickModifier = ClickableModifier.clickable(Modifier.Companion, shape,
                    interactionEmitter, false, false, 0, BorderStyle.ScaleBorder, null, onClickValue, 92)) == null) {
                clickModifier = Modifier.Companion;
            }
            // The caller's modifier comes first, then the click handling, then the clip; the panel
            // background follows the clip, so it is drawn within the tile shape.
            Modifier surfaceFrame = BackgroundModifiers.background(ClipKt.clip(modifier.then(clickModifier), shape),
                    JarnHelpers.getColors(composer, 6).panel);
            // The block carries every value the surface content needs, already resolved from
            // defaults, into the remembered composable lambda.
            ComposeBlock block = new ComposeBlock(8);
            block.space = space;
            block.trailing = trailing;
            block.eyebrow = eyebrow;
            block.text = text;
            block.titleStyle = titleStyle;
            block.stats = statsValue;
            block.bodyStyle = bodyStyle;
            block.statDivider = divider;
            block.body = body;
            block.actions = actionsValue;
            VarHandle.storeStoreFence();
            Surface.frame(surfaceFrame, null, false,
                    ComposableLambdaKt.rememberComposableLambda(1132897037, true, block, composer, 54), composer, 3072,
                    6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skip the incoming values are kept as they are, so the restart block below still
            // receives them.
            composer.skipToGroupEnd();
            space = spaceOverride;
            titleStyle = titleStyleOverride;
            bodyStyle = bodyStyleOverride;
            statsValue = stats;
            divider = statDivider;
            actionsValue = actions;
        }
        ScopeUpdateScope recompose = composer.endRestartGroup();
        if (recompose != null) {
            // The block gets the resolved values but the caller's original i, i2 and defaultsBits;
            // if a restart sets bit 0 of i, the defaults group is skipped and these resolved
            // values are reused.
            HeroPanelRecompose block2 = new HeroPanelRecompose();
            block2.eyebrow = eyebrow;
            block2.text = text;
            block2.body = body;
            block2.modifier = modifier;
            block2.onClick = onClickValue;
            block2.spaceOverride = space;
            block2.titleStyleOverride = titleStyle;
            block2.bodyStyleOverride = bodyStyle;
            block2.stats = statsValue;
            block2.statDivider = divider;
            block2.trailing = trailing;
            block2.actions = actionsValue;
            block2.changed = i;
            block2.changed1 = i2;
            block2.defaults = defaultsBits;
            VarHandle.storeStoreFence();
            recompose.updateScope(block2);
        }
    }
}
