/*
 * Lays out items as a Compose grid. Items are split into rows of itemsPerRow, and a one-time
 * effect runs over the focus-requester map. A remembered content lambda built from rows, callbacks
 * and grid state then feeds either a fixed-column LazyVerticalGrid or, when useConstraints is set,
 * a full-size BoxWithConstraints. The masks $changed, $changed1 and $changed2 are merged with
 * composer comparisons into dirty words, which decide whether the body is skipped and which
 * remembered values are rebuilt. Parameters flagged in $default receive spacing, padding,
 * edit-mode and scroll defaults, and on exit all arguments go into an AppGridRecompose.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.effect.StateMapEffect;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;

import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

public abstract class AppGridLayoutKt {
	/**
	 * Item size of 64 dp, held as the raw float that Dp wraps.
	 */
	public static final float ItemSize = Dp.constructor_impl(64);

	public static final void AppGridLayout(int columns, int itemsPerRow, List items, Modifier modifier,
			SnapshotStateMap focusRequesters, Function1 itemContent, Function0 onFocusChanged, Function1 selection,
			Function1 onLongClick, Function1 onDoubleClick, List header, List footers, Function1 onItemAction,
			boolean compact, float horizontalSpacing, float verticalSpacing, PaddingValues contentPadding, boolean useConstraints,
			boolean editMode, LazyGridState gridState, boolean scrollEnabled, Composer $composer, int $changed, int $changed1,
			int $changed2, int $default) {
		// The restart group opened here is closed by endRestartGroup at the bottom, on both the
		// run path and the skip path.
		Composer composer = $composer.startRestartGroup(-2062794030);
		// Change flags for the first parameter group
		int dirty;
		// Each parameter has a 3-bit slot, the first at bits 1-3. If the caller left a slot empty,
		// the composer compares the value and writes 4 for changed or 2 for unchanged, so a
		// changed itemsPerRow (slot 0x30) adds 32.
		if (($changed & 6) == 0) {
			dirty = $changed | (composer.changed(columns) ? 4 : 2);
		} else {
			dirty = $changed;
		}
		if (($changed & 0x30) == 0) {
			dirty |= composer.changed(itemsPerRow) ? 32 : 16;
		}
		if (($changed & 0x180) == 0) {
			dirty |= composer.changedInstance(items) ? 256 : 128;
		}
		if (($changed & 0xc00) == 0) {
			dirty |= composer.changed(modifier) ? 2048 : 1024;
		}
		if (($changed & 0x6000) == 0) {
			dirty |= composer.changed(focusRequesters) ? 16384 : 8192;
		}
		if (($changed & 0x30000) == 0) {
			dirty |= composer.changedInstance(itemContent) ? 131072 : 65536;
		}
		if (($changed & 0x180000) == 0) {
			dirty |= composer.changedInstance(onFocusChanged) ? 1048576 : 524288;
		}
		if (($changed & 0xc00000) == 0) {
			dirty |= composer.changedInstance(selection) ? 8388608 : 4194304;
		}
		if (($changed & 0x6000000) == 0) {
			dirty |= composer.changedInstance(onLongClick) ? 67108864 : 33554432;
		}
		if (($changed & 0x30000000) == 0) {
			dirty |= composer.changedInstance(onDoubleClick) ? 536870912 : 268435456;
		}

		// Change flags for the second parameter group
		int dirty1;
		if (($changed1 & 6) == 0) {
			dirty1 = $changed1 | (composer.changedInstance(header) ? 4 : 2);
		} else {
			dirty1 = $changed1;
		}
		if (($changed1 & 0x30) == 0) {
			dirty1 |= composer.changedInstance(footers) ? 32 : 16;
		}
		if (($changed1 & 0x180) == 0) {
			dirty1 |= composer.changedInstance(onItemAction) ? 256 : 128;
		}
		if (($changed1 & 0xc00) == 0) {
			dirty1 |= composer.changed(compact) ? 2048 : 1024;
		}
		// A defaulted horizontalSpacing is flagged static; a caller's value is compared.
		if (($default & 0x4000) != 0) {
			dirty1 |= 0x6000;
		} else if (($changed1 & 0x6000) == 0) {
			dirty1 |= composer.changed(horizontalSpacing) ? 16384 : 8192;
		}
		// Bit i of $default marks parameter i as omitted, so 0x8000 is verticalSpacing, the
		// sixteenth parameter. An omitted value gets its whole slot set, since its default never
		// varies.
		int verticalSpacingDefault = $default & 0x8000;
		if (verticalSpacingDefault != 0) {
			dirty1 |= 0x30000;
		} else if (($changed1 & 0x30000) == 0) {
			dirty1 |= composer.changed(verticalSpacing) ? 131072 : 65536;
		}
		if (($changed1 & 0x180000) == 0) {
			// A defaulted contentPadding is marked unchanged without any comparison, because its
			// real value is built later from compact.
			dirty1 |= ($default & 0x10000) == 0 && composer.changed(contentPadding) ? 1048576 : 524288;
		}
		if (($changed1 & 0xc00000) == 0) {
			dirty1 |= composer.changed(useConstraints) ? 8388608 : 4194304;
		}
		int editModeDefault = $default & 0x40000;
		if (editModeDefault != 0) {
			dirty1 |= 0x6000000;
		} else if (($changed1 & 0x6000000) == 0) {
			dirty1 |= composer.changed(editMode) ? 67108864 : 33554432;
		}
		if (($changed1 & 0x30000000) == 0) {
			dirty1 |= composer.changed(gridState) ? 536870912 : 268435456;
		}

		int scrollEnabledDefault = $default & 0x100000;
		int dirty2;
		if (scrollEnabledDefault != 0) {
			dirty2 = $changed2 | 6;
		} else if (($changed2 & 6) == 0) {
			dirty2 = $changed2 | (composer.changed(scrollEnabled) ? 4 : 2);
		} else {
			dirty2 = $changed2;
		}

		PaddingValues resolvedPadding;
		// 306783378 is 0x12492492, the unchanged bit in every slot. The body is skipped only when
		// each slot of dirty and dirty1 matches it with bit 0 clear and scrollEnabled's slot is 2.
		// Bit 0 of dirty is passed as the force flag.
		if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 3) != 2,
				dirty & 1)) {
			composer.startDefaults();
			// When bit 0 of $changed is set and defaults are still valid, the caller's values are
			// kept as given, and a defaulted contentPadding has its slot cleared.
			if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				dirty1 = ($default & 0x10000) != 0 ? dirty1 & ~0x380000 : dirty1;
				resolvedPadding = contentPadding;
			} else {
				// Defaults are 32 dp horizontal spacing, 24 dp vertical spacing, editMode false
				// and scrollEnabled true.
				if (($default & 0x4000) != 0) {
					horizontalSpacing = Dp.constructor_impl(32);
				}
				if (verticalSpacingDefault != 0) {
					verticalSpacing = Dp.constructor_impl(24);
				}
				if (($default & 0x10000) != 0) {
					// Default padding is 8 dp at the sides and 16 dp at top and bottom, or 8 dp
					// all round when compact is true. Its slot is cleared so later checks do not
					// rely on it.
					float basePadding = 8;
					float horizontalPadding = Dp.constructor_impl(basePadding);
					float verticalPadding = Dp.constructor_impl(!compact ? 16 : basePadding);
					resolvedPadding = PaddingKt.PaddingValues_a9UjIt4(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
					dirty1 &= ~0x380000;
				} else {
					resolvedPadding = contentPadding;
				}
				if (editModeDefault != 0) {
					editMode = false;
				}
				if (scrollEnabledDefault != 0) {
					scrollEnabled = true;
				}
			}
			composer.endDefaults();
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-2062794030, dirty, dirty1,
						"com.example.home.ui.components.widget.AppGridLayout (AppGridLayout.kt:58)");
			}

			// Rows are rebuilt only when items differs or itemsPerRow's slot reads changed (32).
			// For example, 10 items with itemsPerRow 3 give rows of 3, 3, 3 and 1. Kotlin's
			// chunked rejects a size below 1, so itemsPerRow must be positive.
			boolean rowsChanged = composer.changed(items) | (dirty & 0x70) == 32;
			Object rowsValue = composer.rememberedValue();
			if (rowsChanged || rowsValue == Composer.Companion.getEmpty()) {
				rowsValue = CollectionsKt.chunked(items, itemsPerRow);
				composer.updateRememberedValue(rowsValue);
			}
			List rows = (List) rowsValue;

			// The effect is rebuilt only when focusRequesters' slot reads changed (16384).
			// LaunchedEffect is keyed on Unit, so it starts once when the grid enters composition,
			// and a rebuilt effect does not restart it.
			int focusRequestersDirty = 0xe000 & dirty;
			boolean focusRequestersChanged = focusRequestersDirty == 16384;
			Object effectValue = composer.rememberedValue();
			if (focusRequestersChanged || effectValue == Composer.Companion.getEmpty()) {
				effectValue = new StateMapEffect(focusRequesters, null, 6);
				composer.updateRememberedValue(effectValue);
			}
			Function2 effect = (Function2) effectValue;
			EffectsKt.LaunchedEffect(Unit.INSTANCE, effect, composer, 6);

			// This scope is remembered once, is cancelled when the grid leaves composition, and is
			// handed to the content lambda.
			Object scopeValue = composer.rememberedValue();
			Composer.Companion companion = Composer.Companion;
			if (scopeValue == companion.getEmpty()) {
				scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
				composer.updateRememberedValue(scopeValue);
			}
			CoroutineScope scope = (CoroutineScope) scopeValue;

			// The content lambda captures rows, callbacks, columns, scope, grid state, the focus
			// map, editMode, header and footers. A change to any of these, detected by slot or by
			// identity, rebuilds it.
			boolean contentChanged = focusRequestersDirty == 16384 | composer.changedInstance(rows)
					| (dirty & 0x1c00000) == 8388608 | (dirty & 0xe000000) == 67108864
					| (dirty & 0x70000000) == 536870912 | (dirty & 0xe) == 4 | composer.changedInstance(scope)
					| (((dirty1 & 0x70000000) ^ 0x30000000) > 536870912 && composer.changed(gridState)
							|| (dirty1 & 0x30000000) == 536870912)
					| (dirty & 0x380000) == 1048576 | (dirty & 0x70000) == 131072
					| (dirty1 & 0xe000000) == 67108864 | composer.changedInstance(header)
					| composer.changedInstance(footers) | (dirty1 & 0x380) == 256;
			Object contentValue = composer.rememberedValue();
			if (contentChanged || contentValue == companion.getEmpty()) {
				AppGridContent gridContent = new AppGridContent();
				contentValue = gridContent;
				gridContent.rows = rows;
				gridContent.header = header;
				gridContent.selection = selection;
				gridContent.onLongClick = onLongClick;
				gridContent.onDoubleClick = onDoubleClick;
				gridContent.columns = columns;
				gridContent.scope = scope;
				gridContent.gridState = gridState;
				gridContent.focusRequesters = focusRequesters;
				gridContent.onFocusChanged = onFocusChanged;
				gridContent.itemContent = itemContent;
				gridContent.editMode = editMode;
				gridContent.footers = footers;
				gridContent.onItemAction = onItemAction;
				// The fence orders all field writes before the remembered slot is updated, so no
				// reader sees a half-filled lambda.
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(contentValue);
			}
			Function1 content = (Function1) contentValue;

			// Replace groups keep each branch's slot data apart. In this branch, padding, columns,
			// vertical spacing, grid state, the scroll flag and the content are handed to the
			// BoxWithConstraints content lambda.
			if (useConstraints) {
				composer.startReplaceGroup(-301066381);
				Modifier filledModifier = SizeKt.fillMaxSize(modifier, 1.0F);
				AppGridBoxContent boxContent = new AppGridBoxContent();
				boxContent.contentPadding = resolvedPadding;
				boxContent.columns = columns;
				boxContent.verticalSpacing = verticalSpacing;
				boxContent.gridState = gridState;
				boxContent.scrollEnabled = scrollEnabled;
				boxContent.content = content;
				VarHandle.storeStoreFence();
				BoxWithConstraintsKt.BoxWithConstraints(filledModifier, null, false,
						ComposableLambdaKt.rememberComposableLambda(1451330369, true, boxContent, composer, 54), composer,
						3072, 6);
				composer.endReplaceGroup();
			} else {
				composer.startReplaceGroup(-299809982);
				GridCells.Fixed gridCells = new GridCells.Fixed(columns);
				Modifier filledModifier = SizeKt.fillMaxSize(modifier, 1.0F);
				Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(horizontalSpacing);
				// The flags move caller slots into the grid's parameter positions. gridState goes
				// from dirty1 bits 28-30 to bits 7-9, contentPadding from bits 19-21 to 10-12, and
				// scrollEnabled from dirty2 bits 1-3 to 25-27.
				LazyGridDslKt.LazyVerticalGrid(gridCells, filledModifier, gridState, resolvedPadding, false, Arrangement.INSTANCE.spacedBy_0680j_4(verticalSpacing), horizontalArrangement,
						null, scrollEnabled, null, content, composer,
						dirty1 >> 21 & 0x380 | dirty1 >> 9 & 0x1c00 | dirty2 << 24 & 0xe000000, 0, 656);
				composer.endReplaceGroup();
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
			// A skipped call emits nothing and passes the caller's contentPadding on to the
			// restart lambda.
			resolvedPadding = contentPadding;
		}

		ScopeUpdateScope restartScope = composer.endRestartGroup();
		// When a scope is returned, AppGridRecompose keeps every argument, the resolved spacing
		// and padding, and the original masks, so the composer can rerun this call with the same
		// inputs.
		if (restartScope != null) {
			AppGridRecompose recompose = new AppGridRecompose();
			recompose.columns = columns;
			recompose.itemsPerRow = itemsPerRow;
			recompose.items = items;
			recompose.modifier = modifier;
			recompose.focusRequesters = focusRequesters;
			recompose.itemContent = itemContent;
			recompose.onFocusChanged = onFocusChanged;
			recompose.selection = selection;
			recompose.onLongClick = onLongClick;
			recompose.onDoubleClick = onDoubleClick;
			recompose.header = header;
			recompose.footers = footers;
			recompose.onItemAction = onItemAction;
			recompose.compact = compact;
			recompose.horizontalSpacing = horizontalSpacing;
			recompose.verticalSpacing = verticalSpacing;
			recompose.contentPadding = resolvedPadding;
			recompose.useConstraints = useConstraints;
			recompose.editMode = editMode;
			recompose.gridState = gridState;
			recompose.scrollEnabled = scrollEnabled;
			recompose.changed = $changed;
			recompose.changed1 = $changed1;
			recompose.changed2 = $changed2;
			recompose.defaultMask = $default;
			VarHandle.storeStoreFence();
			restartScope.updateScope(recompose);
		}
	}
}
