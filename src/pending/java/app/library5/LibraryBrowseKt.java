/*
 * Builds the library browse screen from direct calls into the Compose runtime: each composable
 * opens a restart group, folds its parameters' change states into a bit mask, skips its body when
 * nothing changed and registers a lambda that re-runs it on invalidation. libraryThemedBrowse and
 * libraryBrowseSwitch both feed libraryBrowseCrossfade, which animates between contents keyed by a
 * theme id or a browse key using the theme's motion settings. libraryThemePrimary picks a layout
 * by the concrete theme type, passing geometry objects to renderers held in its last argument or
 * re-entering itself with a normalized theme. libraryAreaView and libraryThemeGrid either invoke
 * their content at once or defer it into BoxWithConstraints, and libraryHeaderStrip emits a padded
 * Box node pinned top-start.
 */
package app.library5;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.w0_2;

import app.compose.NodeSupport;
import app.grid.GridSurfaceLambda;
import app.theme3.ThemeInsets;
import app.theme3.ThemeArtLooks;
import app.theme5.ViewSpec;
import app.theme5.ThemeTintSerializers;
import app.theme5.Grid;
import app.theme5.Drum;
import app.theme5.Lanes;
import app.theme5.ThemeList;
import app.theme5.Shelf;
import app.theme5.Alignment2;
import app.theme5.ThemeProvider;
import app.theme5.ThemeListColors;
import app.theme5.SystemBase;
import app.theme5.EditorEdgeSwitch;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.MotionToken;
import app.launcher.JarnHelpers;
import app.library.ComposeHelpers;
import app.ui.settings2.ComposeLambda;
import app.settings3.SystemView;
import app.keyboard.TransitionSwitchLambda;
import firstrun.ScreenComposeLambda;
import ui.components.apps.ComposeCallLambda;
import app.settings2.ComposableContent;
import app.filecache.JarnThemeEntry;
import app.library.CommonKt;
import app.ui2.ThemedBrowseRestarter;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.CrossfadeKt;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LibraryBrowseKt {
    /**
     * Public shared insets with all four sides zero.
     */
    public static final ThemeInsets zeroPadding = new ThemeInsets(0, 0, 0, 0);

    /**
     * When viewSpec.narrow is null, function3 runs directly and the method returns early.
     * Otherwise function3 is handed to BoxWithConstraints inside a remembered lambda.
     */
    public static final void libraryAreaView(final ViewSpec viewSpec, final Function3 function3, Composer composer, final int i) {
        // Dirty flags: bit 0 forces execution and each parameter gets three bits from bit 1 up,
        // with 2 meaning unchanged and 4 changed for viewSpec (bits 1-3), and 16 or 32 for
        // function3 (bits 4-6).
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(-1104938795);
        // viewSpec is compared only when the caller has not already reported its state; bit 8 set
        // means its stability is unknown, so changedInstance compares by identity instead of
        // changed's equality.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? startRestartGroup.changed(viewSpec) : startRestartGroup.changedInstance(viewSpec)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changedInstance(function3) ? 32 : 16;
        }
        // With both parameters unchanged, i2 & 19 is 2 | 16 = 18 and the body may be skipped; a
        // changed parameter or the force bit makes the first argument true.
        if (!startRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1104938795, i2, -1, "jr.brian.calvivio.library.LibraryAreaView (LibraryBrowse.kt:97)");
            }
            // This path returns before the shared tail, so it ends tracing and the restart group
            // itself and registers its own restart object with kind 1 instead of 0.
            if (viewSpec.narrow == null) {
                startRestartGroup.startReplaceGroup(-602176799);
                ThemeTintSerializers themeTintSerializers = ViewSpec.Companion;
                // Passes viewSpec's and function3's bits through and adds bit 8, so the callee
                // treats viewSpec's stability as unknown, matching the (i & 8) test above.
                function3.invoke(viewSpec, startRestartGroup, Integer.valueOf((i2 & 112) | ((i2 & 14) | 8)));
                startRestartGroup.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new PickerContentLambda(1, viewSpec, function3, i));
                }
                return;
            }
            // An empty replace group with a distinct key keeps this branch's group structure apart
            // from the direct-invoke branch, so switching between them replaces slots instead of
            // reusing them.
            startRestartGroup.startReplaceGroup(-602134515);
            startRestartGroup.endReplaceGroup();
            // fillMaxSize(1.0f) takes all offered space; 3078 marks the modifier and the
            // remembered content static, and default mask 6 leaves content alignment and
            // propagateMinConstraints at their defaults.
            BoxWithConstraintsKt.BoxWithConstraints(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, false, ComposableLambdaKt.rememberComposableLambda(-1417823829, true, new ComposeLambda(12, function3, viewSpec), startRestartGroup, 54), startRestartGroup, 3078, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object re-runs this composable with the caller's original flags i, not
            // the computed i2.
            endRestartGroup.updateScope(new PickerContentLambda(0, viewSpec, function3, i));
        }
    }

    public static final void libraryBrowseCrossfade(Function3 function3, Object obj, Composer composer, int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(1845142413);
        // Here bits 1-3 describe obj and bits 4-6 function3, although function3 comes first in the
        // Java signature; callers must pack their flags in that order.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? startRestartGroup.changed(obj) : startRestartGroup.changedInstance(obj)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changedInstance(function3) ? 32 : 16;
        }
        if (!startRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1845142413, i2, -1, "jr.brian.calvivio.library.LibraryBrowseCrossfade (LibraryBrowse.kt:120)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102479118, 0, -1, "jr.brian.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
            }
            // Motion settings come from the JarnTheme.localMotion composition local; the trace
            // start and end around it cover only that read.
            JarnMotion motion = (JarnMotion) startRestartGroup.consume(JarnTheme.localMotion);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Reduced motion swaps in the reduced browse spec. obj's bits 1-3 and its bit 8 pass
            // through as the target, 3072 marks the literal label static, and function3's bits 4-6
            // shifted left by 9 land in content's bits 13-15; default mask 2 leaves the modifier
            // at its default.
            CrossfadeKt.Crossfade(obj, null, MotionToken.toAnimationSpec(motion.getReducedMotion() ? motion.getReducedBrowseSpec() : motion.getBrowseSpec()), "browseView", function3, startRestartGroup, (i2 & 8) | 3072 | (i2 & 14) | (i2 << 9 & 57344), 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableRestarter(3, obj, function3, i));
        }
    }

    public static final void libraryBrowseSwitch(SystemView browseKey, Function2 onLibrary, Function2 onTheme, Composer composer, int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(130021441);
        if ((i & 6) == 0) {
            // browseKey is compared by ordinal, so only a switch to a different constant counts as
            // changed.
            i2 = (startRestartGroup.changed(browseKey.ordinal()) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changedInstance(onLibrary) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changedInstance(onTheme) ? 256 : 128;
        }
        // Mask 147 adds onTheme's bits 7-9 to the same skip test; 146 means all three parameters
        // were reported unchanged.
        if (!startRestartGroup.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(130021441, i2, -1, "jr.brian.calvivio.library.LibraryBrowseSwitch (LibraryBrowse.kt:40)");
            }
            // The remembered content is built from onLibrary and onTheme; i2 & 14 hands
            // browseKey's state through as the crossfade target's bits and 48 marks the content
            // static.
            libraryBrowseCrossfade(ComposableLambdaKt.rememberComposableLambda(-1878204252, true, new TransitionSwitchLambda(1, onLibrary, onTheme), startRestartGroup, 54), browseKey, startRestartGroup, (i2 & 14) | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenComposeLambda(18, browseKey, onLibrary, onTheme, i));
        }
    }

    public static final void libraryHeaderStrip(Composer composer, int i, Function2 function2) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(-1535383340);
        // BoxScopeInstance is treated as the receiver parameter, so bits 1-3 track it and bits 4-6
        // track function2.
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(boxScope) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changedInstance(function2) ? 32 : 16;
        }
        if (!startRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1535383340, i2, -1, "jr.brian.calvivio.library.LibraryHeaderStrip (LibraryBrowse.kt:111)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            // The strip pins itself to the parent box's top-start corner, then pads start and end
            // with the theme's horizontal space and the top with its vertical space; mask 8 leaves
            // the bottom padding at its default of zero.
            Modifier aligned = boxScope.align(companion, alignmentCompanion.getTopStart());
            float horizontalStart = JarnHelpers.getSpace(startRestartGroup, 0).horizontal;
            float horizontalEnd = JarnHelpers.getSpace(startRestartGroup, 0).horizontal;
            Modifier padded = PaddingKt.padding_qDBjuR0$default(aligned, horizontalStart, JarnHelpers.getSpace(startRestartGroup, 0).vertical, horizontalEnd, 0.0f, 8, null);
            // The inner box also aligns its children top-start and does not propagate minimum
            // constraints.
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, padded);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // Emitting a layout node requires the composer to have an applier; invalidApplier
            // reports its absence.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On first composition a new node is built with the ComposeUiNode constructor; on
            // recomposition the existing node is reused.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = Updater.constructor_impl(startRestartGroup);
            // The node gets its measure policy, composition locals, materialized modifier and
            // composite key hash before any content is emitted into it.
            NodeSupport.setPolicyAndLocals(nodeCompanion, updater, policy, updater, currentCompositionLocalMap);
            // For the content call below, (i2 >> 3) & 14 moves function2's bits 4-6 down into bits
            // 1-3.
            Updater.set_impl(updater, materializeModifier, NodeSupport.updateCompositeKeyHash(nodeCompanion, updater, hashCode, updater));
            // Runs the content, closes the node and reports whether tracing is active
            if (ComposeHelpers.invokeContentAndEndNode(startRestartGroup, (i2 >> 3) & 14, function2)) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            i_2 restarter = new i_2(13);
            restarter.c = function2;
            restarter.d = i;
            endRestartGroup.updateScope(restarter);
        }
    }

    /**
     * With pins present, function3 gets the layout built from grid, f, an unspecified Dp and the
     * pins. Without pins, BoxWithConstraints receives a remembered lambda instead.
     */
    public static final void libraryThemeGrid(final Grid grid, final LibraryGridPins libraryGridPins, float f, final Function3 function3, Composer composer, final int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(957778981);
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? startRestartGroup.changed(grid) : startRestartGroup.changedInstance(grid)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(libraryGridPins) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changed(f) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= startRestartGroup.changedInstance(function3) ? 2048 : 1024;
        }
        // Mask 1171 covers the force bit and the state bits of all four parameters; 1170 means
        // each was reported unchanged.
        if (!startRestartGroup.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(957778981, i2, -1, "jr.brian.calvivio.library.LibraryThemeGrid (LibraryBrowse.kt:169)");
            }
            if (libraryGridPins != null) {
                startRestartGroup.startReplaceGroup(1726063319);
                // i2 >> 6 & 112 brings function3's bits 10-12 down to bits 4-6 for the call.
                function3.invoke(CommonKt.buildItemLayout(grid, f, Dp.Companion.getUnspecified_D9Ej5fM(), libraryGridPins), startRestartGroup, Integer.valueOf(i2 >> 6 & 112));
                startRestartGroup.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    // The early return closes tracing and the restart group itself, registering
                    // CardFileContent with a final argument of 0; the shared tail uses 1.
                    endRestartGroup.updateScope(new CardFileContent(grid, libraryGridPins, f, i, function3, 0));
                }
                return;
            }
            startRestartGroup.startReplaceGroup(1726161341);
            startRestartGroup.endReplaceGroup();
            // Default mask 7 leaves the modifier, alignment and propagateMinConstraints at their
            // defaults, and 3072 marks the remembered content static.
            BoxWithConstraintsKt.BoxWithConstraints(null, null, false, ComposableLambdaKt.rememberComposableLambda(686809339, true, new GridSurfaceLambda(1, function3, grid, f), startRestartGroup, 54), startRestartGroup, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CardFileContent(grid, libraryGridPins, f, i, function3, 1));
        }
    }

    public static final void libraryThemePrimary(final ThemeProvider themeProvider, final LibraryPrimaryPins primaryPins, final ScreenView screenView, final float f, final w0_2 savedStateHandleStore, Composer composer, final int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(-599387230);
        // themeProvider is always compared by identity; primaryPins, the ordinal of screenView, f
        // and savedStateHandleStore by equality.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changedInstance(themeProvider) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(primaryPins) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changed(screenView.ordinal()) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= startRestartGroup.changed(f) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= startRestartGroup.changed(savedStateHandleStore) ? 16384 : 8192;
        }
        // 9363 and 9362 extend the same skip test to five parameters.
        if (!startRestartGroup.shouldExecute((i2 & 9363) != 9362, i2 & 1)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-599387230, i2, -1, "jr.brian.calvivio.library.LibraryThemePrimary (LibraryBrowse.kt:142)");
            }
            // i3 stays zero; used as flags below, it leaves each argument's state uncertain so the
            // callee compares it.
            int i3 = 0;
            // Dispatch is on the concrete theme type; each branch opens a replace group with its
            // own key, so a change of type replaces the composed content.
            if (themeProvider instanceof Shelf) {
                startRestartGroup.startReplaceGroup(-485502879);
                Shelf shelf = (Shelf) themeProvider;
                // Shelf and Grid both provide, through ThemeArtLooks.alphaLocal, an art look built
                // from tint, focused tint, unfocused saturation and unfocused dimming before
                // composing their remembered content.
                CompositionLocalKt.CompositionLocalProvider(ThemeArtLooks.alphaLocal.provides(ThemeArtLooks.createLook(shelf.getArtTint(), shelf.getFocusedArtTint(), shelf.getUnfocusedArtSaturation(), shelf.getUnfocusedArtDimming())), ComposableLambdaKt.rememberComposableLambda(155869802, true, new ThemePrimaryLambda(savedStateHandleStore, themeProvider, screenView, primaryPins, i3), startRestartGroup, 54), startRestartGroup, ProvidedValue.$stable | 48);
                startRestartGroup.endReplaceGroup();
            } else if (themeProvider instanceof Grid) {
                startRestartGroup.startReplaceGroup(-485496734);
                Grid grid = (Grid) themeProvider;
                CompositionLocalKt.CompositionLocalProvider(ThemeArtLooks.alphaLocal.provides(ThemeArtLooks.createLook(grid.getArtTint(), grid.getFocusedArtTint(), grid.getUnfocusedArtSaturation(), grid.getUnfocusedArtDimming())), ComposableLambdaKt.rememberComposableLambda(1437642017, true, new ComposableContent(2, themeProvider, primaryPins, f, savedStateHandleStore), startRestartGroup, 54), startRestartGroup, ProvidedValue.$stable | 48);
                startRestartGroup.endReplaceGroup();
            } else if (themeProvider instanceof ThemeList) {
                startRestartGroup.startReplaceGroup(-485490364);
                // ThemeList is drawn by the Function3 held in savedStateHandleStore.d, given a
                // LibraryListGeometry.
                Function3 function3 = (Function3) savedStateHandleStore.d;
                ThemeList themeList = (ThemeList) themeProvider;
                float itemIconSize = LibraryThemeListKt.itemIconSize;
                int columns = themeList.columns;
                // Columns below one are clamped, so 0 or -2 becomes 1 and the geometry always
                // carries at least one column.
                int i5 = columns >= 1 ? columns : 1;
                Alignment2 alignment = themeList.alignment;
                SystemBase base = themeList.base;
                ThemeListColors colors = themeList.colors;
                EditorEdgeSwitch labelStyle = themeList.labelStyle;
                // A theme list without a label style falls back to LabelStrong.
                if (labelStyle == null) {
                    labelStyle = EditorEdgeSwitch.LabelStrong;
                }
                function3.invoke(new LibraryListGeometry(i5, alignment, base, colors, labelStyle), startRestartGroup, Integer.valueOf(i3));
                startRestartGroup.endReplaceGroup();
            } else if (themeProvider instanceof Lanes) {
                startRestartGroup.startReplaceGroup(2129739791);
                // Lanes uses the renderer in field e when it is set; otherwise the theme goes
                // through JarnHelpers.normalizeShape and this method runs again with the result.
                Function3 function32 = (Function3) savedStateHandleStore.e;
                if (function32 != null) {
                    startRestartGroup.startReplaceGroup(-485485872);
                    // i2 & 14 forwards themeProvider's own bits as the renderer's argument flags.
                    function32.invoke(themeProvider, startRestartGroup, Integer.valueOf(i2 & 14));
                    startRestartGroup.endReplaceGroup();
                } else {
                    startRestartGroup.startReplaceGroup(-485485172);
                    // 65520 (0xFFF0) clears the force bit and bits 1-3, because the first argument
                    // is now the normalized provider rather than the one compared above, while
                    // keeping the other four parameters' states.
                    libraryThemePrimary(JarnHelpers.normalizeShape(themeProvider), primaryPins, screenView, f, savedStateHandleStore, startRestartGroup, 65520 & i2);
                    startRestartGroup.endReplaceGroup();
                }
                startRestartGroup.endReplaceGroup();
            } else if (!(themeProvider instanceof Drum)) {
                // Any type other than the five handled ones throws through
                // NodeSupport.unexpectedBranch.
                throw NodeSupport.unexpectedBranch(startRestartGroup, -485503715);
            } else {
                startRestartGroup.startReplaceGroup(2129948638);
                // Drum follows the Lanes pattern with field f, passing item count, the infinite
                // flag and the curve as LibraryDrumGeometry.
                Function3 function33 = (Function3) savedStateHandleStore.f;
                if (function33 != null) {
                    startRestartGroup.startReplaceGroup(-485479228);
                    Drum drum = (Drum) themeProvider;
                    function33.invoke(new LibraryDrumGeometry(drum.itemCount, drum.infinite, drum.curve), startRestartGroup, Integer.valueOf(i3));
                    startRestartGroup.endReplaceGroup();
                } else {
                    startRestartGroup.startReplaceGroup(-485477908);
                    libraryThemePrimary(JarnHelpers.normalizeShape(themeProvider), primaryPins, screenView, f, savedStateHandleStore, startRestartGroup, 65520 & i2);
                    startRestartGroup.endReplaceGroup();
                }
                startRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeCallLambda(6, themeProvider, primaryPins, screenView, f, savedStateHandleStore, i));
        }
    }

    public static final void libraryThemedBrowse(final JarnThemeEntry jarnThemeEntry, final ScreenView screenView, final float f, final Function0 function0, final Function3 function3, final Function3 function32, final Function3 function33, final Function2 function2, final Function3 function34, final Function3 function35, Composer composer, final int i, final int i2) {
        // The id is read before the restart group opens and keys both the remembered map entry and
        // the crossfade target.
        String id = jarnThemeEntry.id;
        Composer startRestartGroup = composer.startRestartGroup(220366296);
        // Ten parameters use three bits each from bit 1 up to bit 30.
        int changedInstance = (i & 6) == 0 ? (startRestartGroup.changedInstance(jarnThemeEntry) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            changedInstance |= startRestartGroup.changed(screenView.ordinal()) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changedInstance |= startRestartGroup.changed(f) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            changedInstance |= startRestartGroup.changedInstance(function0) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            changedInstance |= startRestartGroup.changedInstance(function3) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            changedInstance |= startRestartGroup.changedInstance(function32) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            changedInstance |= startRestartGroup.changedInstance(function33) ? 1048576 : 524288;
        }
        // i2 is the default mask: bit 7 set means function2 was omitted, and it is then marked
        // static (12582912 = 3 << 22) so it is never compared.
        int defaultFunction2 = i2 & 128;
        if (defaultFunction2 != 0) {
            changedInstance |= 12582912;
        } else if ((12582912 & i) == 0) {
            changedInstance |= startRestartGroup.changedInstance(function2) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            changedInstance |= startRestartGroup.changedInstance(function34) ? 67108864 : 33554432;
        }
        // Bit 9 does the same for function35, marking it static with 805306368 = 3 << 28.
        int defaultFunction35 = i2 & 512;
        if (defaultFunction35 != 0) {
            changedInstance |= 805306368;
        } else if ((i & 805306368) == 0) {
            changedInstance |= startRestartGroup.changedInstance(function35) ? 536870912 : 268435456;
        }
        Function2 resolvedFunction2;
        Function3 resolvedFunction35;
        // 306783379 is the force bit plus the state bits of all ten parameters; on a skip the raw
        // optional arguments are kept for the restart object.
        if (!startRestartGroup.shouldExecute((306783379 & changedInstance) != 306783378, changedInstance & 1)) {
            startRestartGroup.skipToGroupEnd();
            resolvedFunction2 = function2;
            resolvedFunction35 = function35;
        } else {
            // Parameters flagged as defaulted fall back to null
            resolvedFunction2 = defaultFunction2 != 0 ? null : function2;
            resolvedFunction35 = defaultFunction35 != 0 ? null : function35;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(220366296, changedInstance, -1, "jr.brian.calvivio.library.LibraryThemedBrowse (LibraryBrowse.kt:70)");
            }
            // The map is created once and kept across recompositions; each run stores the current
            // entry under its id, so showing ids A then B keeps both, and showing A again replaces
            // A's entry.
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new LinkedHashMap();
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Map map = (Map) rememberedValue;
            map.put(id, jarnThemeEntry);
            // The content lambda receives the map with every other argument; the crossfade is
            // keyed by the id string, and 48 marks the remembered content static while leaving the
            // id's state uncertain.
            libraryBrowseCrossfade(ComposableLambdaKt.rememberComposableLambda(-1912356116, true, new LibraryBrowseContentLambda(resolvedFunction2, resolvedFunction35, map, jarnThemeEntry, screenView, function0, f, function3, function32, function33, function34), startRestartGroup, 54), id, startRestartGroup, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart re-enters with the original flags and default mask along with the resolved
            // optional lambdas.
            endRestartGroup.updateScope(new ThemedBrowseRestarter(1, i, i2, jarnThemeEntry, screenView, f, function0, function3, function32, function33, resolvedFunction2, function34, resolvedFunction35));
        }
    }
}
