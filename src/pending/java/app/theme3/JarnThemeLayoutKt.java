/*
 * Lays out a themed view as one composable node and keeps Compose recomposition cheap by skipping
 * work when the arguments compare equal. themeLayout resolves its defaults and reads an optional
 * ThemeStateHolder from ThemeAlphaLocal. It attaches a positioning callback when a holder is
 * present and hands its arguments to a remembered content lambda. placedThemeChildren emits the
 * children in drawing order: the below layers via themeSlots, then the primary slot, then the
 * above layers. themeSlots merges layers that share a layer id into one stack, and themeSlot wraps
 * each piece in a node tagged with its rect. themeIssuesEffect runs a launched effect whenever the
 * issue list changes.
 */
package app.theme3;

import app.ui.ComposeContentLambda4;
import tasks.SuspendTask;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutIdKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.settings.ComposableWrapper;
import app.ui.support.ActionDispatcher;
import app.ui.search.MultiLambda;
import app.systems2.ScreenLambda;
import app.slots.SlotLambda;
import app.theme5.ViewSpec;
import app.library.ComposeHelpers;
import app.bridge.AppHelpers;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import kotlin.collections.MapsKt;

public abstract class JarnThemeLayoutKt {
    /**
     * Composable entry point that builds the outer themed layout. changed carries three bits per
     * parameter plus a force bit in bit 0, and defaults has one bit per parameter that the caller
     * left out.
     */
    public static final void themeLayout(ViewSpec viewSpec, Function2 content, Function3 layerContent, Modifier modifier,
            ThemeInsets insets, Function1 onIssues, Composer composer, int changed, int defaults) {
        // Each getClass call throws NullPointerException if a required argument is null, before
        // any composition group is opened.
        viewSpec.getClass();
        content.getClass();
        layerContent.getClass();
        Composer composerStartRestartGroup = composer.startRestartGroup(-633179387);
        int dirty;
        // Parameter 0 owns bits 1 to 3. When the caller has not already settled them, they are set
        // to 4 if viewSpec differs from the remembered value and to 2 if it is the same. Content
        // uses 32/16, layerContent 256/128, modifier 2048/1024, insets 16384/8192 and onIssues
        // 131072/65536.
        if ((changed & 6) == 0) {
            // When bit 8 is set in changed, viewSpec is compared by instance instead of by equals.
            dirty = (((changed & 8) == 0 ? composerStartRestartGroup.changed(viewSpec)
                    : composerStartRestartGroup.changedInstance(viewSpec)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(layerContent) ? 256 : 128;
        }
        // Bit 8 of defaults is parameter index 3 (1 << 3), so it is set when modifier was omitted.
        // In the same way, 32 (1 << 5) marks a missing onIssues.
        int modifierDefault = defaults & 8;
        Modifier resolvedModifier = modifier;
        if (modifierDefault != 0) {
            // A defaulted modifier gets both of its bits (1024 | 2048), so it is never compared.
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerStartRestartGroup.changed(insets) ? 16384 : 8192;
        }
        int onIssuesDefault = defaults & 32;
        Function1 resolvedOnIssues = onIssues;
        if (onIssuesDefault != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onIssues) ? 131072 : 65536;
        }
        // 74898 is the sum of every parameter's "same" bit (2+16+128+1024+8192+65536). The body is
        // skipped only when all six are the same and bit 0 (force) is clear. For example, dirty =
        // 74898 gives 74898, which is not different, so the group is skipped. A changed insets
        // adds 16384 and forces execution.
        if (composerStartRestartGroup.shouldExecute((dirty & 74899) != 74898, dirty & 1)) {
            composerStartRestartGroup.startDefaults();
            // On a forced restart whose defaults are still valid, the defaults group is skipped,
            // and modifier and onIssues are used as they were passed in.
            if ((changed & 1) != 0 && !composerStartRestartGroup.getDefaultsInvalid()) {
                composerStartRestartGroup.skipToGroupEnd();
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                }
                if (onIssuesDefault != 0) {
                    // The default callback is remembered once, so its identity stays stable across
                    // recompositions and does not mark onIssues as changed.
                    Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new ThemeCallbacks(1);
                        composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                    }
                    resolvedOnIssues = (Function1) objRememberedValue;
                }
            }
            composerStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-633179387, dirty, -1,
                        "com.example.calvivio.themekit.JarnThemeLayout (JarnThemeLayout.kt:39)");
            }
            // The holder is optional. When it is null, no positioning callback is attached.
            ThemeStateHolder themeStateHolder = (ThemeStateHolder) composerStartRestartGroup
                    .consume(ThemeAlphaLocal.alphaLocal);
            Modifier positionModifier;
            if (themeStateHolder != null) {
                // The two branches use replace groups with different keys so the slot table stays
                // consistent when the holder appears or disappears. The else branch opens an empty
                // group for the same reason.
                composerStartRestartGroup.startReplaceGroup(1399976864);
                Modifier.Companion companion = Modifier.Companion;
                boolean holderChanged = composerStartRestartGroup.changed(themeStateHolder);
                Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                // The callback is rebuilt whenever the holder changes, so it never keeps a
                // reference to an old holder.
                if (holderChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    ActionDispatcher dispatcher = new ActionDispatcher(5);
                    objRememberedValue = dispatcher;
                    dispatcher.target = themeStateHolder;
                    // The fence orders the field write before the object is stored and shared.
                    VarHandle.storeStoreFence();
                    composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                }
                positionModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(companion,
                        (Function1) objRememberedValue);
                composerStartRestartGroup.endReplaceGroup();
            } else {
                composerStartRestartGroup.startReplaceGroup(1399978893);
                composerStartRestartGroup.endReplaceGroup();
                positionModifier = Modifier.Companion;
            }
            // The caller's modifier comes first, followed by the positioning modifier.
            Modifier layoutModifier = resolvedModifier.then(positionModifier);
            // This object holds every value the remembered content lambda needs. All fields are
            // written before the fence, and only then is it passed to rememberComposableLambda.
            ComposeContentLambda4 layoutContent = new ComposeContentLambda4(10);
            layoutContent.insets = insets;
            layoutContent.viewSpec = viewSpec;
            layoutContent.onIssues = resolvedOnIssues;
            layoutContent.stateHolder = themeStateHolder;
            layoutContent.content = content;
            layoutContent.layerContent = layerContent;
            VarHandle.storeStoreFence();
            BoxWithConstraintsKt.BoxWithConstraints(layoutModifier, null, false,
                    ComposableLambdaKt.rememberComposableLambda(2001434459, true, layoutContent,
                            composerStartRestartGroup, 54),
                    composerStartRestartGroup, 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own. The restart object
        // captures the arguments, including the resolved modifier and callback, plus the original
        // changed and defaults.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ComposableWrapper restart = new ComposableWrapper(5);
            restart.viewSpec = viewSpec;
            restart.content = content;
            restart.layerContent = layerContent;
            restart.modifier = resolvedModifier;
            restart.insets = insets;
            restart.onIssues = resolvedOnIssues;
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * Emits one layout node that uses PlacedThemeMeasurePolicy. Its children are placed in order:
     * below layers, primary content, above layers.
     */
    public static final void placedThemeChildren(PlacedThemeView placedThemeView, Function2 content,
            Function3 layerContent, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(974745980);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(placedThemeView) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(layerContent) ? 256 : 128;
        }
        // 146 = 2+16+128, the "same" bits of the three parameters, and 147 adds the force bit. The
        // body is skipped only when all three are unchanged and the call is not forced.
        if (composerStartRestartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(974745980, dirty, -1,
                        "com.example.calvivio.themekit.PlacedThemeChildren (JarnThemeLayout.kt:67)");
            }
            // The measure policy is a singleton, so it is remembered once and never replaced.
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = PlacedThemeMeasurePolicy.INSTANCE;
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            MeasurePolicy policy = (MeasurePolicy) objRememberedValue;
            Modifier.Companion companion = Modifier.Companion;
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // Without an applier, ComposablesKt.invalidApplier is called before a node is started.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // During first insertion a new UI node is created. Otherwise the existing node is
            // reused, and its policy, locals, modifier and key hash are updated below.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updater = Updater.constructor_impl(composerStartRestartGroup);
            app.nodes.ComposeHelpers.setMeasurePolicyAndLocals(nodeCompanion, updater, policy, updater,
                    currentCompositionLocalMap);
            Updater.set_impl(updater, modifier,
                    app.nodes.ComposeHelpers.updateKeyHash(nodeCompanion, updater, hashCode, updater));
            List below = placedThemeView.below;
            // layerContent's bits sit at 128/256 here, but in themeSlots it is parameter 1 at
            // 16/32. Shifting right by 3 and masking with 112 moves them across: for example, 256
            // >> 3 = 32, which means "different" for themeSlots.
            int slotsChanged = dirty >> 3 & 112;
            themeSlots(below, layerContent, composerStartRestartGroup, slotsChanged);
            // The primary slot sits in a movable group with a fixed key, so its state stays
            // attached to it between the two lists of layers.
            composerStartRestartGroup.startMovableGroup(91122986, "jarn-theme-primary");
            // content is parameter 1 in both functions, so its bits pass through unshifted with
            // dirty & 112.
            themeSlot(placedThemeView.primary, content, composerStartRestartGroup, dirty & 112);
            composerStartRestartGroup.endMovableGroup();
            themeSlots(placedThemeView.above, layerContent, composerStartRestartGroup, slotsChanged);
            // endNode closes the node only after all three child groups have been emitted, so
            // their order is the order of the children.
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            MultiLambda restart = new MultiLambda(2);
            restart.view = placedThemeView;
            restart.content = content;
            restart.layerContent = layerContent;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * Reports issues through onIssues from a coroutine that restarts only when the issue list
     * changes.
     */
    public static final void themeIssuesEffect(ArrayList issues, Function1 onIssues, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-1918093180);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(issues) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onIssues) ? 32 : 16;
        }
        if (composerStartRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1918093180, dirty, -1,
                        "com.example.calvivio.themekit.ThemeIssuesEffect (JarnThemeLayout.kt:57)");
            }
            // onIssues moves from bits 4 to 6 down to bits 1 to 3 as parameter 0.
            // rememberUpdatedState keeps the newest callback readable, so a new onIssues does not
            // restart the effect.
            State stateRememberUpdatedState = SnapshotStateKt.rememberUpdatedState(onIssues,
                    composerStartRestartGroup, (dirty >> 3) & 14);
            // The suspend task is rebuilt only when the state object or the issues instance
            // changes.
            boolean zChanged = composerStartRestartGroup.changed(stateRememberUpdatedState)
                    | composerStartRestartGroup.changedInstance(issues);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new SuspendTask(stateRememberUpdatedState, issues, null, 29);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            // The effect is keyed on issues, so only a change in the list cancels the running task
            // and starts a new one. Its bits are passed through with dirty & 14.
            EffectsKt.LaunchedEffect(issues, (Function2) objRememberedValue, composerStartRestartGroup, dirty & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ListComposableLambda restart = new ListComposableLambda(0);
            restart.items = issues;
            restart.content = onIssues;
            restart.changedFlags = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * Wraps content in a node whose layout id is the given rect. The node uses the policy from
     * maybeCachedBoxMeasurePolicy with top-start alignment and the child-bounds flag set to true.
     */
    public static final void themeSlot(ThemePxRect themePxRect, Function2 content, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-324130660);
        int dirty;
        if ((changed & 6) == 0) {
            // The rect is compared with equals, so an equal but distinct rect counts as unchanged.
            dirty = (composerStartRestartGroup.changed(themePxRect) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(content) ? 32 : 16;
        }
        if (composerStartRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-324130660, dirty, -1,
                        "com.example.calvivio.themekit.ThemeSlot (JarnThemeLayout.kt:102)");
            }
            // Tagging the node with the rect lets the parent's measure policy see which bounds the
            // child belongs to.
            Modifier modifierLayoutId = LayoutIdKt.layoutId(Modifier.Companion, themePxRect);
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierLayoutId);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updater = Updater.constructor_impl(composerStartRestartGroup);
            app.nodes.ComposeHelpers.setMeasurePolicyAndLocals(companion, updater, policy, updater,
                    currentCompositionLocalMap);
            Updater.set_impl(updater, modifier,
                    app.nodes.ComposeHelpers.updateKeyHash(companion, updater, hashCode, updater));
            // Runs the slot content, closes the node and reports whether tracing is active
            if (ComposeHelpers.invokeContent(composerStartRestartGroup, dirty >> 3 & 14, content)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ScreenLambda restart = new ScreenLambda(2);
            restart.data = themePxRect;
            restart.content = content;
            restart.changedFlags = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * Turns a list of PlacedThemeLayer entries into slots. Layers without a layer id each get
     * their own slot, and layers that share an id get one shared slot at the position of the first
     * of them.
     */
    public static final void themeSlots(List layers, Function3 layerContent, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(581606403);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(layers) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(layerContent) ? 32 : 16;
        }
        int position = 0;
        if (composerStartRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(581606403, dirty, -1,
                        "com.example.calvivio.themekit.ThemeSlots (JarnThemeLayout.kt:87)");
            }
            ProvidableCompositionLocal stackLocal = ThemeStackLayout.local;
            // Layers that share a layer id are stacked together
            ArrayList withLayerId = new ArrayList<>();
            // The first pass keeps only the layers that have a layer id, since only those are
            // grouped.
            Iterator iterator = layers.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (AppHelpers.layerIdOf(((PlacedThemeLayer) next).getLayer()) != null) {
                    withLayerId.add(next);
                }
            }
            // A LinkedHashMap keeps the groups in the order in which their ids first appear, and
            // each group keeps its layers in list order.
            LinkedHashMap grouped = new LinkedHashMap<>();
            int size = withLayerId.size();
            int index = 0;
            while (index < size) {
                Object layer = withLayerId.get(index);
                index++;
                String layerId = AppHelpers.layerIdOf(((PlacedThemeLayer) layer).getLayer());
                // The id cannot be null here because of the first pass. getClass would throw if
                // layerIdOf returned null this time.
                layerId.getClass();
                Object group = grouped.get(layerId);
                if (group == null) {
                    group = ComposeHelpers.newListFor(grouped, layerId);
                }
                ((List) group).add(layer);
            }
            // Example: for layers A(id x), B(no id), C(id x) this pass gives [stack x with A and
            // C, single B]. At C, seen.add returns false, so the item is null and dropped.
            HashSet seen = new HashSet<>();
            ArrayList items = new ArrayList<>();
            for (PlacedThemeLayer placedThemeLayer : (List<PlacedThemeLayer>) layers) {
                String layerId = AppHelpers.layerIdOf(placedThemeLayer.getLayer());
                Object item;
                if (layerId == null) {
                    SingleStackLayout single = new SingleStackLayout();
                    item = single;
                    single.layer = placedThemeLayer;
                    VarHandle.storeStoreFence();
                } else {
                    MultiStackLayout stack;
                    if (seen.add(layerId)) {
                        List stackLayers = (List) MapsKt.getValue(grouped, layerId);
                        stackLayers.getClass();
                        stack = new MultiStackLayout();
                        stack.name = layerId;
                        stack.layers = stackLayers;
                        VarHandle.storeStoreFence();
                    } else {
                        stack = null;
                    }
                    item = stack;
                }
                // Null items come from repeated ids, so each id appears at most once in items.
                if (item != null) {
                    items.add(item);
                }
            }
            int count = items.size();
            while (position < count) {
                Object next = items.get(position);
                position++;
                LayoutItem layoutItem = (LayoutItem) next;
                // Each slot sits in a movable group keyed by its item key, so a slot's composition
                // state follows its item when the list is reordered.
                composerStartRestartGroup.startMovableGroup(-1683830262, layoutItem.getKey());
                ThemePxRect bounds = layoutItem.getBounds();
                SlotLambda slotContent = new SlotLambda(8);
                slotContent.item = layoutItem;
                slotContent.content = layerContent;
                VarHandle.storeStoreFence();
                // Passing 48 fills content's bits, so themeSlot does not compare the lambda
                // itself. If the rect is unchanged, its dirty becomes 2 | 48 = 50, and 50 & 19 =
                // 18, so it skips.
                themeSlot(bounds, ComposableLambdaKt.rememberComposableLambda(1113807486, true, slotContent,
                        composerStartRestartGroup, 54), composerStartRestartGroup, 48);
                composerStartRestartGroup.endMovableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart captures the layer list, the content and the original changed bits.
            ScreenLambda restart = new ScreenLambda(3);
            restart.data = layers;
            restart.content = layerContent;
            restart.changedFlags = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }
}
