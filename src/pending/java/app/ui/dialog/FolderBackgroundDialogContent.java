/*
 * Builds the scrollable body of a folder background chooser inside a Column. It shows a header, a
 * color prompt, a color swatch grid, and buttons to pick a PNG or a GIF. A remove button is added
 * when hasBackground is true. The captured fields are copied into locals at the start of each
 * invoke and feed both the layout and the click handlers. Each handler lives in a remembered slot
 * and is rebuilt only when a value it captures changes, so recompositions reuse the same handler
 * objects.
 */
package app.ui.dialog;

import app.animation3.LayoutModifiers;
import app.launcher4.BackgroundStorageHost;
import app.nodes.ComposeHelpers;
import androidx.activity.compose.ManagedActivityResultLauncher;
import app.ui.FilePickerLambda;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import brian.home.R;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.ScrollKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.TextKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.GifKt;
import androidx.compose.material.icons.filled.ImageKt;

public final class FolderBackgroundDialogContent implements Function3 {
	/**
	 * These fields are set by the creator before the lambda is invoked. This method performs no
	 * null checks on them.
	 */
	public String folderName;
	public Function0 onDismiss;
	public Integer selectedColor;
	public CoroutineScope colorState;
	public BackgroundStorageHost pickerState;
	public int colorIndex;
	public String pngLabel;
	public String gifLabel;
	public Function2 onColorChanged;
	public ManagedActivityResultLauncher launcher;
	public boolean hasBackground;

	@Override
	public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
		String folderName = this.folderName;
		Function0 onDismiss = this.onDismiss;
		Integer selectedColor = this.selectedColor;
		CoroutineScope colorState = this.colorState;
		BackgroundStorageHost pickerState = this.pickerState;
		int colorIndex = this.colorIndex;
		String pngLabel = this.pngLabel;
		String gifLabel = this.gifLabel;
		Function2 onColorChanged = this.onColorChanged;
		ManagedActivityResultLauncher launcher = this.launcher;
		boolean hasBackground = this.hasBackground;
		ColumnScope columnScope = (ColumnScope) scopeArg;
		Composer composer = (Composer) composerArg;
		int intValue = ((Integer) flagsArg).intValue();
		// Throws on a null scope. The scope is not used after this check.
		columnScope.getClass();
		// Bits 1 and 16 of the flags decide skipping. When the masked value is exactly 16, no
		// execution is requested. For example, flags 16 give 16 and allow a skip, while flags 17
		// or 0 request execution. shouldExecute also receives the low bit and makes the final
		// decision.
		if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1073196234, intValue, -1, "com.example.home.ui.components.dialog.FolderBackgroundDialog.<anonymous> (FolderBackgroundDialog.kt:126)");
			}
			Modifier.Companion companion = Modifier.Companion;
			// Fills the full width and scrolls vertically, using a scroll state remembered at this
			// position so the offset survives recomposition.
			Modifier baseModifier = ScrollKt.verticalScroll$default(SizeKt.fillMaxWidth(companion, 1.0f), ScrollKt.rememberScrollState(0, composer, 0, 1), false, null, false, 14, null);
			float spacing = 24;
			// Adds 24 dp of horizontal padding, then 24 dp of bottom padding. The top padding
			// stays zero.
			Modifier paddedModifier = PaddingKt.padding_qDBjuR0$default(PaddingKt.padding_VpY3zN4$default(baseModifier, Dp.constructor_impl(spacing), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, Dp.constructor_impl(spacing), 7, null);
			MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
			int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
			CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
			Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
			ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
			Function0 constructor = uiNodeCompanion.getConstructor();
			// A node can only be emitted with an applier, so invalidApplier reports the error when
			// there is none.
			if (composer.getApplier() == null) {
				ComposablesKt.invalidApplier();
			}
			// Emits the column layout node that holds the dialog content
			composer.startReusableNode();
			// A new node is created only while the composer is inserting. On later passes the
			// existing node is reused.
			if (composer.getInserting()) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			// Applies the measure policy, composition locals, composite key hash and materialized
			// modifier to the node, in that order, before any child is emitted.
			Composer nodeComposer = Updater.constructor_impl(composer);
			LayoutModifiers.setMeasurePolicyAndLocals(uiNodeCompanion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
			Updater.set_impl(nodeComposer, materializedModifier, ComposeHelpers.setCompositeKeyHash(uiNodeCompanion, nodeComposer, compositeKeyHash, nodeComposer));
			// Every child emitted from here until endNode becomes an item of the column, stacked
			// top to bottom with start alignment.
			FolderBackgroundDialogKt.FolderBackgroundDialogHeader(folderName, onDismiss, composer, 0);
			LayoutModifiers.verticalSpace(spacing, companion, composer, 6);
			// The color prompt is drawn in white, 14 sp and semi-bold.
			TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.folder_background_pick_color, composer, 0), null, Color.Companion.getWhite_0d7_KjU(), TextUnitKt.getSp(14), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
			float smallSpacing = 12;
			SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(smallSpacing)), composer, 6);
			// The color handler depends on seven inputs. The scope and host are compared by
			// reference identity, and the rest by equality. A change in any of them, or an empty
			// slot on first composition, builds a fresh handler.
			boolean colorHandlerChanged = composer.changedInstance(colorState) | composer.changedInstance(pickerState) | composer.changed(colorIndex) | composer.changed(pngLabel) | composer.changed(gifLabel) | composer.changed(onColorChanged) | composer.changed(onDismiss);
			Object colorHandler = composer.rememberedValue();
			if (colorHandlerChanged || colorHandler == Composer.Companion.getEmpty()) {
				ColorChangeHandler colorChangeHandler = new ColorChangeHandler();
				colorChangeHandler.$scope = colorState;
				colorChangeHandler.$state = pickerState;
				colorChangeHandler.$colorIndex = colorIndex;
				colorChangeHandler.$title = pngLabel;
				colorChangeHandler.$subtitle = gifLabel;
				colorChangeHandler.$onColorSelected = onColorChanged;
				colorChangeHandler.$onDismiss = onDismiss;
				// The fence makes the field writes visible before the handler is published through
				// the remembered slot.
				VarHandle.storeStoreFence();
				colorHandler = colorChangeHandler;
				composer.updateRememberedValue(colorHandler);
			}
			// The grid receives the remembered handler, so the handler keeps the same identity
			// while its inputs are unchanged.
			FolderBackgroundDialogKt.ColorSwatchGrid(selectedColor, (Function1) colorHandler, composer, 0);
			LayoutModifiers.verticalSpace(20, companion, composer, 6);
			String pngText = StringResources_androidKt.stringResource(R.string.folder_background_choose_png, composer, 0);
			ImageVector pngIcon = ImageKt.getImage(Icons.Filled.INSTANCE);
			// Remembered values are read by position, so these remember blocks must keep the same
			// order on every pass. The PNG and GIF actions are keyed on the launcher alone.
			boolean pngLauncherChanged = composer.changedInstance(launcher);
			Object pngAction = composer.rememberedValue();
			if (pngLauncherChanged || pngAction == Composer.Companion.getEmpty()) {
				// The PNG and GIF actions are built the same way around the same launcher. They
				// differ only in the constructor argument: 11 here and 12 below.
				FilePickerLambda filePickerLambda = new FilePickerLambda(11);
				filePickerLambda.launcher = launcher;
				VarHandle.storeStoreFence();
				pngAction = filePickerLambda;
				composer.updateRememberedValue(pngAction);
			}
			FolderBackgroundDialogKt.FolderBackgroundActionButton(0, composer, pngIcon, pngText, (Function0) pngAction);
			LayoutModifiers.verticalSpace(8, companion, composer, 6);
			String gifText = StringResources_androidKt.stringResource(R.string.folder_background_choose_gif, composer, 0);
			ImageVector gifIcon = GifKt.getGif(Icons.Filled.INSTANCE);
			boolean gifLauncherChanged = composer.changedInstance(launcher);
			Object gifAction = composer.rememberedValue();
			if (gifLauncherChanged || gifAction == Composer.Companion.getEmpty()) {
				FilePickerLambda gifPickerLambda = new FilePickerLambda(12);
				gifPickerLambda.launcher = launcher;
				VarHandle.storeStoreFence();
				gifAction = gifPickerLambda;
				composer.updateRememberedValue(gifAction);
			}
			FolderBackgroundDialogKt.FolderBackgroundActionButton(0, composer, gifIcon, gifText, (Function0) gifAction);
			// Each branch opens its own replace group with a distinct key, so the slot table can
			// tell the two shapes apart when hasBackground flips. The empty group in the else
			// branch keeps the structure balanced.
			if (hasBackground) {
				composer.startReplaceGroup(-1362270343);
				SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(smallSpacing)), composer, 6);
				String removeText = StringResources_androidKt.stringResource(R.string.folder_background_remove, composer, 0);
				ImageVector removeIcon = DeleteKt.getDelete(Icons.Filled.INSTANCE);
				// Keyed on the same seven inputs as the color handler. The inputs are captured
				// into StateUpdateLambda under other field names: the scope goes to owner, the
				// host to items, the index to label, and so on.
				boolean removeActionChanged = composer.changedInstance(colorState) | composer.changedInstance(pickerState) | composer.changed(colorIndex) | composer.changed(pngLabel) | composer.changed(gifLabel) | composer.changed(onColorChanged) | composer.changed(onDismiss);
				Object removeAction = composer.rememberedValue();
				if (removeActionChanged || removeAction == Composer.Companion.getEmpty()) {
					StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(0);
					stateUpdateLambda.owner = colorState;
					stateUpdateLambda.items = pickerState;
					stateUpdateLambda.label = colorIndex;
					stateUpdateLambda.sections = pngLabel;
					stateUpdateLambda.info = gifLabel;
					stateUpdateLambda.displayState = onColorChanged;
					stateUpdateLambda.listState = onDismiss;
					VarHandle.storeStoreFence();
					removeAction = stateUpdateLambda;
					composer.updateRememberedValue(removeAction);
				}
				FolderBackgroundDialogKt.FolderBackgroundActionButton(0, composer, removeIcon, removeText, (Function0) removeAction);
				composer.endReplaceGroup();
			} else {
				composer.startReplaceGroup(-1361277630);
				composer.endReplaceGroup();
			}
			// Closes the column node. Each startReusableNode needs exactly one matching endNode,
			// or the composer's group structure breaks.
			composer.endNode();
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			// Nothing changed and skipping is allowed, so the previous output of this group is
			// kept.
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
