/*
 * Lays out a page's canvas entries as a scrolling grid in Jetpack Compose, and provides two
 * wrappers: one that places and animates a single entry and one that frames a tile. CanvasGrid
 * reads the page layout and the touch and selection state. From them it works out the scroll
 * direction, a fixed and an adaptive track count, the scroll, focus, drag-scroll and selection
 * effects, and a capture object for its BoxWithConstraints content. CanvasSlot sizes an entry from
 * its spans and offsets it. It keeps a glide offset in remembered snapshot state, scales it with
 * selection and brings it into view when its zIndex argument or entry changes. CanvasTileFrame
 * picks a border and provides a remembered interaction source to its content. Each function folds
 * argument change checks into dirty bits, skips when nothing changed, and registers a restart
 * lambda that calls it again with the same arguments.
 */
package app.canvas;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.relocation.BringIntoViewRequesterKt;
import kotlin.NoWhenBranchMatchedException;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnPlacedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.Map;

import app.library5.ComposableBinder;
import callbacks.PlacedCallback;
import app.library.CommonKt;
import app.library.SuspendTask2;
import app.library2.DispatchLambda;
import app.launcher.model.CanvasLayout;
import grid.CanvasOrientation;
import app.launcher.model.EntryMatcher;
import app.bridge.AppHelpers;
import app.launcher.JarnHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import app.launcher2.LaunchHelper;
import app.options.ListItemLambda;
import outline.ComposeNodes;
import app.ui.compose2.PlayerEffects;
import provide.LocalProviders;
import ranges.GridRanges;
import recompose.GridRecompose;
import grid2.Direction;
import app.ixtelor.theme.ColorScheme;
import theme.MotionScheme;
import app.ixtelor.theme.MotionToken;
import app.ixtelor.theme.ThemeLocals;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;

public abstract class CanvasGridView {
    /**
     * Sizes in dp. Dp.constructor_impl wraps the raw float as a Dp value. BorderWidth and
     * AccentWidth are the two border thicknesses that CanvasTileFrame chooses between.
     */
    public static final float GridGap = Dp.constructor_impl(20);
    public static final float SlotGap = Dp.constructor_impl(8);
    public static final float SlotSize = Dp.constructor_impl(96);
    public static final float BorderWidth = Dp.constructor_impl(1);
    public static final float AccentWidth = Dp.constructor_impl(3);

    /**
     * Composable entry point for the grid. changed holds a 3-bit change slot for each of the first
     * ten arguments, and changed1 holds the slot for onCellHoldAction, the eleventh argument.
     */
    public static final void CanvasGrid(JarnCanvasPage page, CanvasTouchState touch, SelectionController selection, Modifier modifier, Function1 onCellTap, Function1 onCellLongTap, Function1 onCellAction, Function1 onCellDoubleTap, Function1 onCellSelectLongTap, Function2 onCellSelect, Function4 onCellHoldAction, Composer composer, int changed, int changed1) {
        Composer composer1 = composer.startRestartGroup(1464114004);
        int dirty;
        // A slot of 0 means the caller doesn't know whether the argument changed, so the composer
        // compares it with the last call and stores 4 (different) or 2 (same) in the slot. For
        // touch, in the second slot, those values become 32 and 16.
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(page) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= (composer1.changed(touch) ? 32 : 16);
        }

        if ((changed & 384) == 0) {
            dirty |= (composer1.changed(selection) ? 256 : 128);
        }

        if ((changed & 3072) == 0) {
            dirty |= (composer1.changed(modifier) ? 2048 : 1024);
        }

        if ((changed & 24576) == 0) {
            // Callbacks are checked with changedInstance, so a new lambda object counts as a
            // change even if it behaves the same.
            dirty |= (composer1.changedInstance(onCellTap) ? 16384 : 8192);
        }

        if ((196608 & changed) == 0) {
            dirty |= (composer1.changedInstance(onCellLongTap) ? 131072 : 65536);
        }

        if ((1572864 & changed) == 0) {
            dirty |= (composer1.changedInstance(onCellAction) ? 1048576 : 524288);
        }

        if ((12582912 & changed) == 0) {
            dirty |= (composer1.changedInstance(onCellDoubleTap) ? 8388608 : 4194304);
        }

        if ((100663296 & changed) == 0) {
            dirty |= (composer1.changedInstance(onCellSelectLongTap) ? 67108864 : 33554432);
        }

        if ((805306368 & changed) == 0) {
            dirty |= (composer1.changedInstance(onCellSelect) ? 536870912 : 268435456);
        }

        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer1.changedInstance(onCellHoldAction) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }

        // The mask keeps bit 0 and the low bit of every slot. The test matches only when every
        // slot reads same (2) or static (6) and bit 0 is clear: with all slots at 2, dirty & mask
        // is exactly 306783378 and the body is skipped. One different slot (4, low bit 0) or a
        // forced bit 0 makes the body run.
        if (composer1.shouldExecute((306783379 & dirty) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1464114004, dirty, dirty1, "com.example.calvivio.canvas.CanvasGrid (CanvasGridView.kt:120)");
            }

            CanvasLayout l = page.getLayout();
            Map display = touch.getDisplayMap(l);
            CanvasOrientation o = l.getActiveOrientation();
            boolean active = touch.isActive();
            PlayerState session = touch.getSession();
            // sourceId, isTouch and isResize all come from the current touch session, and fall
            // back to null or false when there is no session.
            String sourceId;
            if (session != null) {
                sourceId = session.itemId;
            } else {
                sourceId = null;
            }

            PlayerState driverSession = touch.getSession();
            // Compares by reference against the Touch constant of the driver field.
            boolean isTouch = (driverSession != null ? driverSession.driver : null) == EsdeImporter.Touch;
            PlayerState resizeSession = touch.getSession();
            boolean isResize = (resizeSession != null ? resizeSession.resizeCorner : null) != null;
            InputState handlePosition = selection.handlePosition;
            Direction scrollDir = LaunchHelper.Companion.toDirection(o);
            // The fixed count is whatever countFor gives for the active orientation, raised to 1
            // when smaller, so 0 or a negative value becomes 1.
            int _fixed = l.countFor(o);
            if (_fixed < 1) {
                _fixed = 1;
            }

            // Furthest row or column reached along the scroll direction by any shown entry
            EntryMatcher visibleEntry = (EntryMatcher) CollectionsKt.firstOrNull(GridRanges.getVisibleRange(l, o));
            // The first entry of the visible range is added to the display map's values, so the
            // extent also covers it. listOfNotNull drops it when the range is empty.
            Iterator entries = CollectionsKt.plus(display.values(), CollectionsKt.listOfNotNull(visibleEntry)).iterator();
            Integer extent;
            if (!entries.hasNext()) {
                extent = null;
            } else {
                EntryMatcher first = (EntryMatcher) entries.next();
                // DOWN measures end rows and any other direction measures end columns. For
                // example, end rows 2, 5 and 3 leave extent at 5.
                extent = scrollDir == Direction.DOWN ? first.getEndRow() : first.getEndColumn();
                while (entries.hasNext()) {
                    EntryMatcher next = (EntryMatcher) entries.next();
                    Integer candidate = scrollDir == Direction.DOWN ? next.getEndRow() : next.getEndColumn();
                    if (extent.compareTo(candidate) < 0) {
                        extent = candidate;
                    }
                }
            }

            // The adaptive count is one past the furthest end index: extent 5 gives 6, and no
            // entries at all gives 1.
            int _adaptive = (extent != null ? extent.intValue() : 0) + 1;
            ScrollState scrollState = ScrollKt.rememberScrollState(0, composer1, 0, 1);
            int ordinal = scrollDir.ordinal();
            Modifier scrollModifier;
            // Ordinal 0 gets vertical scrolling, ordinal 1 gets horizontal scrolling, and any
            // other ordinal throws, so the enum must not grow without this branch.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }

                scrollModifier = ScrollKt.horizontalScroll$default(Modifier.Companion, scrollState, false, null, false, 14, null);
            } else {
                scrollModifier = ScrollKt.verticalScroll$default(Modifier.Companion, scrollState, false, null, false, 14, null);
            }

            // The host is rebuilt only when the scroll state or the direction ordinal changes.
            // Otherwise the remembered instance lives across recompositions.
            boolean hostChanged = composer1.changed(scrollState) | composer1.changed(scrollDir.ordinal());
            Object hostValue = composer1.rememberedValue();
            if (hostChanged || hostValue == Composer.Companion.getEmpty()) {
                // Only RIGHT counts as horizontal for the host, which matches ordinal 1 taking
                // horizontalScroll above.
                boolean horizontal = scrollDir == Direction.RIGHT;
                FocusRequesterHost created = new FocusRequesterHost();
                hostValue = created;
                created.scrollState = scrollState;
                created.horizontal = horizontal;
                // The fence orders the field writes before the object is stored in the slot table,
                // so anything reading the remembered value sees its fields already set.
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(hostValue);
            }

            FocusRequesterHost host = (FocusRequesterHost) hostValue;
            // selectionBits isolates selection's slot. A value of 256 means the composer found
            // selection different, which forces the remembered sync lambda to be rebuilt around
            // the new controller.
            int selectionBits = dirty & 896;
            boolean syncChanged = selectionBits == 256 | composer1.changed(host);
            Object syncValue = composer1.rememberedValue();
            if (syncChanged || syncValue == Composer.Companion.getEmpty()) {
                AppGridContent sync = new AppGridContent(2);
                syncValue = sync;
                sync.selection = selection;
                sync.host = host;
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(syncValue);
            }

            // SideEffect runs the sync lambda after each successful composition, not during it, so
            // the host and selection are paired only once a frame commits.
            EffectsKt.SideEffect((Function0) syncValue, composer1, 0);
            // Drag scrolling is on only for a touch-driven session that isn't resizing, and only
            // while the selection's dragEnabled state is true.
            boolean dragScroll = isTouch && !isResize && (Boolean) selection.dragEnabled.getValue();
            // Shifting right by 6 moves selection's slot into the first slot, because selection is
            // the first argument of both effect calls below.
            int selectionChanged = dirty >> 6 & 14;
            AppHelpers.DragScrollEffect(selection, dragScroll, composer1, selectionChanged);
            HeldArtDecoder.SelectionEffect(selection, composer1, selectionChanged);
            Integer pageIndex = page.index;
            boolean effectChanged = selectionBits == 256 | composer1.changed(scrollState);
            Object effectValue = composer1.rememberedValue();
            if (effectChanged || effectValue == Composer.Companion.getEmpty()) {
                effectValue = new PlayerEffects(selection, scrollState, null);
                composer1.updateRememberedValue(effectValue);
            }

            // The effect is keyed only on the page index. A rebuilt PlayerEffects doesn't restart
            // an effect that is already running, while a new index cancels it and launches the
            // current one.
            EffectsKt.LaunchedEffect(pageIndex, (Function2) effectValue, composer1, 0);
            Modifier filled = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // The onPlaced callback is recreated only when selection is reported different.
            // Otherwise the same instance stays in the modifier chain.
            boolean placedChanged = selectionBits == 256;
            Object placedValue = composer1.rememberedValue();
            if (placedChanged || placedValue == Composer.Companion.getEmpty()) {
                PlacedCallback callback = new PlacedCallback(10);
                placedValue = callback;
                callback.selection = selection;
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(placedValue);
            }

            // onPlaced sits outside the scroll modifier in the chain, after fillMaxSize.
            Modifier grid = OnPlacedModifierKt.onPlaced(filled, (Function1) placedValue).then(scrollModifier);
            // A new capture object is built on every composition. rememberComposableLambda keeps
            // one composable under key 1605728318 and swaps in this block, so the
            // BoxWithConstraints content always sees the latest values.
            CanvasGridLambda fresh = new CanvasGridLambda();
            fresh.direction = scrollDir;
            fresh.fixedCount = _fixed;
            fresh.adaptiveCount = _adaptive;
            fresh.onCellDoubleTap = onCellDoubleTap;
            fresh.onCellSelectLongTap = onCellSelectLongTap;
            fresh.onCellTap = onCellTap;
            fresh.handlePosition = handlePosition;
            fresh.selection = selection;
            fresh.display = display;
            fresh.sourceId = sourceId;
            fresh.modifier = modifier;
            fresh.scrollState = scrollState;
            fresh.touchDriven = isTouch;
            fresh.resizing = isResize;
            fresh.touch = touch;
            fresh.layout = l;
            fresh.onCellLongTap = onCellLongTap;
            fresh.active = active;
            fresh.page = page;
            fresh.onCellAction = onCellAction;
            fresh.onCellSelect = onCellSelect;
            fresh.onCellHoldAction = onCellHoldAction;
            VarHandle.storeStoreFence();
            BoxWithConstraintsKt.BoxWithConstraints(grid, null, false, ComposableLambdaKt.rememberComposableLambda(1605728318, true, fresh, composer1, 54), composer1, 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }

        // endRestartGroup returns a scope only when this group can be recomposed on its own.
        // GridRecompose then stores every argument and both original flag words, so a restart
        // calls CanvasGrid with identical inputs.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            GridRecompose restart = new GridRecompose(1);
            restart.page = page;
            restart.touch = touch;
            restart.selection = selection;
            restart.modifier = modifier;
            restart.onCellTap = onCellTap;
            restart.onCellLongTap = onCellLongTap;
            restart.onCellAction = onCellAction;
            restart.onCellDoubleTap = onCellDoubleTap;
            restart.onCellSelectLongTap = onCellSelectLongTap;
            restart.onCellSelect = onCellSelect;
            restart.onCellHoldAction = onCellHoldAction;
            restart.changed = changed;
            restart.changed1 = changed1;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }

    }

    /**
     * Places one entry. n carries the change slots. m marks omitted arguments: 8 for zIndex, 16
     * for z, 32 for pivotAnchor, 64 for cellInteractionSource and 128 for drivInterationSource.
     */
    public static final void CanvasSlot(EntryMatcher entry, ComposableContent2 content2, boolean selected, boolean zIndex, boolean z, InputState pivotAnchor, String cellInteractionSource, float drivInterationSource, Function3 layoutCoordinates, Composer composer, int n, int m) {
        Composer composer1 = composer.startRestartGroup(-836710061);
        int dirty;
        if ((n & 6) == 0) {
            // Bit 8 in entry's slot switches the comparison from changed, which uses equality, to
            // changedInstance, which uses identity.
            dirty = (((n & 8) == 0 ? composer1.changed(entry) : composer1.changedInstance(entry)) ? 4 : 2) | n;
        } else {
            dirty = n;
        }

        if ((n & 48) == 0) {
            dirty |= (composer1.changed(content2) ? 32 : 16);
        }

        if ((n & 384) == 0) {
            dirty |= (composer1.changed(selected) ? 256 : 128);
        }

        if ((n & 3072) == 0) {
            // A defaulted zIndex is reported as same here, and its slot is cleared again below
            // because its default is taken from selected.
            dirty |= ((m & 8) == 0 && composer1.changed(zIndex) ? 2048 : 1024);
        }

        // Defaulted arguments get slot value 6, meaning static, so they never count as changed.
        // For z, 24576 is 6 shifted into bits 13 and 14.
        int zDefault = m & 16;
        if (zDefault != 0) {
            dirty |= 24576;
        } else if ((n & 24576) == 0) {
            dirty |= (composer1.changed(z) ? 16384 : 8192);
        }

        int anchorDefault = m & 32;
        if (anchorDefault != 0) {
            dirty |= 196608;
        } else if ((196608 & n) == 0) {
            dirty |= (composer1.changed(pivotAnchor) ? 131072 : 65536);
        }

        int sourceDefault = m & 64;
        if (sourceDefault != 0) {
            dirty |= 1572864;
        } else if ((n & 1572864) == 0) {
            dirty |= (composer1.changed(cellInteractionSource) ? 1048576 : 524288);
        }

        int zIndexDefault = m & 128;
        if (zIndexDefault != 0) {
            dirty |= 12582912;
        } else if ((n & 12582912) == 0) {
            dirty |= (composer1.changed(drivInterationSource) ? 8388608 : 4194304);
        }

        if ((n & 100663296) == 0) {
            dirty |= (composer1.changedInstance(layoutCoordinates) ? 67108864 : 33554432);
        }

        // Same skip test as in CanvasGrid, over nine slots: with every slot at 2, the masked value
        // is 38347922.
        if (composer1.shouldExecute((dirty & 38347923) != 38347922, dirty & 1)) {
            composer1.startDefaults();
            float hidden = 0.0F;
            // On a forced restart with valid defaults, the defaults group is skipped rather than
            // recomputed. The zIndex slot (mask 7168, cleared by -7169) is still reset, so it
            // isn't trusted.
            if ((n & 1) != 0 && !composer1.getDefaultsInvalid()) {
                composer1.skipToGroupEnd();
                if ((m & 8) != 0) {
                    dirty &= -7169;
                }
            } else {
                if ((m & 8) != 0) {
                    dirty &= -7169;
                    // An omitted zIndex follows selected, so selecting a slot also changes the key
                    // of the bring-into-view effect below.
                    zIndex = selected;
                }

                if (zDefault != 0) {
                    z = false;
                }

                if (anchorDefault != 0) {
                    pivotAnchor = null;
                }

                if (sourceDefault != 0) {
                    cellInteractionSource = null;
                }

                if (zIndexDefault != 0) {
                    drivInterationSource = 0.0F;
                }
            }

            composer1.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-836710061, dirty, -1, "com.example.calvivio.canvas.CanvasSlot (CanvasGridView.kt:263)");
            }

            MotionScheme motion = JarnHelpers.motion(composer1, 0);
            Shape shape = JarnHelpers.tileShape(composer1, 0);
            // A selected slot, or one whose z flag is true, uses a stiff critically damped spring
            // (damping 1.0, stiffness 1500). Every other slot uses the theme motion token's spec.
            FiniteAnimationSpec slotSlide = !selected && !z ? MotionToken.toSpec(motion.token) : AnimationSpecKt.spring(1.0f, 1500.0f, null);
            // Width and height animate separately towards the sizes content2 gives for the column
            // span and row span.
            State width = AnimateAsStateKt.animateDpAsState_AjpBEmI(content2.sizeFor(entry.columnSpan), slotSlide, "DpAnimation", null, composer1, 0, 12);
            State height = AnimateAsStateKt.animateDpAsState_AjpBEmI(content2.sizeFor(entry.rowSpan), slotSlide, "DpAnimation", null, composer1, 0, 12);
            // The target offset depends on the current density read from the composition local,
            // and tx and ty are its whole-pixel parts.
            long offset = content2.offsetFor(entry, composer1.consume(CompositionLocalsKt.getLocalDensity()));
            int tx = IntOffset.getX_impl(offset);
            int ty = IntOffset.getY_impl(offset);
            boolean isGlidePathell;
            // The glide runs only for an unselected slot with z false and reduced motion off.
            if (!selected && !z && !motion.reduced) {
                isGlidePathell = true;
            } else {
                isGlidePathell = false;
            }

            float glideDistance = CanvasDragLayer.GlideDistance;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1356837834, 0, -1, "com.example.calvivio.canvas.rememberCanvasSlotGlide (CanvasDragLayer.kt:29)");
            }

            // Remembered with no keys, so the glide state is created once per slot position in the
            // composition. Both offsets and the generation counter start at 0.
            Object settleValue = composer1.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (settleValue == companion.getEmpty()) {
                CanvasDragSettle created = new CanvasDragSettle();
                settleValue = created;
                created.offsetX = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                created.offsetY = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);
                created.generation = SnapshotIntStateKt.mutableIntStateOf(0);
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(settleValue);
            }

            CanvasDragSettle settle = (CanvasDragSettle) settleValue;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102479118, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
            }

            MotionScheme themeMotion = (MotionScheme) composer1.consume(ThemeLocals.LocalMotion);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            MotionToken token = themeMotion.token;
            // The updater is rebuilt only when the pixel target or the glide flag changes. It runs
            // through SideEffect after each committed composition to push the target into settle.
            boolean updaterChanged = composer1.changed(tx) | composer1.changed(ty) | composer1.changed(isGlidePathell);
            Object updaterValue = composer1.rememberedValue();
            if (updaterChanged || updaterValue == companion.getEmpty()) {
                CanvasDragUpdater updater = new CanvasDragUpdater();
                updaterValue = updater;
                updater.settle = settle;
                updater.targetX = tx;
                updater.targetY = ty;
                updater.glide = isGlidePathell;
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(updaterValue);
            }

            EffectsKt.SideEffect((Function0) updaterValue, composer1, 0);
            boolean tokenChanged = composer1.changed(token);
            Object glideValue = composer1.rememberedValue();
            // The glide lambda is rebuilt when the theme token changes. Because the effect is
            // keyed on settle and token, a new token also cancels the running glide and starts one
            // with the new token.
            if (tokenChanged || glideValue == companion.getEmpty()) {
                glideValue = new BoundsUtils(settle, token, null, 1);
                composer1.updateRememberedValue(glideValue);
            }

            EffectsKt.LaunchedEffect(settle, token, (Function2) glideValue, composer1, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // Selection scales the slot to 1 and deselection scales it to 0. The 0.01 visibility
            // threshold lets the animation finish once it is within 0.01 of the target.
            float scaleTarget = selected ? 1.0F : hidden;
            State selectScale = AnimateAsStateKt.animateFloatAsState(scaleTarget, MotionToken.toSpec(motion.token), 0.01f, "FloatAnimation", null, composer1, 0, 28);
            // One BringIntoViewRequester per slot, created on first composition and reused
            // afterwards.
            Object requesterValue = composer1.rememberedValue();
            if (requesterValue == companion.getEmpty()) {
                requesterValue = BringIntoViewRequesterKt.BringIntoViewRequester();
                composer1.updateRememberedValue(requesterValue);
            }

            BringIntoViewRequester requester = (BringIntoViewRequester) requesterValue;
            Boolean keymapState = zIndex;
            // If zIndex's slot is uncertain, it is compared directly. A slot of 2048 means it was
            // already reported different. Either case, or a new requester instance, rebuilds the
            // task.
            boolean bringChanged = ((dirty & 7168 ^ 3072) > 2048 && composer1.changed(zIndex) || (dirty & 3072) == 2048)
                    | composer1.changedInstance(requester);
            Object bringValue = composer1.rememberedValue();
            if (bringChanged || bringValue == companion.getEmpty()) {
                bringValue = new SuspendTask2(zIndex, requester, null, 5);
                composer1.updateRememberedValue(bringValue);
            }

            // Keyed on zIndex and entry, so the task restarts whenever either changes. The flags
            // shift zIndex's slot into the first position and entry's slot into the second.
            EffectsKt.LaunchedEffect(keymapState, entry, (Function2) bringValue, composer1, dirty >> 9 & 14 | dirty << 3 & 112);
            // A selected slot, or one whose z flag is true, draws at z 1.0, above siblings left at
            // the default 0. Otherwise the caller's drivInterationSource value applies, which
            // defaults to 0.
            Modifier z_3 = ZIndexModifierKt.zIndex(Modifier.Companion, !selected && !z ? drivInterationSource : 1.0F);
            boolean offsetChanged = composer1.changed(offset);
            Object offsetValue = composer1.rememberedValue();
            // The offset is passed as a lambda, which is rebuilt only when the packed offset value
            // changes.
            if (offsetChanged || offsetValue == companion.getEmpty()) {
                DispatchLambda offsetLambda = new DispatchLambda(14);
                offsetValue = offsetLambda;
                offsetLambda.offset = offset;
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(offsetValue);
            }

            // Modifier order is z-index, then offset, then the animated size, then the graphics
            // layer, then the bring-into-view requester.
            Modifier sized = SizeKt.size_VpY3zN4(OffsetKt.offset(z_3, (Function1) offsetValue), ((Dp) width.getValue()).unbox_impl(), ((Dp) height.getValue()).unbox_impl());
            int layerX = IntOffset.getX_impl(offset);
            int layerY = IntOffset.getY_impl(offset);
            boolean isGlide = motion.reduced;
            // Built again on every composition. It holds selectScale as a State object rather than
            // a plain number, together with the glide state and the pixel offset.
            ListItemLambda layer = new ListItemLambda(1);
            layer.anchor = pivotAnchor;
            layer.source = cellInteractionSource;
            layer.scale = selectScale;
            layer.x = layerX;
            layer.settle = settle;
            layer.y = layerY;
            layer.reduced = isGlide;
            layer.shape = shape;
            VarHandle.storeStoreFence();
            Modifier slotModifier = BringIntoViewRequesterKt.bringIntoViewRequester(GraphicsLayerModifierKt.graphicsLayer(sized, layer), requester);
            // Moves the content lambda's slot from bits 25–27 down in two shifts, so the invoke
            // below gets it as its second slot. The |6 marks the box scope in the first slot as
            // static.
            int contentChanged = dirty >> 15 & 7168;
            // Box-style layout with top-start alignment, where min constraints are not passed down
            // to children.
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer1, 0));
            CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer1, slotModifier);
            ComposeUiNode.Companion nodes = ComposeUiNode.Companion;
            Function0 constructor = nodes.getConstructor();
            // Emits one layout node. It reuses the existing node when recomposing, and otherwise
            // creates it, then sets the measure policy, composition locals, modifier and composite
            // key hash.
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(constructor);
            } else {
                composer1.useNode();
            }

            Composer nodeComposer = Updater.constructor_impl(composer1);
            ComposeNodes.setPolicyAndLocals(nodes, nodeComposer, policy, nodeComposer, localMap);
            Updater.set_impl(nodeComposer, materialized, ComposeNodes.compositeKeySetter(nodes, nodeComposer, hashCode, nodeComposer));
            Integer contentFlags = contentChanged >> 6 & 112 | 6;
            // The content runs inside the node just created, so its children are measured by the
            // box policy above.
            layoutCoordinates.invoke(BoxScopeInstance.INSTANCE, composer1, contentFlags);
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            // Stores all arguments with the original change flags n and default flags m, so a
            // restart applies the same defaults again.
            CanvasRecomposeLambda restart = new CanvasRecomposeLambda();
            restart.entry = entry;
            restart.content2 = content2;
            restart.selected = selected;
            restart.zIndex = zIndex;
            restart.z = z;
            restart.pivotAnchor = pivotAnchor;
            restart.cellInteractionSource = cellInteractionSource;
            restart.drivInterationSource = drivInterationSource;
            restart.layoutCoordinates = layoutCoordinates;
            restart.changed = n;
            restart.defaults = m;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }

    }

    /**
     * Frames a tile. The Composer parameter is named onFocusGained and k holds the change slots.
     * shape is a TileMode, and key is the focus requester.
     */
    public static final void CanvasTileFrame(FocusRequester key, boolean focused, boolean colors, boolean flag, TileMode shape, boolean frame, Function0 isFocused, Function0 itemId, Function3 long0, Composer onFocusGained, int k) {
        Composer composer1 = onFocusGained.startRestartGroup(-1674832642);
        int dirty;
        if ((k & 6) == 0) {
            dirty = (composer1.changed(key) ? 4 : 2) | k;
        } else {
            dirty = k;
        }

        if ((k & 48) == 0) {
            dirty |= (composer1.changed(focused) ? 32 : 16);
        }

        if ((k & 384) == 0) {
            dirty |= (composer1.changed(colors) ? 256 : 128);
        }

        if ((k & 3072) == 0) {
            dirty |= (composer1.changed(flag) ? 2048 : 1024);
        }

        if ((k & 24576) == 0) {
            // TileMode is compared by ordinal, with -1 standing for null, so a null mode and each
            // enum value get distinct keys.
            dirty |= (composer1.changed(shape == null ? -1 : shape.ordinal()) ? 16384 : 8192);
        }

        if ((196608 & k) == 0) {
            dirty |= (composer1.changed(frame) ? 131072 : 65536);
        }

        if ((1572864 & k) == 0) {
            dirty |= (composer1.changedInstance(isFocused) ? 1048576 : 524288);
        }

        if ((12582912 & k) == 0) {
            dirty |= (composer1.changedInstance(itemId) ? 8388608 : 4194304);
        }

        if ((100663296 & k) == 0) {
            dirty |= (composer1.changedInstance(long0) ? 67108864 : 33554432);
        }

        if (composer1.shouldExecute((38347923 & dirty) != 38347922, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1674832642, dirty, -1, "com.example.calvivio.canvas.CanvasTileFrame (CanvasGridView.kt:298)");
            }

            ColorScheme sc = JarnHelpers.colors(composer1, 0);
            Shape tileShape = JarnHelpers.tileShape(composer1, 0);
            Object sourceValue = composer1.rememberedValue();
            // The interaction source is created once with the composition slot and reused, so
            // interaction state isn't lost across recompositions.
            if (sourceValue == Composer.Companion.getEmpty()) {
                sourceValue = CommonKt.createEventChannel();
                composer1.updateRememberedValue(sourceValue);
            }

            MutableInteractionSource interactions = (MutableInteractionSource) sourceValue;
            // No border while a mode is set; otherwise an accent border, then a thin focus border
            Modifier cardRootModifier = shape != null ? Modifier.Companion
                    : colors ? BorderKt.border_xT4_qwU(Modifier.Companion, AccentWidth, sc.getAccent_0d7_KjU(), tileShape)
                    : focused ? BorderKt.border_xT4_qwU(Modifier.Companion, BorderWidth, sc.getOutline_0d7_KjU(), tileShape) : Modifier.Companion;
            // cardRootModifier is the border chosen above: for example, a null mode with colors
            // true gives the 3 dp accent border, and a null mode with only focused true gives the
            // 1 dp outline. It is handed to the content together with the focus, colors and item
            // callbacks.
            TileFrameContent content = new TileFrameContent();
            content.mode = shape;
            content.frame = frame;
            content.focusRequester = key;
            content.onFocused = isFocused;
            content.shape = tileShape;
            content.interactions = interactions;
            content.itemId = itemId;
            content.flag = flag;
            content.colors = sc;
            content.modifier = cardRootModifier;
            content.content = long0;
            VarHandle.storeStoreFence();
            // The frame content is provided through LocalProviders as a remembered composable
            // under key -1367268459, rebuilt with the latest captures on each run.
            LocalProviders.Provide(composer1, 6, ComposableLambdaKt.rememberComposableLambda(-1367268459, true, content, composer1, 54));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            // The binder stores every argument and the original flags, so a restart calls
            // CanvasTileFrame with the same inputs.
            ComposableBinder binder = new ComposableBinder(2);
            binder.focusRequester = key;
            binder.focused = focused;
            binder.colors = colors;
            binder.flag = flag;
            binder.mode = shape;
            binder.frame = frame;
            binder.onFocused = isFocused;
            binder.itemId = itemId;
            binder.content = long0;
            binder.changed = k;
            VarHandle.storeStoreFence();
            scope.updateScope(binder);
        }

    }
}
