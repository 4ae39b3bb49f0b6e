/*
 * Compose glue that passes a JarnInputState, the screen and a layer depth down the tree, registers
 * input layers on that state and draws the button hint bar. ProvideJarnInput seeds the three
 * locals, with depth 0. Each JarnInputLayer reads them and remembers a CanvasFolderSheets for its
 * screen, mode and depth. It attaches the key handler built from onKey in a SideEffect, hands a
 * FocusRegistration to a DisposableEffect keyed on state, layer, activation and passthrough, and
 * gives its content depth plus one. JarnScreenHintBar asks the state how each action with a button
 * resolves, gathers the hints, adds a tab hint and, on the default display, splits off pinned
 * hints.
 */
package app.input;

import kotlin.NoWhenBranchMatchedException;
import android.view.Display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import collections.ListUtils;
import app.util2.CommonUtils;
import app.work.KeyComparator;
import app.compose.lambda.MapSerializerFactory;
import focus.FocusRegistrationHelper;
import app.launcher.JarnHelpers;
import app.editor.DrawerState;
import app.editor.HintItem;
import app.editor.JarnNavigationKt;
import text.StringUtils;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import brian.home.R;

public abstract class JarnInputComposeKt {

    // Buttons whose hints are pinned on the top screen.
    public static final List<DrawerState> hintKeys;
    /**
     * Static locals: a new provided value recomposes everything under the provider rather than
     * only the readers. The factory supplies the value read when no provider is above.
     */
    public static final ProvidableCompositionLocal<JarnInputState> LocalJarnState = CompositionLocalKt.staticCompositionLocalOf(new MapSerializerFactory(9));
    public static final ProvidableCompositionLocal<CompanionMode> LocalJarnScreen = CompositionLocalKt.staticCompositionLocalOf(new MapSerializerFactory(10));
    /**
     * Layer depth: ProvideJarnInput sets 0 and each JarnInputLayer gives its content its own depth
     * plus one. The first layer under the provider is therefore 0, one nested inside it is 1, and
     * so on.
     */
    public static final ProvidableCompositionLocal<Integer> LocalJarnLayer = CompositionLocalKt.staticCompositionLocalOf(new MapSerializerFactory(11));

    static {
        // Only membership in this list is checked; the order of pinned hints comes from the
        // comparator in JarnScreenHintBar.
        List<DrawerState> listOfArray = CommonUtils.listOfArray(new DrawerState[]{DrawerState.Start, DrawerState.X, DrawerState.L1R1, DrawerState.L1, DrawerState.R1});
        hintKeys = listOfArray;
    }

    /**
     * Bits of i mark parameters the caller left out: 1 for mode (defaults to Passive), 2 for
     * activate (true), 4 for tabWrap (null) and 16 for content (AppDrawerFabContentLambda). onKey,
     * bit 8, has no default. $changed holds a 3-bit slot per parameter above bit 0. For mode,
     * masked with 6, a value of 2 means same as last time, 4 means different and 6 means static;
     * later slots use the same values shifted left by 3 each.
     */
    public static final void JarnInputLayer(DialogType dialogType, boolean activate, Function1 tabWrap, Function1 onKey, Function2 content, Composer $composer, int $changed, int i) {
        Composer composer = $composer.startRestartGroup(261270391);
        int defaultMode = i & 1;
        int dirty;
        if (defaultMode != 0) {
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            dirty = (composer.changed(dialogType == null ? -1 : dialogType.ordinal()) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        int defaultActivate = i & 2;
        if (defaultActivate != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            dirty |= composer.changed(activate) ? 32 : 16;
        }
        int defaultTabWrap = i & 4;
        Function1 tabWrap1;
        if (defaultTabWrap != 0) {
            dirty |= 0x180;
            tabWrap1 = tabWrap;
        } else if (($changed & 0x180) == 0) {
            tabWrap1 = tabWrap;
            dirty |= composer.changedInstance(tabWrap) ? 256 : 128;
        } else {
            tabWrap1 = tabWrap;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onKey) ? 2048 : 1024;
        }
        int defaultContent = i & 0x10;
        Function2 content1;
        if (defaultContent != 0) {
            dirty |= 0x6000;
            content1 = content;
        } else if (($changed & 0x6000) == 0) {
            content1 = content;
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        } else {
            content1 = content;
        }
        // Bit 0 forces the body. Otherwise the body is skipped only when each of the five slots
        // has its low bit set (same or static). With all five reporting same, dirty holds
        // 2+16+128+1024+8192 = 9362, the masked value equals 9362 and the group is skipped.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            DialogType mode;
            // Defaults are filled in only here, after the change flags were computed from the
            // caller's raw arguments.
            if (defaultMode != 0) {
                mode = DialogType.Passive;
            } else {
                mode = dialogType;
            }
            if (defaultActivate != 0) {
                activate = true;
            }
            if (defaultTabWrap != 0) {
                tabWrap1 = null;
            }
            if (defaultContent != 0) {
                content1 = AppDrawerFabContentLambda.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(261270391, dirty, -1,
                        "jr.brian.calvivio.input.JarnInputLayer (JarnInputCompose.kt:56)");
            }
            JarnInputState jarnInputState = (JarnInputState) composer.consume(LocalJarnState);
            CompanionMode screen = (CompanionMode) composer.consume(LocalJarnScreen);
            ProvidableCompositionLocal<Integer> layerLocal = LocalJarnLayer;
            int currentLayer = ((Number) composer.consume(layerLocal)).intValue();
            // (dirty & 0xe) == 4 means mode was reported different. A change of mode, state,
            // screen or depth builds a new layer. Because the remembered lambda and observer below
            // compare the layer by instance, they are rebuilt along with it.
            boolean layerInvalid = (dirty & 0xe) == 4 | (composer.changed(jarnInputState) | composer.changed(screen.ordinal()))
                    | composer.changed(currentLayer);
            // rememberedValue reads slots by position, so the three remember blocks here must keep
            // this order on every run.
            Object rememberedLayer = composer.rememberedValue();
            if (layerInvalid || rememberedLayer == Composer.Companion.getEmpty()) {
                rememberedLayer = new CanvasFolderSheets(screen, mode, currentLayer);
                composer.updateRememberedValue(rememberedLayer);
            }
            CanvasFolderSheets jarnLayerInfo = (CanvasFolderSheets) rememberedLayer;
            // The handler comes from onKey on each run of the body; the two checks below compare
            // it by instance.
            KeyBindingRegistry keyHandler = JarnHelpers.buildMap(onKey);
            // Keeps the latest tabWrap in a remembered State, so a new tabWrap lambda updates that
            // State instead of rebuilding the observer. dirty >> 6 & 0xe moves tabWrap's slot into
            // the first position for this call.
            State tabWrapState = SnapshotStateKt.rememberUpdatedState(tabWrap1, composer, dirty >> 6 & 0xe);
            // passthrough is true only when a tabWrap was given, and it is one of the effect keys.
            boolean passthrough;
            if (tabWrap1 != null) {
                passthrough = true;
            } else {
                passthrough = false;
            }
            boolean sideEffectInvalid = composer.changedInstance(jarnLayerInfo) | composer.changedInstance(keyHandler);
            dialogType = mode;
            Object rememberedSideEffect = composer.rememberedValue();
            if (sideEffectInvalid || rememberedSideEffect == Composer.Companion.getEmpty()) {
                // The layer takes the key handler's actions and hints (CanvasFolderSheets.attachOwner).
                Function0 action = () -> {
                    jarnLayerInfo.attachOwner(keyHandler);
                    return Unit.INSTANCE;
                };
                rememberedSideEffect = action;
                composer.updateRememberedValue(rememberedSideEffect);
            }
            // SideEffect runs after every successful composition, so attachOwner is applied again
            // each time, not only when the lambda is rebuilt.
            EffectsKt.SideEffect((Function0) rememberedSideEffect, composer, 0);
            // When any of these four keys differs from the previous composition, DisposableEffect
            // disposes its last run and invokes the observer again.
            Object[] effectKeys = {jarnInputState, jarnLayerInfo, activate, passthrough};
            boolean observerInvalid = composer.changedInstance(jarnLayerInfo) | composer.changedInstance(keyHandler) | composer.changed(passthrough)
                    | composer.changed(tabWrapState) | (dirty & 0x70) == 32 | composer.changedInstance(jarnInputState);
            Object rememberedObserver = composer.rememberedValue();
            if (observerInvalid || rememberedObserver == Composer.Companion.getEmpty()) {
                FocusRegistration observer = new FocusRegistration();
                rememberedObserver = observer;
                observer.node = jarnLayerInfo;
                observer.owner = keyHandler;
                observer.attached = passthrough;
                observer.focused = activate;
                observer.stack = jarnInputState;
                observer.state = tabWrapState;
                // Orders the field writes before the observer is published in the slot table.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedObserver);
            }
            EffectsKt.DisposableEffect(effectKeys, (Function1) rememberedObserver, composer, 0);
            // Nested layers see the next layer index.
            CompositionLocalKt.CompositionLocalProvider(layerLocal.provides(Integer.valueOf(currentLayer + 1)), content1, composer,
                    ProvidedValue.$stable | dirty >> 9 & 0x70);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the group keeps its previous output.
            composer.skipToGroupEnd();
        }
        // type is the mode after defaults when the body ran, and the caller's raw argument when it
        // was skipped.
        DialogType type = dialogType;
        // endRestartGroup returns a scope only when this group can be invalidated. The lambda
        // reruns this call with the same arguments and mask, with bit 0 set to force the body.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            boolean restartActivate = activate;
            Function1 restartTabWrap = tabWrap1;
            Function2 restartContent = content1;
            scope.updateScope((restartComposer, unused) -> {
                JarnInputLayer(type, restartActivate, restartTabWrap, onKey, restartContent, (Composer) restartComposer,
                        RecomposeScopeImplKt.updateChangedFlags($changed | 1), i);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Bit 1 of i means modifier was left out and becomes Modifier.Companion. The body is skipped
     * when modifier's slot reports same (dirty & 3 == 2) and bit 0 is clear.
     */
    public static final void JarnScreenHintBar(Modifier modifier, Composer $composer, int $changed, int i) {
        Composer composer = $composer.startRestartGroup(25927521);
        int defaultModifier = i & 1;
        int dirty;
        Modifier modifier1;
        if (defaultModifier != 0) {
            dirty = $changed | 6;
            modifier1 = modifier;
        } else if (($changed & 6) == 0) {
            modifier1 = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier1 = modifier;
            dirty = $changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier1 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(25927521, dirty, -1,
                        "jr.brian.calvivio.input.JarnScreenHintBar (JarnInputCompose.kt:79)");
            }
            JarnInputState jarnState = (JarnInputState) composer.consume(LocalJarnState);
            CompanionMode screen = (CompanionMode) composer.consume(LocalJarnScreen);
            // A replace group around the loops keeps the varying number of stringResource calls
            // below from shifting the slots of later calls.
            composer.startReplaceGroup(-853448476);
            // Both maps keep ActionType entry order and hold only the first hint per button. If
            // two actions map to the same button, the earlier entry's label wins.
            LinkedHashMap tempMap = new LinkedHashMap<>();
            LinkedHashMap tempTabConversionMap = new LinkedHashMap<>();
            for (ActionType key : (Iterable<ActionType>) ActionType.getEntries()) {
                DrawerState button = key.category;
                // An action without a button has nowhere to show a hint.
                if (button == null) {
                    continue;
                }
                // A layer match takes the label from that layer's hints map, where the label may
                // be null. A blocked action shows nothing. An unresolved action shows a hint only
                // for Back on Deck, the same case that route answers with ArtworkType.
                BannerKind resolution = jarnState.resolveAction(screen, key);
                Number hintRes;
                if (resolution instanceof ArtType) {
                    hintRes = (Integer) ((Map) ((ArtType) resolution).layer.hints.getValue()).get(key);
                } else if (!(resolution instanceof JarnInputBlocked)) {
                    if (!resolution.equals(BannerContent.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    if (key == ActionType.Back && screen == CompanionMode.Deck) {
                        hintRes = R.string.calvivio_hint_back;
                    } else {
                        hintRes = null;
                    }
                } else {
                    hintRes = null;
                }
                if (hintRes != null) {
                    int labelRes = hintRes.intValue();
                    Object existing = tempMap.get(button);
                    if (existing == null) {
                        existing = new JarnInputHint(button, labelRes);
                        tempMap.put(button, existing);
                    }
                }
                // Resolves the action again, this time for the layer's tab hints. These are
                // collected separately so they follow all regular hints.
                BannerKind tabResolution = jarnState.resolveAction(screen, key);
                ArtType match;
                if (tabResolution instanceof ArtType) {
                    match = (ArtType) tabResolution;
                } else {
                    match = null;
                }
                CanvasFolderSheets layer;
                Map tabHints;
                Number tabHintRes;
                // A missing layer or a missing tab hints map yields no tab hint.
                if (match != null && (layer = match.layer) != null && (tabHints = (Map) layer.tabHints.getValue()) != null) {
                    tabHintRes = (Integer) tabHints.get(key);
                } else {
                    tabHintRes = null;
                }
                if (tabHintRes != null) {
                    int labelRes = tabHintRes.intValue();
                    if (tempTabConversionMap.get(button) == null) {
                        tempTabConversionMap.put(button, new JarnInputHint(button, labelRes));
                    }
                }
            }
            Collection values = tempMap.values();
            List artHints = ListUtils.toList((Iterable) values);
            Collection values2 = tempTabConversionMap.values();
            // A button may appear once among the regular hints and again among the tab hints.
            List layerHints = ListUtils.plus(artHints, (Iterable) values2);
            // First tab pair whose switch leads to this screen.
            Iterator iterator = CanvasGridDefaults.entries.iterator();
            Object element;
            CompanionMode target;
            do {
                if (!iterator.hasNext()) {
                    element = null;
                    break;
                }
                element = iterator.next();
                CanvasGridDefaults tab = (CanvasGridDefaults) element;
                // A tab qualifies only when both its actions are bound without a hint on the
                // state's own current screen, which may differ from this bar's screen; otherwise
                // it gets no target.
                if (jarnState.isBoundWithoutHint(jarnState.getScreen(), tab.firstAction)
                        && jarnState.isBoundWithoutHint(jarnState.getScreen(), tab.secondAction)) {
                    BannerKind resolution = jarnState.resolveAction(jarnState.getScreen(), tab.firstAction);
                    ArtType match;
                    if (resolution instanceof ArtType) {
                        match = (ArtType) resolution;
                    } else {
                        match = null;
                    }
                    // If the first action resolves to the base layer, the target is the screen
                    // onInput returns for the tab; otherwise it is the current screen. So on the
                    // current screen's own bar, the first qualifying tab bound by a higher layer
                    // matches at once.
                    target = (match != null ? match.layer : null) == jarnState.baseLayer
                            ? (CompanionMode) jarnState.onInput.invoke(tab) : jarnState.getScreen();
                } else {
                    target = null;
                }
            } while (target != screen);
            // element stays null when no tab matched, and then no tab hint is added.
            CanvasGridDefaults captionHint = (CanvasGridDefaults) element;
            JarnInputHint tabHint;
            if (captionHint != null) {
                DrawerState button = captionHint.button;
                tabHint = new JarnInputHint(button, R.string.calvivio_hint_tabs);
            } else {
                tabHint = null;
            }
            // listOfNullable leaves out a null tabHint, so the list runs layer hints, then tab
            // hints, then at most one tab-switch hint.
            List hints = ListUtils.plus(layerHints, CommonUtils.listOfNullable(tabHint));
            // hints is a List, so the capacity is its size.
            int capacity = CollectionsKt.collectionSizeOrDefault(hints, 10);
            ArrayList hintItems = new ArrayList<>(capacity);
            int size = hints.size();
            int index = 0;
            while (index < size) {
                Object item = hints.get(index);
                index++;
                JarnInputHint hint = (JarnInputHint) item;
                DrawerState key = hint.key;
                String text = StringResources_androidKt.stringResource(hint.labelRes, composer, 0);
                // Splits on spaces (mask 6 leaves ignoreCase and limit at their defaults), passes
                // each part through the transform and rejoins them with single spaces.
                String label = ListUtils.joinToString(StringUtils.split(text, new char[]{' '}, 6), " ", null, null, new FocusRegistrationHelper(4), 30);
                HintItem hintItem = new HintItem();
                hintItem.key = key;
                hintItem.label = label;
                VarHandle.storeStoreFence();
                hintItems.add(hintItem);
            }
            composer.endReplaceGroup();
            Pair split;
            // On the default display, items whose button is in hintKeys go to the pinned list,
            // sorted by the comparator, and the rest keep their order. For example, items Start, a
            // button outside hintKeys and X give pinned Start and X in comparator order plus one
            // other item. Any other display pins nothing.
            if (isOnTopScreen(composer)) {
                ArrayList pinnedCandidates = new ArrayList<>();
                int size1 = hintItems.size();
                int i4 = 0;
                List keys;
                while (true) {
                    keys = hintKeys;
                    if (i4 >= size1) {
                        break;
                    }
                    Object item = hintItems.get(i4);
                    i4++;
                    if (keys.contains(((HintItem) item).key)) {
                        pinnedCandidates.add(item);
                    }
                }
                List pinned = ListUtils.sortedWith(pinnedCandidates, new KeyComparator(18));
                ArrayList others = new ArrayList<>();
                int size2 = hintItems.size();
                int i5 = 0;
                while (i5 < size2) {
                    Object item = hintItems.get(i5);
                    i5++;
                    if (!keys.contains(((HintItem) item).key)) {
                        others.add(item);
                    }
                }
                split = new Pair(pinned, others);
            } else {
                EmptyList none = EmptyList.INSTANCE;
                split = new Pair(none, hintItems);
            }
            List pinnedHints = (List) split.getFirst();
            // The third argument is true when this bar shows the state's current screen. dirty <<
            // 3 & 0x70 moves modifier's slot to the second position, matching JarnHintBar's
            // parameters.
            JarnNavigationKt.JarnHintBar((List) split.getSecond(), modifier1, jarnState.getScreen() == screen, pinnedHints, composer, dirty << 3 & 0x70);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = modifier1;
            scope.updateScope((restartComposer, unused) -> {
                JarnScreenHintBar(restartModifier, (Composer) restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), i);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * state is compared by instance and screen by ordinal. The body is skipped when all three
     * slots report same (2+16+128 = 146) and bit 0 is clear.
     */
    public static final void ProvideJarnInput(JarnInputState state, CompanionMode screen, Function2 content, Composer $composer, int $changed) {
        Composer composer = $composer.startRestartGroup(876876591);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(screen.ordinal()) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(876876591, dirty, -1,
                        "jr.brian.calvivio.input.ProvideJarnInput (JarnInputCompose.kt:32)");
            }
            // Depth restarts at 0 under each provider. dirty >> 3 & 0x70 moves content's slot
            // (bits 7 to 9) into the second slot.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{LocalJarnState.provides(state), LocalJarnScreen.provides(screen),
                    LocalJarnLayer.provides(Integer.valueOf(0))}, content, composer, dirty >> 3 & 0x70 | ProvidedValue.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, unused) -> {
                ProvideJarnInput(state, screen, content, (Composer) restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final ProvidableCompositionLocal getLocalJarnState() {
        return LocalJarnState;
    }

    public static final ProvidableCompositionLocal getLocalJarnScreen() {
        return LocalJarnScreen;
    }

    public static final boolean isOnTopScreen(Composer $composer) {
        boolean traceInProgress = ComposerKt.isTraceInProgress();
        boolean onTop = false;
        if (traceInProgress) {
            ComposerKt.traceEventStart(-1997905071, 0, -1,
                    "jr.brian.calvivio.input.isOnTopScreen (JarnInputCompose.kt:103)");
        }
        // A view that is not attached has no display; that case is taken as id 0, so it also
        // counts as the top screen.
        Display display = $composer.consume(AndroidCompositionLocals_androidKt.getLocalView()).getDisplay();
        // The default display (id 0) counts as the top screen.
        if ((display != null ? display.getDisplayId() : 0) == 0) {
            onTop = true;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return onTop;
    }
}
