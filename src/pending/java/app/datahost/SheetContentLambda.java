/*
 * Provides two composable content lambdas selected by variant, and both pass the shared
 * focusRequester to what they emit. Variant 0 is row content: a close button that takes the row's
 * remaining width, carries the focus requester and calls dismiss on the controller from
 * UpdateControllerKt.controller(). Any other variant is column content: a full-width,
 * height-capped, vertically scrolling column with medium vertical padding and small item spacing
 * that hosts WallpaperSection. focusRequester is read at invoke time, so it should be assigned
 * before the lambda first runs.
 */
package app.datahost;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import app.animation3.LayoutModifiers;
import app.canvas.CanvasSheets;
import app.ixtelor.theme.Spacing;
import app.ixtelor.theme.ThemeLocals;
import app.editor.JarnButtonKt;
import app.nodes.ComposeHelpers;
import app.settings2.WallpaperSectionKt;
import app.ui.settings.FunctionRefAdapter;

import brian.home.R;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.reflect.KFunction;

import androidx.compose.foundation.ScrollKt;
import kotlin.Unit;

public final class SheetContentLambda implements Function3 {
    /**
     * Not set by the constructor. Both branches read it on each invocation, so assigning a new
     * requester takes effect on the next composition.
     */
    public FocusRequester focusRequester;
    /**
     * 0 selects the close-button row content, and every other value selects the wallpaper column.
     */
    public final int variant;

    public SheetContentLambda(int i) {
        this.variant = i;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                RowScope dataActions = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                // When bits 2 and 4 are unset, the composer is asked about the RowScope: 4 means
                // changed and 2 means unchanged. For example, obj3 = 0 with an unchanged scope
                // gives i = 2.
                int i = (((Number) obj3).intValue() & 6) == 0 ? ((Integer) obj3).intValue() | (composer2.changed(dataActions) ? 4 : 2) : ((Number) obj3).intValue();
                // The mask 19 keeps bits 0, 1 and 4. i = 18 gives 18, so the body is skipped
                // unless forced through bit 0. i = 20 gives 16, so the body runs.
                if (composer2.shouldExecute((i & 19) != 18, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(293610063, i, -1, "com.example.calvivio.backup.MessageSheet.<anonymous>.<anonymous> (JarnDataHost.kt:120)");
                    }
                    String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_close, composer2, 0);
                    UpdateController controller = UpdateControllerKt.controller();
                    // The adapter is rebuilt only on first composition or when controller()
                    // returns a different instance. Otherwise the remembered one is reused, so the
                    // button sees the same callback.
                    boolean changedInstance = composer2.changedInstance(controller);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        // Wraps a reference bound to the controller's dismiss method.
                        rememberedValue = new FunctionRefAdapter(0, controller, UpdateController.class, "dismiss", "dismiss()V", 0, 11);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // The remembered value must be the adapter created above; the button invokes
                    // it with no arguments.
                    Function0 function0 = (Function0) ((KFunction) rememberedValue);
                    // Weight 1 with fill set gives the button all width left in the row.
                    Modifier weight = dataActions.weight(Modifier.Companion, 1.0f, true);
                    FocusRequester focusRequester = this.focusRequester;
                    JarnButtonKt.JarnButton(stringResource, function0, FocusRequesterModifierKt.focusRequester(weight, focusRequester), null, false, false, false, null, composer2, 0, 504);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope jarnSheet = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                // The mask 17 keeps bits 0 and 4, and 16 means nothing changed and no forced run.
                // For example, obj3 = 16 skips the body and obj3 = 17 runs it.
                if (composer3.shouldExecute((((Number) obj3).intValue() & 17) != 16, ((Number) obj3).intValue() & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(136481356, ((Number) obj3).intValue(), -1, "com.example.calvivio.canvas.CanvasWallpaperSheet.<anonymous> (CanvasSetupRows.kt:97)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    // The height is capped at CanvasSheets.sheetWidth, so longer content scrolls
                    // inside the column using a scroll state remembered at this call site.
                    Modifier modifier = ScrollKt.verticalScroll$default(SizeKt.heightIn_VpY3zN4$default(SizeKt.fillMaxWidth(companion, 1.0f), 0.0f, CanvasSheets.sheetWidth, 1, null), ScrollKt.rememberScrollState(0, composer3, 0, 1), false, null, false, 14, null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    ProvidableCompositionLocal localSpace = ThemeLocals.localSpace;
                    // Spacing is read from the theme composition local. It is read again below for
                    // the item spacing.
                    Spacing space = (Spacing) composer3.consume(localSpace);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // The default mask 1 leaves horizontal padding at its default, so only the top
                    // and bottom get medium padding.
                    Modifier padding = PaddingKt.padding_VpY3zN4$default(modifier, 0.0f, space.getMedium_D9Ej5fM(), 1, null);
                    Object top = Arrangement.INSTANCE.getStart();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    Spacing space2 = (Spacing) composer3.consume(localSpace);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Children are start-aligned and separated by the theme's small spacing.
                    MeasurePolicy start = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(space2.getSmall_D9Ej5fM()), Alignment.Companion.getStart(), composer3, 0);
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer3, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer3.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composer3, padding);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0 constructor = nodeCompanion.getConstructor();
                    // Nodes can only be emitted with an applier present; invalidApplier throws
                    // otherwise.
                    if (composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Paired with endNode below. A new node is created while inserting; otherwise
                    // the existing node is reused and only updated.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor);
                    } else {
                        composer3.useNode();
                    }
                    Composer composer4 = Updater.constructor_impl(composer3);
                    // Applies the column measure policy and the current composition locals to the
                    // node.
                    LayoutModifiers.setUp(nodeCompanion, composer4, start, composer4, currentCompositionLocalMap);
                    // Sets the materialized modifier and the composite hash on the node.
                    Updater.set_impl(composer4, modifier2, ComposeHelpers.initNodeUpdater(nodeCompanion, composer4, hashCode, composer4));
                    // Emitted between startReusableNode and endNode, so the section becomes a
                    // child of the column.
                    WallpaperSectionKt.WallpaperSection(this.focusRequester, composer3, 6, 0);
                    composer3.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
