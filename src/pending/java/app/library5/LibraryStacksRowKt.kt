/*
 * Composes a row of item spines with up to three covers, and the single spine and cover pieces it
 * is built from. renderStacksRow derives a centre index from the shelf state and widens it into an
 * index range. It picks which items get one of three cover slots and works out each spine's
 * colours and optional tab. It then emits one layout node whose SideBySideLeaf measure policy gets
 * the sizes, range and layout info; the node's children are the spines (renderStacksItem) followed
 * by the covers (renderStacksItemCover). Each function opens a restart group, folds per-argument
 * change flags into a dirty mask, skips its body when every argument is flagged unchanged, and
 * re-registers itself with the same arguments when the group ends.
 */
@file:JvmName("LibraryStacksRowKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.library5

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import java.util.ArrayList
import java.util.HashMap
import app.ui.dispatch.SwitchingCallback
import colors.ColorUtilityKt
import config.ColorConfigProvider
import effects.UpdateTransform
import app.ui2.FocusRequesterFactory
import brirevan.helpers.HomeUtils
import canvas.ui.HomeAction
import app.editor.PointerHandlerLambda
import sizing.StacksDerivedLambda
import stacks.StacksLayout
import theme.Trophies
import themeeditor.ThemeEditorLambda
import app.nodes.closeGroupAndNode
import app.nodes.initNodeUpdater
import app.nodes.setNodeMeasureAndLocals
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size

/**
 * Shows one spine: an outer top-start Box carrying the pointer input, with the optional tab first
 * and then a second Box, shifted down, that holds the spine content. Each argument owns a
 * three-bit slot of changed, starting at bit 1 in parameter order. In a slot the low bit means
 * unchanged and the middle bit means changed, and bit 0 of the whole word forces the body to run.
 */
fun renderStacksItem(
    onTap: () -> Unit,
    dimens: HeldArtDimens,
    title: String,
    subtitle: String,
    spineColors: StacksSpineColors?,
    tab: StacksTabMark?,
    onLongPress: () -> Unit,
    cover: ComposableCardHolder?,
    size: StacksItemSize,
    composer: Composer,
    changed: Int
) {
    var composer = composer
    composer = composer.startRestartGroup(626686561)
    var `$changed` = changed
    // A slot the caller already filled is kept as it is. Otherwise onTap is compared by identity
    // and gets 4 if it differs, 2 if not; for example, a new lambda instance gives 4.
    if (changed and 6 == 0) {
        `$changed` = `$changed` or if (composer.changedInstance(onTap)) 4 else 2
    }
    if (changed and 0x30 == 0) {
        `$changed` = `$changed` or if (composer.changed(dimens)) 0x20 else 0x10
    }
    if (changed and 0x180 == 0) {
        `$changed` = `$changed` or if (composer.changed(title)) 0x100 else 0x80
    }
    if (changed and 0xC00 == 0) {
        `$changed` = `$changed` or if (composer.changed(subtitle)) 0x800 else 0x400
    }
    if (changed and 0x6000 == 0) {
        `$changed` = `$changed` or if (composer.changed(spineColors)) 0x4000 else 0x2000
    }
    if (changed and 0x30000 == 0) {
        `$changed` = `$changed` or if (composer.changed(tab)) 0x20000 else 0x10000
    }
    // Both branches give the same word when the caller has already filled the slot; only the unset
    // case adds a comparison.
    val `$dirty`: Int
    if (changed and 0x180000 == 0) {
        `$changed` = `$changed` or if (composer.changedInstance(onLongPress)) 0x100000 else 0x80000
        `$dirty` = `$changed`
    } else {
        `$dirty` = `$changed`
    }
    val `$dirty1`: Int
    if (changed and 0xC00000 == 0) {
        `$dirty1` = `$dirty` or if (composer.changed(cover)) 0x800000 else 0x400000
    } else {
        `$dirty1` = `$dirty`
    }
    val `$dirty2`: Int
    if (changed and 0x6000000 == 0) {
        `$dirty2` = `$dirty1` or if (composer.changed(size)) 0x4000000 else 0x2000000
    } else {
        `$dirty2` = `$dirty1`
    }
    // The mask 38347923 keeps bit 0 and the unchanged bit of all nine slots. The test is false
    // only when all nine say unchanged and bit 0 is clear, so a single argument not flagged
    // unchanged runs the body. Bit 0 is also handed to shouldExecute on its own.
    if (composer.shouldExecute(`$dirty2` and 38347923 != 38347922, `$dirty2` and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                626686561,
                `$dirty2`,
                -1,
                "com.example.calvivio.library.StacksItem (LibraryStacksRow.kt:250)"
            )
        }
        // shr 18 and 14 moves onLongPress's slot from bits 19–21 to bits 1–3, the first slot of
        // rememberUpdatedState. The returned State is the same object across recompositions, while
        // its value follows the newest onLongPress.
        val currentOnLongPress = SnapshotStateKt.rememberUpdatedState(onLongPress, composer, `$dirty2` shr 0x12 and 14)
        // Because that State object stays the same, the handler is normally built once and reads
        // the current callback through the State instead of capturing one lambda.
        val pointerKey = composer.changed(currentOnLongPress)
        var rememberedPointerKey = composer.rememberedValue()
        if (pointerKey || rememberedPointerKey === Composer.Empty) {
            rememberedPointerKey = PointerHandlerLambda(1).apply {
                state = currentOnLongPress
            }
            composer.updateRememberedValue(rememberedPointerKey)
        }

        val interactable = SuspendingPointerInputFilterKt.pointerInput(
            Modifier,
            Unit,
            rememberedPointerKey as PointerInputEventHandler
        )

        // A top-start box policy; the false argument means min constraints are not propagated to
        // children.
        val spineContent = maybeCachedBoxMeasurePolicy(
            Alignment.TopStart,
            false
        )
        // The key hash, composition locals and materialized modifier are gathered before the node
        // opens because the updater writes them into it just below.
        val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val localMap = composer.currentCompositionLocalMap
        val sideSpineModifier = ComposedModifierKt.materializeModifier(composer, interactable)
        val constructor = ComposeUiNode.Constructor

        // Nodes can only be emitted under an applier; invalidApplier throws otherwise.
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }

        // On first composition (inserting) a node is created from the constructor; on
        // recomposition the node already at this position is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }

        // setNodeMeasureAndLocals gets the measure policy and local map. set_impl_2 then applies
        // the materialized modifier, with initNodeUpdater given the key hash.
        val updater = Updater.constructor_impl(composer)
        setNodeMeasureAndLocals(
            ComposeUiNode.Companion,
            updater,
            spineContent,
            updater,
            localMap
        )
        Updater.set_impl_2(
            updater,
            sideSpineModifier,
            initNodeUpdater(
                ComposeUiNode.Companion,
                updater,
                currentCompositeKeyHash,
                updater
            )
        )

        // The null and non-null branches use different group keys. This keeps the tab's remembered
        // state apart, so switching tab between null and a value replaces the group instead of
        // reusing the other branch's slots.
        if (tab == null) {
            composer.startReplaceGroup(1494569718)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1494569719)
            // shl 3 and 1008 moves onTap from bits 1–3 to 4–6 and dimens from bits 4–6 to 7–9, the
            // slots of tab's second and third parameters. tab's own slot is left 0, so tab
            // compares it itself.
            StacksPartsKt.tab(tab, onTap, dimens, size.spine, composer, `$dirty2` shl 3 and 1008)
            composer.endReplaceGroup()
        }

        // Shifts the spine box down by topInset divided by insetScale; for example, 12 over 2
        // gives 6.
        val contentModifiers = Modifier.offset(
            y = dimens.topInset / dimens.insetScale
        )
        val playHero = maybeCachedBoxMeasurePolicy(
            Alignment.TopStart,
            false
        )
        val contentKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val contentLocalMap = composer.currentCompositionLocalMap
        val contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifiers)
        val contentApplier = ComposeUiNode.Constructor

        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }

        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(contentApplier)
        } else {
            composer.useNode()
        }

        val contentUpdater = Updater.constructor_impl(composer)
        setNodeMeasureAndLocals(
            ComposeUiNode.Companion,
            contentUpdater,
            playHero,
            contentUpdater,
            contentLocalMap
        )
        Updater.set_impl_2(
            contentUpdater,
            contentMaterialized,
            initNodeUpdater(
                ComposeUiNode.Companion,
                contentUpdater,
                contentKeyHash,
                contentUpdater
            )
        )

        // Rebuilds the flags for spine's seven parameters. shr 6 masked with 0x3FE moves title,
        // subtitle and spineColors from bits 7–15 to 1–9. shl 9 moves onTap from bits 1–3 to 10–12
        // and dimens from 4–6 to 13–15. shr 6 also moves cover from 22–24 to 16–18 and size from
        // 25–27 to 19–21.
        val shiftedFlags = `$dirty2` shr 6
        val liftedFlags = `$dirty2` shl 9
        StacksPartsKt.spine(
            title,
            subtitle,
            spineColors,
            onTap,
            dimens,
            cover,
            size,
            composer,
            shiftedFlags and 0x380000 or (shiftedFlags and 0x3FE or (liftedFlags and 0x1C00) or (liftedFlags and 0xE000) or (0x70000 and shiftedFlags))
        )

        // Closes both layout nodes opened above.
        if (FocusRequesterFactory.closeNodes(composer)) {
            // The trace section opened at the top ends only when closeNodes returns true.
            ComposerKt.traceEventEnd()
        }

    } else {
        // Skipping leaves this group's previous output in place.
        composer.skipToGroupEnd()
    }

    // When a scope comes back, the registered lambda recomposes with the same arguments. It sets
    // bit 0 of changed, which reaches shouldExecute.
    val endRestartGroup = composer.endRestartGroup()
    endRestartGroup?.updateScope { nextComposer, _ ->
        renderStacksItem(
            onTap,
            dimens,
            title,
            subtitle,
            spineColors,
            tab,
            onLongPress,
            cover,
            size,
            nextComposer,
            changed or 1
        )
    }
}

/**
 * Shows one cover: a Box sized from dimens and carrying a graphics layer. It provides onTap
 * through LocalTapAction to the cover content, then adds the caption as the Box's last child.
 */
fun renderStacksItemCover(
    cover: Any,
    ds: LibraryData,
    dimens: HeldArtDimens,
    onTap: () -> Unit,
    onRequestFocusIntoMenu: () -> Unit,
    focusRequester: FocusRequester?,
    onMenu: () -> Unit,
    size: StacksItemSize,
    composer: Composer,
    changed: Int
) {
    var composer = composer
    composer = composer.startRestartGroup(-1813084065)

    var `$changed`: Int = changed
    if (changed and 6 == 0) {
        // For cover, bit 3 of the incoming flags picks the comparison: clear means equality
        // through changed, set means identity through changedInstance.
        val coverChanged = if (changed and 8 == 0) {
            composer.changed(cover)
        } else {
            composer.changedInstance(cover)
        }
        `$changed` = changed or if (coverChanged) 4 else 2
    }

    if (changed and 0x30 == 0) {
        `$changed` = `$changed` or if (composer.changed(ds)) 0x20 else 0x10
    }
    if (changed and 0x180 == 0) {
        `$changed` = `$changed` or if (composer.changed(dimens)) 0x100 else 0x80
    }
    if (changed and 0xC00 == 0) {
        `$changed` = `$changed` or if (composer.changedInstance(onTap)) 0x800 else 0x400
    }
    if (changed and 0x6000 == 0) {
        `$changed` = `$changed` or if (composer.changedInstance(onRequestFocusIntoMenu)) 0x4000 else 0x2000
    }
    if (changed and 0x30000 == 0) {
        `$changed` = `$changed` or if (composer.changed(focusRequester)) 0x20000 else 0x10000
    }
    if (changed and 0x180000 == 0) {
        `$changed` = `$changed` or if (composer.changedInstance(onMenu)) 0x100000 else 0x80000
    }
    if (changed and 0xC00000 == 0) {
        `$changed` = `$changed` or if (composer.changed(size)) 0x800000 else 0x400000
    }

    // The mask 4793491 covers bit 0 and the unchanged bit of all eight slots, so the body runs
    // unless every argument is flagged unchanged or bit 0 forces it.
    if (composer.shouldExecute(`$changed` and 4793491 != 4793490, `$changed` and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -1813084065,
                `$changed`,
                -1,
                "com.example.calvivio.library.StacksItemCover (LibraryStacksRow.kt:277)"
            )
        }
        // Width and height each pass through dimens.scale before the size modifier.
        val outer = Modifier.size(dimens.scale(size.width), dimens.scale(size.height))

        // The layer block is rebuilt only from the flags: onRequestFocusIntoMenu's slot (bits
        // 13–15) equal to 16384, size's (22–24) equal to 8388608, or onTap's (10–12) equal to
        // 2048, each being exactly the changed bit. An argument the caller marks unchanged never
        // causes a rebuild here.
        val layerChanged = (0xE000 and `$changed` == 16384) or
                (0x1C00000 and `$changed` == 8388608) or
                (`$changed` and 0x1C00 == 2048)
        var focusScaleHolder = composer.rememberedValue()
        if (layerChanged || focusScaleHolder === Composer.Empty) {
            // This remembered object is used as the graphics-layer block and is given
            // onRequestFocusIntoMenu, size and onTap.
            focusScaleHolder = SwitchingCallback(28).apply {
                first = onRequestFocusIntoMenu
                second = size
                third = onTap
            }
            composer.updateRememberedValue(focusScaleHolder)
        }

        val modifier = GraphicsLayerModifierKt.graphicsLayer(
            outer,
            focusScaleHolder as GraphicsLayerScope.() -> Unit
        )

        val content = maybeCachedBoxMeasurePolicy(
            Alignment.TopStart,
            false
        )

        val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val localMap = composer.currentCompositionLocalMap
        val sideSpineModifier = ComposedModifierKt.materializeModifier(composer, modifier)
        val constructor = ComposeUiNode.Constructor

        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }

        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }

        val updater = Updater.constructor_impl(composer)
        setNodeMeasureAndLocals(
            ComposeUiNode.Companion,
            updater,
            content,
            updater,
            localMap
        )
        Updater.set_impl_2(
            updater,
            sideSpineModifier,
            initNodeUpdater(
                ComposeUiNode.Companion,
                updater,
                currentCompositeKeyHash,
                updater
            )
        )

        // onTap becomes the value of LocalTapAction inside the provider, so the cover content
        // reads it from there and not as a parameter.
        val contentProvider = ColorConfigProvider.LocalTapAction.provides(onTap)
        // The cover content gets the data, cover, size, focus requester and onMenu, plus this
        // call's dirty flags. rememberComposableLambda keeps one lambda under key 911006501 and
        // updates it with this object.
        val coverContent = ThemeEditorLambda(9).apply {
            first = ds
            second = cover
            third = size
            fourth = focusRequester
            fifth = onMenu
            flags = `$changed`
        }
        CompositionLocalKt.CompositionLocalProvider(
            contentProvider,
            ComposableLambdaKt.rememberComposableLambda(911006501, true, coverContent, composer, 54),
            composer,
            0x30
        )

        // shr 6 and 112 moves onTap's slot from bits 10–12 to bits 4–6; the lowest slot is passed
        // as 6.
        val dirtyFlags = `$changed` shr 6 and 112
        StacksPartsKt.caption(onTap, composer, 6 or dirtyFlags)

        // Closes the sized Box; the provider content and the caption are its two children, in that
        // order.
        composer.endNode()

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }

    val endRestartGroup = composer.endRestartGroup()
    // Restarts with the same arguments and bit 0 of changed set.
    endRestartGroup?.updateScope { nextComposer, _ ->
        renderStacksItemCover(
            cover,
            ds,
            dimens,
            onTap,
            onRequestFocusIntoMenu,
            focusRequester,
            onMenu,
            size,
            nextComposer,
            changed or 1
        )
    }
}

/**
 * Emits the whole row. changed holds the slots of the first ten parameters and changed2 those of
 * onSelect and modifier, in the same three-bit layout. Only changed gets bit 0 set when the row
 * restarts.
 */
fun renderStacksRow(
    items: List<Any>,
    tc: LibraryData,
    options: StateHolderBundle,
    shelf: TransitionAlphaState?,
    dimens: HeldArtDimens,
    firstIndex: Int,
    visibleCount: Int,
    enabled: Boolean,
    onTap: ((Int) -> String?)?,
    onLongPress: (Any?) -> FocusRequester,
    onSelect: (Int) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    changed2: Int
) {
    var composer = composer
    // ids is read before the restart group opens. It supplies the first-item requester and the
    // movable-group keys of the spines.
    val ids = tc.ids
    composer = composer.startRestartGroup(110431815)
    val `$changed` = if (changed and 6 == 0) {
        changed or if (composer.changedInstance(items)) 4 else 2
    } else {
        changed
    }
    val `$dirty` = if (changed and 0x30 == 0) {
        `$changed` or if (composer.changed(tc)) 0x20 else 0x10
    } else {
        `$changed`
    }
    val `$dirty1` = if (changed and 0x180 == 0) {
        `$dirty` or if (composer.changed(options)) 256 else 128
    } else {
        `$dirty`
    }
    val `$dirty2` = if (changed and 0xc00 == 0) {
        `$dirty1` or if (composer.changed(shelf)) 2048 else 1024
    } else {
        `$dirty1`
    }
    val `$dirty3` = if (changed and 0x6000 == 0) {
        `$dirty2` or if (composer.changed(dimens)) 16384 else 8192
    } else {
        `$dirty2`
    }
    val `$dirty4` = if (changed and 0x30000 == 0) {
        `$dirty3` or if (composer.changed(firstIndex)) 131072 else 65536
    } else {
        `$dirty3`
    }
    val `$dirty5` = if (changed and 0x180000 == 0) {
        `$dirty4` or if (composer.changed(visibleCount)) 1048576 else 524288
    } else {
        `$dirty4`
    }
    val `$dirty6` = if (changed and 0xc00000 == 0) {
        `$dirty5` or if (composer.changed(enabled)) 8388608 else 4194304
    } else {
        `$dirty5`
    }
    val `$dirty7` = if (changed and 0x6000000 == 0) {
        `$dirty6` or if (composer.changedInstance(onTap)) 67108864 else 33554432
    } else {
        `$dirty6`
    }
    val `$dirty8` = if (changed and 0x30000000 == 0) {
        `$dirty7` or if (composer.changedInstance(onLongPress)) 536870912 else 268435456
    } else {
        `$dirty7`
    }
    val `$dirty9` = if (changed2 and 6 == 0) {
        // The test is inverted but the mapping is the same: an unchanged onSelect gives 2, a
        // changed one gives 4.
        changed2 or if (!composer.changedInstance(onSelect)) 2 else 4
    } else {
        changed2
    }
    val `$dirty10` = if (changed2 and 0x30 == 0) {
        `$dirty9` or if (composer.changed(modifier)) 32 else 16
    } else {
        `$dirty9`
    }

    // The body runs if any of the ten slots in the first word, or either slot in changed2 (mask
    // 0x13 against 18), is not flagged unchanged, or if bit 0 forces it.
    if (composer.shouldExecute(`$dirty8` and 0x12492493 != 306783378 || `$dirty10` and 0x13 != 18, `$dirty8` and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                110431815,
                `$dirty8`,
                `$dirty10`,
                "com.example.calvivio.library.StacksRow (LibraryStacksRow.kt:63)"
            )
        }
        // shelf's slot is bits 10–12, so rowStateChanged is true only when it is exactly the
        // changed bit 2048. It keys every remembered object below that captures shelf.
        val rowStateFlags = `$dirty8` and 0x1C00
        val rowStateChanged = rowStateFlags == 2048
        var centeredIdx = composer.rememberedValue()
        if (rowStateChanged || centeredIdx === Composer.Empty) {
            // derivedStateOf keeps the centre index as a State that notifies readers only when the
            // computed Int changes.
            centeredIdx = SnapshotStateKt.derivedStateOf(
                StacksRowLambda(1).apply { rowState = shelf } as () -> Int
            )
            composer.updateRememberedValue(centeredIdx)
        }
        val centerState = centeredIdx as State<*>

        // Reading value here subscribes this composition to the centre index.
        val center = (centerState.value as Number).toInt().toFloat()
        val count = items.size
        val before = dimens.prefetchBefore
        val after = dimens.prefetchAfter

        // Index range around the centred item, widened by the prefetch counts.
        val visibleRange = if (count <= 0) {
            IntRange.EMPTY
        } else {
            // Start is centred − before − 1 and end is centred + after + 2, each clamped to
            // 0..lastIndex. For example, 20 items, centre 5, before 2 and after 3 give 2..10,
            // while centre 19 gives an end of 19.
            val centered = Math.floor(center.toDouble()).toFloat().toInt()
            val lastIndex = count - 1
            IntRange(
                (centered - before - 1).coerceIn(0, lastIndex),
                (centered + 1 + after + 1).coerceIn(0, lastIndex)
            )
        }

        // firstIndex's slot (bits 16–18) equal to 131072 is its changed bit.
        val rangeChanged = composer.changed(visibleRange) or (0x70000 and `$dirty8` == 131072)
        var buffer = composer.rememberedValue()
        if (rangeChanged || buffer === Composer.Empty) {
            // The list is the range plus firstIndex, deduplicated and sorted. Range 2..10 with
            // firstIndex 14 gives 2 to 10 then 14; firstIndex 5 adds nothing. These indices get
            // spines.
            buffer = visibleRange.toList().plus(firstIndex).toMutableSet().toList().sorted()
            composer.updateRememberedValue(buffer)
        }
        val activeList = buffer as List<Int>

        val centeredNow = (centerState.value as Number).toInt()
        val itemCount = items.size
        // Cover candidates in priority order: when enabled, only visibleCount. Otherwise
        // firstIndex, the centre, centre + 1, firstIndex − 1 and firstIndex + 1.
        val prioritized: Iterable<Int> = if (enabled) {
            listOf(visibleCount)
        } else {
            listOf(
                *arrayOf(
                    firstIndex,
                    centeredNow,
                    centeredNow + 1,
                    firstIndex - 1,
                    firstIndex + 1
                )
            )
        }

        // Out-of-range candidates are dropped, and the set keeps first-seen order. With 10 items,
        // firstIndex 4 and centre 4, the list 4,4,5,3,5 becomes 4,5,3; take keeps at most three.
        val bounded = ArrayList<Int>()
        for (idx in prioritized) {
            if (idx >= 0 && idx < itemCount) {
                bounded.add(idx)
            }
        }

        val queue = bounded.toMutableSet().toList().take(3)

        val length = items.size
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -1769241930,
                0,
                -1,
                "com.example.calvivio.library.rememberStacksCoverSlots (LibraryStacksRow.kt:198)"
            )
        }
        // Created once with no key: an array whose only element is three −1 entries, meaning empty
        // slots. The SideEffect below is given it together with the new assignment.
        var slots = composer.rememberedValue()
        if (slots === Composer.Empty) {
            val initial = IntArray(3)
            for (i in 0 until 3) {
                initial[i] = -1
            }
            slots = arrayOf(initial)
            composer.updateRememberedValue(slots)
        }

        val assigned = slots as Array<IntArray>
        // changed compares queue and length by equality, so an equal new list does not recompute
        // the slots.
        val slotChanged = composer.changed(queue) or composer.changed(length)
        var coverSlots = composer.rememberedValue()

        // Keep covers in the slots they already hold and fill free slots from the queue.
        if (slotChanged || coverSlots === Composer.Empty) {
            // Entries outside 0 until length first become −1. Queued indices not already in a slot
            // form the pool, and each slot whose entry is not queued takes the next pool entry.
            // For example, previous 3,7,−1 with queue 4,5,3 gives pool 4,5; slot 0 keeps 3, slot 1
            // takes 4, slot 2 takes 5. The loop stops when the pool runs out, so later slots keep
            // their entries.
            val previous = assigned[0]
            val slotCount = previous.size
            val restored = IntArray(slotCount)
            for (i in 0 until slotCount) {
                val v = previous[i]
                restored[i] = if (v < 0 || v >= length) -1 else v
            }

            val available = ArrayList<Int>()
            val queueIterator = queue.iterator()
            while (queueIterator.hasNext()) {
                val l = queueIterator.next()
                if (!restored.contains(l)) {
                    available.add(l)
                }
            }

            val pool = available.iterator()
            var i = 0
            while (i < slotCount && pool.hasNext()) {
                if (!queue.contains(restored[i])) {
                    restored[i] = pool.next()
                }
                i++
            }

            // restored is a fresh array each time, so the identity checks below count a change
            // whenever this block runs.
            composer.updateRememberedValue(restored)
            coverSlots = restored
        }

        val occupied = coverSlots as IntArray
        val notifyChanged = composer.changedInstance(assigned) or composer.changedInstance(occupied)

        var sideBySideSlots = composer.rememberedValue()
        if (notifyChanged || sideBySideSlots === Composer.Empty) {
            sideBySideSlots = UpdateTransform(11).apply {
                first = assigned
                second = occupied
            }
            composer.updateRememberedValue(sideBySideSlots)
        }
        // SideEffect runs the remembered object after the composition is applied; that object was
        // given the holder array and the current assignment.
        EffectsKt.SideEffect(sideBySideSlots as () -> Unit, composer, 0)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }

        // Non-negative slot entries in slot order; this list goes to the measure policy as
        // coverIndices.
        val visibleMask = ArrayList<Int>()
        for (idx in occupied) {
            if (idx >= 0) {
                visibleMask.add(idx)
            }
        }

        // Only the cover whose item equals this index receives firstItem as its focus requester.
        val prioritySlot = if (enabled) visibleCount else firstIndex
        // onLongPress maps the id of the item at firstIndex to a FocusRequester on every run of
        // the body; items[firstIndex] needs firstIndex inside items.
        val firstItem = onLongPress(ids[items[firstIndex]])
        // This is the label of the firstIndex item, or null when there is no onTap; a tab is
        // selected when its label equals it.
        val heldId = if (onTap != null) onTap(firstIndex) else null
        val metricsState = SnapshotStateKt.rememberUpdatedState(Trophies.getMetrics(composer, 0), composer, 0)
        // `$dirty10 and 0xE` passes onSelect's slot. The State lets the per-item callbacks below
        // be keyed only by index while still calling the newest onSelect.
        val onSelectState = SnapshotStateKt.rememberUpdatedState(onSelect, composer, `$dirty10` and 0xE)
        val accent = Trophies.getColors(composer, 0).accent
        val onAccent = Trophies.getColors(composer, 0).onAccent
        val headerBlock = options.sectionOf

        // Without a section function the header step is an empty group. The two keys keep the
        // branches' remembered state apart.
        if (headerBlock == null) {
            composer.startReplaceGroup(-69577417)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-69577416)
            val headerChanged = composer.changed(headerBlock) or
                    composer.changedInstance(visibleRange) or
                    composer.changedInstance(items)
            var headerState = composer.rememberedValue()
            if (headerChanged || headerState === Composer.Empty) {
                headerState = HomeAction(16).apply {
                    third = headerBlock
                    first = visibleRange
                    second = items
                }
                composer.updateRememberedValue(headerState)
            }
            // shr 18 and 0x70 moves enabled from bits 22–24 to 4–6, and shr 3 and 0x380 moves
            // shelf from bits 10–12 to 7–9. These match measureTrackSizes's second and third
            // parameters; visibleRange's slot stays 0.
            HomeUtils.measureTrackSizes(
                visibleRange,
                enabled,
                shelf,
                headerState as () -> Unit,
                composer,
                `$dirty8` shr 18 and 0x70 or (`$dirty8` shr 3 and 0x380)
            )
            composer.endReplaceGroup()
        }

        val itemFlags = `$dirty8` and 0xE
        val bandFlags = `$dirty8` shr 3 and 0x70 or itemFlags
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -2011347207,
                bandFlags,
                -1,
                "com.example.calvivio.library.rememberStacksBands (LibraryStacksRow.kt:170)"
            )
        }
        val optionsState = SnapshotStateKt.rememberUpdatedState(options, composer, bandFlags shr 3 and 0xE)
        val itemsChanged = composer.changed(items)
        var bandCache = composer.rememberedValue()
        // A new empty map replaces the cache whenever items is unequal to the previous list.
        if (itemsChanged || bandCache === Composer.Empty) {
            bandCache = HashMap<Any?, Any?>()
            composer.updateRememberedValue(bandCache)
        }
        val bandMap = bandCache as HashMap<*, *>
        val bandMapChanged = composer.changed(bandMap)
        var bandLookup = composer.rememberedValue()
        if (bandMapChanged || bandLookup === Composer.Empty) {
            // The lookup is given the map, the items and the options State, and is used as a
            // function from index to card holder or null.
            bandLookup = SwitchingCallback(27).apply {
                first = bandMap
                second = items
                third = optionsState
            }
            composer.updateRememberedValue(bandLookup)
        }
        val bandOf = bandLookup as (Int) -> ComposableCardHolder?
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }

        // Moves dimens's slot from bits 13–15 to 7–9; the same value is reused for the cover
        // calls.
        val sizeFlags = `$dirty8` shr 6 and 0x380
        val sizeKeyFlags = itemFlags or sizeFlags
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -68335295,
                sizeKeyFlags,
                -1,
                "com.example.calvivio.library.rememberStacksSizes (LibraryStacksRow.kt:186)"
            )
        }
        // dimens counts as changed when its slot is 256. It is compared with changed only when the
        // slot is 0, and skipped when the slot is 128. items and bandOf are compared every time.
        val sizesChanged = composer.changed(items) or composer.changed(bandOf) or
                ((sizeKeyFlags and 0x380 xor 0x180) > 256 && composer.changed(dimens) || sizeKeyFlags and 0x180 == 256)
        var sizeCache = composer.rememberedValue()
        if (sizesChanged || sizeCache === Composer.Empty) {
            sizeCache = HashMap<Any?, Any?>()
            composer.updateRememberedValue(sizeCache)
        }
        val sizeMap = sizeCache as HashMap<*, *>

        val negated = dimens.spineMetrics

        val baseSizes = LiteralValue.defaults

        // The fallback size passed to the size lookup, built from the spine thickness in dimens.
        val defaultSize = StacksItemSize(negated.thickness, 280.0f, 196.0f)
        val sizeMapChanged = composer.changed(sizeMap)
        var sizeLookup = composer.rememberedValue()
        if (sizeMapChanged || sizeLookup === Composer.Empty) {
            // The size lookup is given items, the fallback, the cache, bandOf and dimens. Its
            // per-index result sizes every spine and cover and feeds the layout.
            sizeLookup = StacksDerivedLambda(2).apply {
                first = items
                second = defaultSize
                third = sizeMap
                fourth = bandOf
                fifth = dimens
            }
            composer.updateRememberedValue(sizeLookup)
        }
        val clampedWidths = sizeLookup as (Int) -> StacksItemSize
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }

        val layoutChanged = composer.changed(visibleRange) or composer.changed(clampedWidths)
        var layoutState = composer.rememberedValue()
        if (layoutChanged || layoutState === Composer.Empty) {
            // layoutStacks gets the range's first and last index and the size lookup; for an empty
            // range these are 1 and 0.
            layoutState = StacksLayout.layoutStacks(visibleRange.first, visibleRange.last, clampedWidths)
            composer.updateRememberedValue(layoutState)
        }
        val stacksLayout = layoutState as StacksLayoutInfo

        // A change to shelf, dimens, the active list, the size lookup, the cover indices, the
        // layout, the range or the metrics State builds a new policy. Because the lists are
        // checked by identity, a recomputed list always counts as a change.
        val policyChanged = rowStateChanged or
                ((`$dirty8` and 0xE000 == 16384) or composer.changedInstance(activeList) or
                        composer.changed(clampedWidths) or composer.changedInstance(visibleMask)) or
                composer.changedInstance(stacksLayout) or
                composer.changedInstance(visibleRange) or
                composer.changed(metricsState)
        var rowMeasure = composer.rememberedValue()
        if (policyChanged || rowMeasure === Composer.Empty) {
            // The policy holds what it needs to place the children, which are emitted below as all
            // spines first, then all covers.
            rowMeasure = SideBySideLeaf().apply {
                this.dimens = dimens
                itemIndices = activeList
                sizeOf = clampedWidths
                coverIndices = visibleMask
                rowState = shelf
                layoutInfo = stacksLayout
                range = visibleRange
                this.metricsState = metricsState
            }
            composer.updateRememberedValue(rowMeasure)
        }

        val rowContent = rowMeasure as MeasurePolicy

        val hierarchy = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val layered = composer.currentCompositionLocalMap
        val rowModifier = ComposedModifierKt.materializeModifier(composer, modifier)
        val node = ComposeUiNode.Constructor

        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }

        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(node)
        } else {
            composer.useNode()
        }

        val upd = Updater.constructor_impl(composer)
        setNodeMeasureAndLocals(
            ComposeUiNode.Companion,
            upd,
            rowContent,
            upd,
            layered
        )
        Updater.set_impl_2(
            upd,
            rowModifier,
            initNodeUpdater(
                ComposeUiNode.Companion,
                upd,
                hierarchy,
                upd
            )
        )

        // Spines get one movable group per active index, keyed by the item's id string, so a spine
        // keeps its remembered state when items move in the list. ids must map each active item to
        // a String, or the cast fails.
        composer.startReplaceGroup(55377526)
        val titleIterator = activeList.iterator()
        while (titleIterator.hasNext()) {
            val index = titleIterator.next()
            val desc = items[index]
            val effectsId = ids[desc] as String
            val band = bandOf(index)

            composer.startMovableGroup(2133324916, effectsId)
            val slotChanged2 = rowStateChanged or composer.changed(index)
            var slotState = composer.rememberedValue()
            if (slotChanged2 || slotState === Composer.Empty) {
                // ValueProvider(0), given shelf and the index, becomes the spine's onTap.
                slotState = ValueProvider(0).apply {
                    rowState = shelf
                    this.index = index
                }
                composer.updateRememberedValue(slotState)
            }
            val dispatchFn = slotState as () -> Unit
            val displayTitle = tc.titles[desc] as String
            val remoteHex = options.subtitleOf(desc) as String
            // floorMod keeps the hue in 0..359 even for negative hash codes; for example, −10
            // gives 350.
            val fieldHash = Math.floorMod(effectsId.hashCode(), 360).toFloat()
            val tintOf = options.tintOf
            val tagColor = if (tintOf != null) tintOf(desc) as Color? else null
            val sysCase = band?.palette
            val hasShader = if (band != null) band.blendTone else true
            // The default fill lies 42 % of the way from accent to a hue taken from the id.
            var toneFloor = lerp(
                accent,
                Color.hsl(fieldHash, 0.55f, 0.38f),
                0.42f
            )
            // The second colour turns that hue by 150 degrees; for example, 300 becomes 90.
            val spill = Color.hsl((fieldHash + 150) % 360.0f, 0.7f, 0.55f)
            var spine = if (sysCase == null) {
                if (tagColor != null) {
                    // Step the tint towards the accent until the text reaches a 4.5 contrast ratio.
                    var fraction = 0.65f
                    while (true) {
                        // The loop tries 0.65, 0.59 and so on down to about 0.05, eleven mixes in
                        // all. If none reaches 4.5, the fill falls back to plain accent.
                        if (!(fraction > 0f)) {
                            toneFloor = accent
                            break
                        }
                        toneFloor = lerp(accent, tagColor, fraction)
                        if (ColorUtilityKt.contrastRatio(onAccent, toneFloor) >= 4.5) {
                            break
                        }
                        fraction -= 0.06f
                    }
                }
                // Without a tint the fill stays the 42 % blend; the text here is always onAccent.
                StacksSpineColors(toneFloor, spill, onAccent)
            } else {
                // With a palette, resolveColor gets the tint and a base: the 42 % blend when the
                // band's blendTone is set, or the palette's base colour otherwise. The text is
                // whichever of lightText and darkText contrasts more with the result, light on a
                // tie.
                val earlyResolved = ColorConfigKt.resolveColor(sysCase, tagColor, if (hasShader) toneFloor else sysCase.baseColor)
                val lightText = ColorConfigKt.lightText
                val contrastLight = ColorUtilityKt.contrastRatio(lightText, earlyResolved)
                val darkText = ColorConfigKt.darkText
                StacksSpineColors(
                    earlyResolved,
                    spill,
                    if (contrastLight >= ColorUtilityKt.contrastRatio(darkText, earlyResolved)) lightText else darkText
                )
            }

            val customColorOf = options.customColorOf
            val customColor = if (customColorOf != null) customColorOf(desc) else null
            // A custom colour replaces the fill and the text, using dark text on a light colour
            // and light text otherwise, but keeps the second colour.
            if (customColor != null) {
                val fill = Color(customColor.argb)
                val txt = if (customColor.isLight) ColorConfigKt.darkText else ColorConfigKt.lightText
                spine = StacksSpineColors(fill, spine.band, txt)
            }

            var labelOf = onTap
            // A tab appears only for an index that isFirstOfGroup accepts and whose label from
            // onTap is non-null.
            val tabSlot = if (onTap != null) {
                if (!StacksLayout.isFirstOfGroup(index, onTap)) {
                    labelOf = null
                }
                if (labelOf != null) {
                    val lbl = labelOf(index)
                    if (lbl != null) {
                        StacksTabMark().apply {
                            label = lbl
                            selected = lbl == heldId
                        }
                    } else null
                } else null
            } else null

            // Keyed only by index, since onSelectState is the same State object every time.
            val holdHandler = composer.changed(index)
            var holdSlot = composer.rememberedValue()
            if (holdHandler || holdSlot === Composer.Empty) {
                holdSlot = StateValueCallback(0).apply {
                    this.index = index
                    callback = onSelectState
                }
                composer.updateRememberedValue(holdSlot)
            }
            val menuTrigger = holdSlot as () -> Unit

            // shr 9 and 0x70 moves dimens from bits 13–15 to 4–6, renderStacksItem's dimens slot;
            // its other slots are left for it to compare.
            renderStacksItem(dispatchFn, dimens, displayTitle, remoteHex, spine, tabSlot, menuTrigger, band,
                clampedWidths(index), composer, `$dirty8` shr 9 and 0x70)
            composer.endMovableGroup()
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(55413329)
        var covered = 0
        // covered counts every slot, empty or not, and keys the movable group. A cover's state
        // therefore follows its slot position, not its item; the slot assignment above keeps an
        // item in the same slot while it stays queued.
        for (item in occupied) {
            val next = covered + 1
            if (item >= 0) {
                composer.startMovableGroup(1700575126, "stacks-cover-$covered")
                val cardRef = items[item]
                val sliceChanged = rowStateChanged or composer.changed(item)
                var tapSlot = composer.rememberedValue()
                if (sliceChanged || tapSlot === Composer.Empty) {
                    // ValueProvider(1) and ValueProvider(2), each given shelf and the item, become
                    // the cover's onTap and onRequestFocusIntoMenu.
                    tapSlot = ValueProvider(1).apply {
                        rowState = shelf
                        index = item
                    }
                    composer.updateRememberedValue(tapSlot)
                }
                val coverTap = tapSlot as () -> Unit

                val keySlot = rowStateChanged or composer.changed(item)
                var longHoldSlot = composer.rememberedValue()
                if (keySlot || longHoldSlot === Composer.Empty) {
                    longHoldSlot = ValueProvider(2).apply {
                        rowState = shelf
                        index = item
                    }
                    composer.updateRememberedValue(longHoldSlot)
                }
                val coverLongHold = longHoldSlot as () -> Unit

                val rowRequester = if (item == prioritySlot) firstItem else null
                val menuHandler = composer.changed(item)
                var menuSlot = composer.rememberedValue()
                if (menuHandler || menuSlot === Composer.Empty) {
                    menuSlot = StateValueCallback(1).apply {
                        index = item
                        callback = onSelectState
                    }
                    composer.updateRememberedValue(menuSlot)
                }
                val menuCallback = menuSlot as () -> Unit

                // `$dirty8 and 0x70` passes tc's slot as ds, and sizeFlags passes dimens's slot;
                // cover, the callbacks and size are compared by the callee.
                renderStacksItemCover(cardRef, tc, dimens,
                    coverTap,
                    coverLongHold,
                    rowRequester, menuCallback,
                    clampedWidths(item), composer, `$dirty8` and 0x70 or sizeFlags)
                composer.endMovableGroup()
            }
            covered = next
        }

        // Closes the cover group and the row node.
        if (closeGroupAndNode(composer)) {
            ComposerKt.traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }

    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart passes changed with bit 0 set and changed2 as it was.
        scope.updateScope { nextComposer, _ ->
            renderStacksRow(
                items,
                tc,
                options,
                shelf,
                dimens,
                firstIndex,
                visibleCount,
                enabled,
                onTap,
                onLongPress,
                onSelect,
                modifier,
                nextComposer,
                changed or 1,
                changed2
            )
        }
    }
}
