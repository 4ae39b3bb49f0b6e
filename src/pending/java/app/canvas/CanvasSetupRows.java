/*
 * Builds the canvas setup rows: a tidy navigation row and a slider row for the row or column
 * count. SetupRows remembers a composition coroutine scope and a count-change callback that holds
 * that scope, the repository and the page, wraps the callback with the page, and hands it to
 * CanvasAxisRow. CanvasAxisRow keeps the slider position in a remembered int state that starts
 * from the layout's count for its orientation and resets when that count or the orientation
 * changes. TidyDialog and WallpaperSheet are separate composables that wrap their callbacks in a
 * modal input layer and a sheet with a focus requester.
 */
package app.canvas;

import kotlin.ranges.RangesKt;
import kotlin.NoWhenBranchMatchedException;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import app.ui.settings.ClickCallback;
import callbacks.ComposeLambda5;
import app.canvas2.LauncherRepository;
import components.SettingRows;
import app.datahost.SheetContentLambda;
import app.ui2.FocusRequesterFactory;
import app.input.DialogType;
import app.input.JarnInputComposeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.launcher.model.CanvasLayout;
import app.launcher.model.Orientation;
import calvivio.scraper.DialogContent;
import calvivio.scraper.DialogContentLambda;
import app.ui.search.ComposableLambdaDispatch;
import app.ui.search.MultiLambda;
import app.ui.sections.ActionMapper;
import app.ui.settings.ComposableWrapper;
import app.ui.ComposeLambda7;
import util.ComposeChecks;

import brian.home.R;
import androidx.compose.foundation.layout.SizeKt;

public abstract class CanvasSetupRows {

	/**
	 * Shows a slider for the number of rows or columns of the layout, chosen by its orientation,
	 * and reports focus changes and count changes to the callbacks.
	 */
	public static final void CanvasAxisRow(CanvasLayout canvasLayout, Function1 onFocusChange, Function2 onCountChange, Composer composer, int changed) {
		Composer restarted = composer.startRestartGroup(-838073962);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (((changed & 8) == 0 ? restarted.changed(canvasLayout) : restarted.changedInstance(canvasLayout)) ? 4 : 2) | changed;
		}
		else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= restarted.changedInstance(onFocusChange) ? 32 : 16;
		}
		if ((changed & 0x180) == 0) {
			dirty |= restarted.changedInstance(onCountChange) ? 256 : 128;
		}
		if (restarted.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-838073962, dirty, -1,
						"com.example.calvivio.canvas.CanvasAxisRow (CanvasSetupRows.kt:68)");
			}
			Orientation orientation = canvasLayout.getActiveOrientation();
			int count = canvasLayout.countFor(orientation);
			// The changed calls use the orientation ordinal and the count as remember keys, so the
			// slider state starts again from the stored count when either one changes outside this
			// row.
			boolean stateInvalid = restarted.changed(orientation.ordinal()) | restarted.changed(count);
			Object rememberedState = restarted.rememberedValue();
			if (stateInvalid || rememberedState == Composer.Companion.getEmpty()) {
				rememberedState = SnapshotIntStateKt.mutableIntStateOf(count);
				restarted.updateRememberedValue(rememberedState);
			}
			IntState state = (MutableIntState) rememberedState;
			int ordinal = orientation.ordinal();
			int titleRes;
			// Ordinal 0 selects the rows title and 1 the columns title; any other ordinal leaves
			// throws NoWhenBranchMatchedException before the group ends.
			if (ordinal != 0) {
				if (ordinal != 1) {
					throw new NoWhenBranchMatchedException();
				}
				titleRes = R.string.calvivio_canvas_option_columns;
			}
			else {
				titleRes = R.string.calvivio_canvas_option_rows;
			}
			String title = StringResources_androidKt.stringResource(titleRes, restarted, 0);
			// The value and its text are read from the local state, not from the layout, so the
			// slider moves at once, before the layout reflects the change.
			float value = state.getIntValue();
			String valueText = String.valueOf(state.getIntValue());
			// The value-change lambda is rebuilt when the state, the layout, the orientation, the
			// count or onCountChange changes; (dirty & 0x380) == 256 means onCountChange was
			// reported as different.
			boolean changeInvalid = restarted.changed(state) | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && restarted.changedInstance(canvasLayout))
					| restarted.changed(orientation.ordinal()) | (dirty & 0x380) == 256 | restarted.changed(count);
			Object rememberedChange = restarted.rememberedValue();
			if (changeInvalid || rememberedChange == Composer.Companion.getEmpty()) {
				SheetActionLambda lambda = new SheetActionLambda(2);
				rememberedChange = lambda;
				lambda.layout = canvasLayout;
				lambda.orientation = orientation;
				lambda.onChange = onCountChange;
				lambda.state = state;
				lambda.count = count;
				VarHandle.storeStoreFence();
				restarted.updateRememberedValue(rememberedChange);
			}
			Function1 onValueChange = (Function1) rememberedChange;
			Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
			// Only a new onFocusChange instance, with its slot reading 32, rebuilds the focus
			// listener.
			int focusInvalid = (dirty & 0x70) == 32 ? 1 : 0;
			Object rememberedFocus = restarted.rememberedValue();
			if (focusInvalid != 0 || rememberedFocus == Composer.Companion.getEmpty()) {
				ActionMapper mapper = new ActionMapper(12);
				rememberedFocus = mapper;
				mapper.callback = onFocusChange;
				VarHandle.storeStoreFence();
				restarted.updateRememberedValue(rememberedFocus);
			}
			SettingRows.sliderRow(title, value, valueText, onValueChange, FocusChangedModifierKt.onFocusChanged(modifier, (Function1) rememberedFocus),
					RangesKt.rangeTo(1.0F, 12.0F), 11, false, false, restarted, 1572864, 896);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		else {
			restarted.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = restarted.endRestartGroup();
		if (endRestartGroup != null) {
			ComposeLambda5 lambda = new ComposeLambda5(13);
			lambda.layout = canvasLayout;
			lambda.onFocusChange = onFocusChange;
			lambda.onCountChange = onCountChange;
			lambda.flags = changed;
			VarHandle.storeStoreFence();
			endRestartGroup.updateScope(lambda);
		}
	}

	/**
	 * Lays out the tidy row above the axis-count row for one page; the four getClass calls make
	 * any null argument throw a NullPointerException before composition starts.
	 */
	public static final void SetupRows(LauncherRepository repository, PageRect page, Function0 onTidyClick, Function1 onFocusChange, Composer composer, int changed) {
		repository.getClass();
		page.getClass();
		onTidyClick.getClass();
		onFocusChange.getClass();
		Composer restarted = composer.startRestartGroup(-302541962);
		int partial;
		if ((changed & 6) == 0) {
			partial = (((changed & 8) == 0 ? restarted.changed(repository) : restarted.changedInstance(repository)) ? 4 : 2) | changed;
		}
		else {
			partial = changed;
		}
		if ((changed & 0x30) == 0) {
			partial |= restarted.changed(page) ? 32 : 16;
		}
		if ((changed & 0x180) == 0) {
			partial |= restarted.changedInstance(onTidyClick) ? 256 : 128;
		}
		int dirty = (changed & 0xc00) == 0 ? partial | (restarted.changedInstance(onFocusChange) ? 2048 : 1024) : partial;
		if (restarted.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-302541962, dirty, -1,
						"com.example.calvivio.canvas.CanvasSetupRows (CanvasSetupRows.kt:41)");
			}
			Object rememberedScope = restarted.rememberedValue();
			Composer.Companion companion = Composer.Companion;
			// The scope is created once and kept by the composition, so work launched from the
			// count callback runs within this composition's lifetime.
			if (rememberedScope == companion.getEmpty()) {
				rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, restarted);
				restarted.updateRememberedValue(rememberedScope);
			}
			CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
			boolean scopeInvalid = restarted.changedInstance(coroutineScope)
					| ((dirty & 0xe) == 4 || (dirty & 8) != 0 && restarted.changedInstance(repository));
			int pageBits = dirty & 0x70;
			// pageBits == 32 means the page was reported as different, which together with a new
			// scope or repository rebuilds the count callback.
			boolean countInvalid = scopeInvalid | pageBits == 32;
			Object rememberedCount = restarted.rememberedValue();
			if (countInvalid || rememberedCount == companion.getEmpty()) {
				ComposeLambda7 lambda = new ComposeLambda7(20);
				rememberedCount = lambda;
				lambda.scope = coroutineScope;
				lambda.repository = repository;
				lambda.page = page;
				VarHandle.storeStoreFence();
				restarted.updateRememberedValue(rememberedCount);
			}
			Function2 countChanged = (Function2) rememberedCount;
			String tidyTitle = StringResources_androidKt.stringResource(R.string.calvivio_canvas_option_tidy, restarted, 0);
			String tidyDetail = StringResources_androidKt.stringResource(R.string.calvivio_canvas_option_tidy_detail, restarted,
					0);
			// dirty >> 3 & 0x70 moves onTidyClick's bits from the third slot into the second,
			// where navigateRow takes its click callback.
			SettingRows.navigateRow(tidyTitle, onTidyClick, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), tidyDetail, false, false, restarted, dirty >> 3 & 0x70 | 0x180,
					112);
			CanvasLayout canvasLayout = page.layout;
			// The axis callback depends on the count callback and the page, so it is rebuilt
			// whenever either changes.
			boolean axisInvalid = restarted.changed(countChanged) | pageBits == 32;
			Object rememberedAxis = restarted.rememberedValue();
			if (axisInvalid || rememberedAxis == companion.getEmpty()) {
				MultiLambda lambda = new MultiLambda(15);
				rememberedAxis = lambda;
				lambda.onChange = countChanged;
				lambda.page = page;
				VarHandle.storeStoreFence();
				restarted.updateRememberedValue(rememberedAxis);
			}
			Function2 axisChanged = (Function2) rememberedAxis;
			CanvasLayout.Companion layoutCompanion = CanvasLayout.Companion;
			// dirty >> 6 & 0x70 moves onFocusChange's bits from the fourth slot into the second,
			// and 8 makes CanvasAxisRow compare the layout by identity.
			CanvasAxisRow(canvasLayout, onFocusChange, axisChanged, restarted, dirty >> 6 & 0x70 | 8);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		else {
			restarted.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = restarted.endRestartGroup();
		if (endRestartGroup != null) {
			ComposableWrapper lambda = new ComposableWrapper(15);
			lambda.repository = repository;
			lambda.page = page;
			lambda.onTidyClick = onTidyClick;
			lambda.onFocusChange = onFocusChange;
			lambda.flags = changed;
			VarHandle.storeStoreFence();
			endRestartGroup.updateScope(lambda);
		}
	}

	/**
	 * Shows a modal input layer whose content lambda holds both callbacks; the dismiss request is
	 * a ClickCallback built around onClick, not onDismiss.
	 */
	public static final void TidyDialog(Function0 onDismiss, Function0 onClick, Composer composer, int changed) {
		Composer restarted = ComposeChecks.startRestartGroupChecked(onDismiss, onClick, composer, 1691126520);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (restarted.changedInstance(onDismiss) ? 4 : 2) | changed;
		}
		else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= restarted.changedInstance(onClick) ? 32 : 16;
		}
		int unchanged = 0;
		if (restarted.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1691126520, dirty, -1,
						"com.example.calvivio.canvas.CanvasTidyDialog (CanvasSetupRows.kt:111)");
			}
			DialogType dialogType = DialogType.Modal;
			// (dirty & 0x70) == 32 means onClick was reported as different, which is the only case
			// that rebuilds the callback after its first creation.
			int clickInvalid = (dirty & 0x70) == 32 ? 1 : unchanged;
			Object rememberedCallback = restarted.rememberedValue();
			if (clickInvalid != 0 || rememberedCallback == Composer.Companion.getEmpty()) {
				ClickCallback callback = new ClickCallback(11);
				rememberedCallback = callback;
				callback.onClick = onClick;
				VarHandle.storeStoreFence();
				restarted.updateRememberedValue(rememberedCallback);
			}
			Function1 dismissRequest = (Function1) rememberedCallback;
			// The content holder is built again on every run; rememberComposableLambda keeps one
			// composable for this key and takes the newest instance.
			DialogContent content = new DialogContent(2);
			content.onDismiss = onDismiss;
			content.onClick = onClick;
			VarHandle.storeStoreFence();
			JarnInputComposeKt.JarnInputLayer(dialogType, false, null, dismissRequest,
					ComposableLambdaKt.rememberComposableLambda(-421999091, true, content, restarted, 54), restarted, 24582,
					6);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		else {
			restarted.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = restarted.endRestartGroup();
		if (endRestartGroup != null) {
			DialogContentLambda lambda = new DialogContentLambda(8);
			lambda.onDismiss = onDismiss;
			lambda.onClick = onClick;
			lambda.flags = changed;
			VarHandle.storeStoreFence();
			endRestartGroup.updateScope(lambda);
		}
	}

	/**
	 * Opens the wallpaper sheet with a title string, a focus requester shared with the sheet's
	 * content, and the dismiss callback.
	 */
	public static final void WallpaperSheet(Function0 onDismiss, Composer composer, int changed) {
		onDismiss.getClass();
		Composer restarted = composer.startRestartGroup(-571294857);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (restarted.changedInstance(onDismiss) ? 4 : 2) | changed;
		}
		else {
			dirty = changed;
		}
		if (restarted.shouldExecute((dirty & 3) != 2, dirty & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-571294857, dirty, -1,
						"com.example.calvivio.canvas.CanvasWallpaperSheet (CanvasSetupRows.kt:94)");
			}
			Object rememberedRequester = restarted.rememberedValue();
			// The remembered requester is used when present; if the slot is empty, one is obtained
			// from FocusRequesterFactory.create.
			FocusRequester requester = (FocusRequester) (rememberedRequester == Composer.Companion.getEmpty() ? FocusRequesterFactory.create(restarted) : rememberedRequester);
			String title = StringResources_androidKt.stringResource(R.string.calvivio_wallpaper_title, restarted, 0);
			SheetContentLambda content = new SheetContentLambda(1);
			content.requester = requester;
			VarHandle.storeStoreFence();
			Sheets.JarnSheet(title, requester, onDismiss, null,
					ComposableLambdaKt.rememberComposableLambda(136481356, true, content, restarted, 54), restarted,
					dirty << 6 & 0x380 | 0x6030, 8);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		else {
			restarted.skipToGroupEnd();
		}
		ScopeUpdateScope endRestartGroup = restarted.endRestartGroup();
		if (endRestartGroup != null) {
			ComposableLambdaDispatch lambda = new ComposableLambdaDispatch(21);
			lambda.callback = onDismiss;
			lambda.flags = changed;
			VarHandle.storeStoreFence();
			endRestartGroup.updateScope(lambda);
		}
	}

}
