/*
 * Two composables show editor bottom sheets through ModalsKt.JarnSheet. The layer sheet opens only
 * while a Layer is selected. The options sheet also remembers a composition coroutine scope for
 * its content. Both follow the same restartable-group pattern: compute dirty bits for the three
 * parameters, skip the body when nothing changed, and on exit register a ThemeSheetComposeLambda
 * so Compose can call the same function again with the same arguments. Sheet content is wrapped as
 * a remembered composable lambda, built from a holder whose fields are set before the store fence.
 */
package app.themeeditor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import brian.home.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import app.editor.ModalsKt;

public abstract class ThemeEditorOptionsKt {
	
	//**** layer sheet ****//
	
	static public final void ThemeEditorLayerSheet(ThemeEditorState2 editorState, boolean visible, Function0 onDismiss/*callback*/, Composer composer/*hidden*/, int changedFlags) {
		boolean enabled;
		Composer restarted = composer.startRestartGroup(1501718938);
		int dirty;
		// Each parameter owns a two-bit slot: 2/4 for editorState, 16/32 for visible, 128/256 for
		// onDismiss. A zero slot means the caller did not know, so changed() is asked, giving 4
		// for changed or 2 for same.
		if ((changedFlags & 6) == 0) {
			dirty = (restarted.changed(editorState) ? 4 : 2) | changedFlags; }
		else {
			dirty = changedFlags; }
		if ((changedFlags & 48) == 0) {
			dirty |= restarted.changed(visible) ? 32 : 16; }
		if ((changedFlags & 384) == 0) {
			dirty |= restarted.changedInstance(onDismiss) ? 256 : 128; }
		// Mask 147 covers the three "same" bits (2, 16, 128) plus bit 1. A result of 146 means
		// every parameter is unchanged, so the body may skip. For example, 2|16|128 = 146 skips,
		// while 4|16|128 runs.
		if (restarted.shouldExecute((dirty & 147) != 146, (dirty & 1))) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1501718938, dirty, -1, "com.example.calvivio.editor.ThemeEditorLayerSheet (ThemeEditorOptions.kt:17)"); }
			EditorSelection selection = editorState.selected;
			// A selection that is not a Layer, or no selection, gives a null layerId, which both
			// hides the sheet and is passed to the content.
			Layer layer = selection instanceof Layer ? (Layer) selection : null;
			String layerId = layer != null ? layer.getId() : null;
			// the sheet only shows while a layer is selected
			enabled = visible && layerId != null;
			String title = StringResources_androidKt.stringResource(R.string.calvivio_editor_layer_options, restarted, 0);
			settings.ComposeLambda content = new settings.ComposeLambda(4);
			content.layerId = layerId;
			content.onDismiss = onDismiss;
			VarHandle.storeStoreFence();
			// The content is remembered under this key, so one lambda instance persists across
			// recompositions.
			ComposableLambda rememberableLambda = ComposableLambdaKt.rememberComposableLambda(-697916027, true, content, restarted, 54);
			// Shifting dirty right by 3 and masking with 112 moves onDismiss's slot (128/256) to
			// 16/32, JarnSheet's second parameter. enabled is computed here, so its slot stays
			// zero.
			ModalsKt.JarnSheet(enabled, onDismiss, null, title, null, (kotlin.jvm.functions.Function3) rememberableLambda, restarted, (dirty >> 3 & 112) | 1572864, 52);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd(); } }
		else {
			// A skipped body must still close its group so the slot table stays balanced.
			restarted.skipToGroupEnd(); }
		ScopeUpdateScope scope = restarted.endRestartGroup();
		// A null scope means nothing needs a restart. Otherwise the lambda captures the original
		// changedFlags, not dirty.
		if (scope != null) {
			ThemeSheetComposeLambda lambda = new ThemeSheetComposeLambda(1);
			lambda.editorState = editorState;
			lambda.visible = visible;
			lambda.onDismiss = onDismiss;
			lambda.changedFlags = changedFlags;
			VarHandle.storeStoreFence();
			scope.updateScope(lambda); } }
	
	
	//**** options sheet ****//
	
	static public final void ThemeEditorOptions(ThemeEditorState2 editorState, boolean visible, Function0 onDismiss/*callback*/, Composer composer/*hidden*/, int changedFlags) {
		int dirty;
		Function0 callback;
		Composer restarted = composer.startRestartGroup(-768103398);
		callback = onDismiss;
		if ((changedFlags & 6) == 0) {
			dirty = (restarted.changed(editorState) ? 4 : 2) | changedFlags; }
		else {
			dirty = changedFlags; }
		dirty = ((changedFlags & 48) == 0 ? dirty | (restarted.changed(visible) ? 32 : 16) : dirty);
		if ((changedFlags & 384) == 0) {
			dirty |= restarted.changedInstance(callback) ? 256 : 128; }
		if (restarted.shouldExecute((dirty & 147) != 146, (dirty & 1))) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-768103398, dirty, -1, "com.example.calvivio.editor.ThemeEditorOptions (ThemeEditorOptions.kt:26)"); }
			// The scope is created only when the slot holds the Empty marker, on first
			// composition, and is reused afterwards.
			Object obj = restarted.rememberedValue();
			Composer.Companion composerCompanion = Composer.Companion;
			if (obj == composerCompanion.getEmpty()) {
				obj = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, restarted);
				restarted.updateRememberedValue(obj); }
			CoroutineScope coScope = (CoroutineScope) obj;
			String title = StringResources_androidKt.stringResource(R.string.calvivio_hint_context, restarted, 0);
			faq.ComposeLambda content = new faq.ComposeLambda(2);
			content.scope = coScope;
			content.onDismiss = callback;
			content.editorState = editorState;
			VarHandle.storeStoreFence();
			ComposableLambda rememberableLambda = ComposableLambdaKt.rememberComposableLambda(876081167, true, content, restarted, 54);
			// After the shift, visible's slot (16/32) becomes 2/4 and callback's (128/256) becomes
			// 16/32, matching JarnSheet's first two parameters.
			int flags = dirty >> 3;
			ModalsKt.JarnSheet(visible, callback, null, title, null, (kotlin.jvm.functions.Function3) rememberableLambda, restarted, (flags & 14) | 1572864 | (flags & 112), 52);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd(); } }
		else {
			restarted.skipToGroupEnd(); }
		ScopeUpdateScope scope = restarted.endRestartGroup();
		if (scope != null) {
			ThemeSheetComposeLambda lambda = new ThemeSheetComposeLambda(0);
			lambda.editorState = editorState;
			lambda.visible = visible;
			lambda.onDismiss = callback;
			lambda.changedFlags = changedFlags;
			VarHandle.storeStoreFence();
			scope.updateScope(lambda); } } }
