/*
 * Lays out a list of items as a lazy grid in Jetpack Compose, and lets callers leave some
 * arguments unset. AppGridLayout records which arguments changed and fills in the unset ones with
 * defaults. It splits the items into chunks and starts an effect tied to the state map. It then
 * builds one remembered AppGridContent that carries the chunks, the handlers and the shared state
 * into either a box-wrapped layout or a direct grid call. At the end an AppGridLayoutRestart
 * captures every argument, so Compose can run the function again when state it read changes.
 */
package app.folder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.lazy.grid.GridCells.Fixed;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import app.compose.lambda.MapSerializerFactory;
import app.library.StateMapEffect;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Holds only static members, so it is never instantiated; the composable below is its whole
 * behaviour.
 */
public abstract class GridLayoutSupport {

    /**
     * Item size of 64 dp, fixed once when the class loads.
     */
    public static final float itemSize = Dp.constructor_impl(64);

    /**
     * Changes to arguments are reported through changed, changed1 and changed2, and each argument
     * has its own bit field. The defaults mask marks which optional arguments the caller left
     * unset: bit 0x80 for optionalActionHandler, 0x10000 for verticalSpacing, 0x20000 for
     * paddingValues, 0x80000 for contentOption and 0x200000 for scrollEnabled.
     */
    public static final void AppGridLayout(int columns, int chunkSize, List items, Modifier modifier,
                                           SnapshotStateMap snapshotStateMap, Function1 itemHandler, Function0 actionHandler,
                                           Function0 optionalActionHandler, Function1 primaryItemHandler, Function1 secondaryItemHandler,
                                           Function1 tertiaryItemHandler, List auxItems, List extraItems,
                                           Function1 extraItemHandler, boolean compact, float horizontalSpacing,
                                           float verticalSpacing, PaddingValues paddingValues, boolean measureWithConstraints,
                                           boolean contentOption, LazyGridState gridStateHolder, boolean scrollEnabled,
                                           Composer composer, int changed, int changed1, int changed2, int defaults) {
        Composer startedComposer = composer.startRestartGroup(715815134);
        int dirty;
        // When the caller left an argument's field undecided, the composer compares it with the
        // last value and writes a "changed" or "same" code into dirty. For columns that code is 4
        // for changed and 2 for same, and the same pattern is shifted into each later argument's
        // field.
        if ((changed & 6) == 0) {
            dirty = changed | (startedComposer.changed(columns) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startedComposer.changed(chunkSize) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= startedComposer.changedInstance(items) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= startedComposer.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= startedComposer.changed(snapshotStateMap) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= startedComposer.changedInstance(itemHandler) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= startedComposer.changedInstance(actionHandler) ? 1048576 : 524288;
        }
        // When optionalActionHandler is defaulted, its field is forced to 0xc00000, so it is never
        // compared, because a remembered value takes its place below.
        int optionalActionDefault = defaults & 0x80;
        if (optionalActionDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= startedComposer.changedInstance(optionalActionHandler) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= startedComposer.changedInstance(primaryItemHandler) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= startedComposer.changedInstance(secondaryItemHandler) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (startedComposer.changedInstance(tertiaryItemHandler) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= startedComposer.changedInstance(auxItems) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= startedComposer.changedInstance(extraItems) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= startedComposer.changedInstance(extraItemHandler) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= startedComposer.changed(compact) ? 16384 : 8192;
        }
        // A defaulted horizontal spacing is fixed; a caller's value is compared like the others.
        if ((defaults & 0x8000) != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= startedComposer.changed(horizontalSpacing) ? 131072 : 65536;
        }
        int verticalSpacingDefault = defaults & 0x10000;
        if (verticalSpacingDefault != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= startedComposer.changed(verticalSpacing) ? 1048576 : 524288;
        }
        // A defaulted padding always records "same" (4194304), even though it is rebuilt below,
        // because its field is cleared afterwards.
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= (defaults & 0x20000) == 0 && startedComposer.changed(paddingValues) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= startedComposer.changed(measureWithConstraints) ? 67108864 : 33554432;
        }
        int contentOptionDefault = defaults & 0x80000;
        if (contentOptionDefault != 0) {
            dirty1 |= 0x30000000;
        } else if ((changed1 & 0x30000000) == 0) {
            dirty1 |= startedComposer.changed(contentOption) ? 536870912 : 268435456;
        }
        int dirty2;
        if ((changed2 & 6) == 0) {
            dirty2 = changed2 | (startedComposer.changed(gridStateHolder) ? 4 : 2);
        } else {
            dirty2 = changed2;
        }
        int scrollEnabledDefault = defaults & 0x200000;
        if (scrollEnabledDefault != 0) {
            dirty2 |= 0x30;
        } else if ((changed2 & 0x30) == 0) {
            dirty2 |= startedComposer.changed(scrollEnabled) ? 32 : 16;
        }
        PaddingValues padding;
        Function0 optionalAction;
        // The body is skipped only when every argument field holds the "same" code (0x12492492 in
        // dirty and dirty1, 18 in dirty2) and bit 0 of dirty, the force flag, is clear.
        if (startedComposer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378
                || (dirty2 & 0x13) != 18, dirty & 1)) {
            // The defaults group keeps the resolved default values stable across recompositions.
            startedComposer.startDefaults();
            // If bit 0 of changed is set and the stored defaults are still valid, the passed
            // values are used as they are. This keeps the values resolved by the caller's earlier
            // pass.
            if ((changed & 1) != 0 && !startedComposer.getDefaultsInvalid()) {
                startedComposer.skipToGroupEnd();
                optionalAction = optionalActionHandler;
                padding = paddingValues;
                // Clearing bits 0x1c00000 marks padding as undecided, so anything that later reads
                // dirty1 compares it again instead of trusting a stale code.
                if ((defaults & 0x20000) != 0) {
                    dirty1 &= 0xfe3fffff;
                }
            } else {
                if (optionalActionDefault != 0) {
                    // The default optional action is created only once and then reused from the
                    // slot table, so its identity stays stable and does not by itself invalidate
                    // the content lambda.
                    Object remembered = startedComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new MapSerializerFactory(1);
                        startedComposer.updateRememberedValue(remembered);
                    }
                    optionalAction = (Function0) remembered;
                } else {
                    optionalAction = optionalActionHandler;
                }
                // A defaulted horizontalSpacing is 32 dp; a caller's value is kept.
                if ((defaults & 0x8000) != 0) {
                    horizontalSpacing = Dp.constructor_impl(32);
                }
                if (verticalSpacingDefault != 0) {
                    verticalSpacing = Dp.constructor_impl(24);
                }
                // Default padding is 8 dp on both axes when compact, otherwise 8 dp horizontally
                // and 16 dp vertically. For example, compact false gives PaddingValues(8, 16, 8, 16).
                if ((defaults & 0x20000) != 0) {
                    float small = 8;
                    float horizontalPadding = Dp.constructor_impl(small);
                    float verticalPadding;
                    if (compact) {
                        verticalPadding = Dp.constructor_impl(small);
                    } else {
                        verticalPadding = Dp.constructor_impl(16);
                    }
                    padding = PaddingKt.PaddingValues_a9UjIt4(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    dirty1 &= 0xfe3fffff;
                } else {
                    padding = paddingValues;
                }
                // A defaulted contentOption resolves to false and a defaulted scrollEnabled
                // resolves to true.
                contentOption = contentOptionDefault != 0 ? false : contentOption;
                if (scrollEnabledDefault != 0) {
                    scrollEnabled = true;
                }
            }
            startedComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(715815134, dirty, dirty1,
                        "com.example.home.ui.components.widget.AppGridLayout (AppGridLayout.kt:62)");
            }
            // Split the items into chunks, recomputed when the items or the chunk size change.
            boolean invalidChunks = startedComposer.changed(items) | (dirty & 0x70) == 32;
            // The chunks are rebuilt when the items are not equal to the previous ones or when
            // chunkSize's field reads 32 ("changed"). Otherwise the same List instance is reused,
            // which keeps the changedInstance(chunks) check below false.
            Object rememberedChunks = startedComposer.rememberedValue();
            if (invalidChunks || rememberedChunks == Composer.Companion.getEmpty()) {
                rememberedChunks = CollectionsKt.chunked(items, chunkSize);
                startedComposer.updateRememberedValue(rememberedChunks);
            }
            List chunks = (List) rememberedChunks;
            // A value of 16384 in this field means snapshotStateMap was reported as changed. It is
            // reused below as one of the conditions that rebuild the content.
            int stateMapBits = 0xe000 & dirty;
            boolean stateMapChanged = stateMapBits == 16384;
            Object rememberedEffect = startedComposer.rememberedValue();
            if (stateMapChanged || rememberedEffect == Composer.Companion.getEmpty()) {
                // The effect object is replaced when the state map changes. LaunchedEffect
                // restarts only when its key Unit.INSTANCE changes, though, so a running effect is not
                // relaunched just because this object is new.
                rememberedEffect = new StateMapEffect(18, snapshotStateMap, null);
                startedComposer.updateRememberedValue(rememberedEffect);
            }
            Function2 effect = (Function2) rememberedEffect;
            EffectsKt.LaunchedEffect(Unit.INSTANCE, effect, startedComposer, 6);
            Object rememberedScope = startedComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedScope == companion.getEmpty()) {
                // The coroutine scope is created on first composition only and follows the
                // lifetime of this composition. The remembered content uses it, so the same scope
                // is kept across recompositions.
                rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, startedComposer);
                startedComposer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            // The content is rebuilt when the chunks, state map, columns, coroutine scope, grid
            // state or any captured handler or list changes, or when contentOption changes. For
            // gridStateHolder, an undecided field (anything other than 0 or 6 after XOR) falls
            // back to a direct comparison. Modifier, spacing, padding and compact are not
            // captured, so changes to them alone leave the content object untouched.
            boolean invalidContent = startedComposer.changedInstance(chunks) | stateMapBits == 16384
                    | (dirty & 0xe000000) == 67108864
                    | (dirty & 0x70000000) == 536870912 | (dirty1 & 0xe) == 4 | (dirty & 0xe) == 4
                    | startedComposer.changedInstance(coroutineScope)
                    | ((dirty2 & 0xe ^ 6) > 4 && startedComposer.changed(gridStateHolder) || (dirty2 & 6) == 4)
                    | (dirty & 0x1c00000) == 8388608 | (dirty & 0x380000) == 1048576 | (dirty & 0x70000) == 131072
                    | (dirty1 & 0x70000000) == 536870912 | startedComposer.changedInstance(auxItems)
                    | startedComposer.changedInstance(extraItems)
                    | (dirty1 & 0x1c00) == 2048;
            Object rememberedContent = startedComposer.rememberedValue();
            // Every field is set before the object is stored. The store-store fence orders those
            // writes before the reference is published to the slot table.
            if (invalidContent || rememberedContent == companion.getEmpty()) {
                AppGridContent content = new AppGridContent();
                rememberedContent = content;
                content.chunks = chunks;
                content.auxItems = auxItems;
                content.primaryItemHandler = primaryItemHandler;
                content.secondaryItemHandler = secondaryItemHandler;
                content.tertiaryItemHandler = tertiaryItemHandler;
                content.columns = columns;
                content.coroutineScope = coroutineScope;
                content.gridState = gridStateHolder;
                content.stateMap = snapshotStateMap;
                content.optionalAction = optionalAction;
                content.actionHandler = actionHandler;
                content.itemHandler = itemHandler;
                content.contentOption = contentOption;
                content.extraItems = extraItems;
                content.extraItemHandler = extraItemHandler;
                VarHandle.storeStoreFence();
                startedComposer.updateRememberedValue(rememberedContent);
            }
            Function1 gridContent = (Function1) rememberedContent;
            // With measureWithConstraints the grid is built inside a remembered composable lambda
            // that reads padding, columns, spacing, grid state and scroll flag from boxContent.
            // The two replace groups keep the slot layouts of the two branches apart when the flag
            // flips.
            if (measureWithConstraints) {
                startedComposer.startReplaceGroup(340155015);
                Modifier filledModifier = SizeKt.fillMaxSize(modifier, 1.0F);
                AppGridBoxContent boxContent = new AppGridBoxContent();
                boxContent.padding = padding;
                boxContent.columns = columns;
                boxContent.verticalSpacing = verticalSpacing;
                boxContent.gridState = gridStateHolder;
                boxContent.scrollEnabled = scrollEnabled;
                boxContent.gridContent = gridContent;
                VarHandle.storeStoreFence();
                // A new AppGridBoxContent is created on every execution, but
                // rememberComposableLambda keeps the lambda keyed by 1330594445 and only updates
                // what it wraps.
                BoxWithConstraintsKt.BoxWithConstraints(filledModifier, null, false,
                        ComposableLambdaKt.rememberComposableLambda(1330594445, true, boxContent, startedComposer, 54),
                        startedComposer, 3072, 6);
                startedComposer.endReplaceGroup();
            } else {
                startedComposer.startReplaceGroup(341411414);
                // Without measureWithConstraints, the grid is called directly with a fixed column
                // count and arrangements built from the two spacings.
                Fixed gridColumns = new Fixed(columns);
                Modifier filledModifier = SizeKt.fillMaxSize(modifier, 1.0F);
                Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(horizontalSpacing);
                // The flags argument passes on the change codes already recorded for
                // gridStateHolder, padding and scrollEnabled by shifting their fields out of
                // dirty2 and dirty1. The callee can then use these codes instead of comparing
                // those arguments again.
                LazyGridDslKt.LazyVerticalGrid(gridColumns, filledModifier, gridStateHolder, padding, false, Arrangement.INSTANCE.spacedBy_0680j_4(verticalSpacing),
                        horizontalArrangement, null, scrollEnabled, null, gridContent, startedComposer,
                        dirty2 << 6 & 0x380 | dirty1 >> 12 & 0x1c00 | dirty2 << 21 & 0xe000000, 0, 656);
                startedComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path nothing is recomposed, and the raw arguments are kept for the
            // restart object, since no defaults were resolved.
            startedComposer.skipToGroupEnd();
            optionalAction = optionalActionHandler;
            padding = paddingValues;
        }
        // A scope comes back only if the group read observable state. Without one, no restart
        // lambda is registered.
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            // The restart stores the resolved optional action, padding and spacings, but the
            // original flag words, so running it again resolves defaults the same way as this
            // call.
            AppGridLayoutRestart restart = new AppGridLayoutRestart();
            restart.columns = columns;
            restart.chunkSize = chunkSize;
            restart.items = items;
            restart.modifier = modifier;
            restart.stateMap = snapshotStateMap;
            restart.itemHandler = itemHandler;
            restart.actionHandler = actionHandler;
            restart.optionalAction = optionalAction;
            restart.primaryItemHandler = primaryItemHandler;
            restart.secondaryItemHandler = secondaryItemHandler;
            restart.tertiaryItemHandler = tertiaryItemHandler;
            restart.auxItems = auxItems;
            restart.extraItems = extraItems;
            restart.extraItemHandler = extraItemHandler;
            restart.compact = compact;
            restart.horizontalSpacing = horizontalSpacing;
            restart.verticalSpacing = verticalSpacing;
            restart.padding = padding;
            restart.measureWithConstraints = measureWithConstraints;
            restart.contentOption = contentOption;
            restart.gridState = gridStateHolder;
            restart.scrollEnabled = scrollEnabled;
            // Passing the original changed, changed1, changed2 and defaults values keeps the
            // restart from reusing this pass's computed dirty codes.
            restart.changed = changed;
            restart.changed1 = changed1;
            restart.changed2 = changed2;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }
}
