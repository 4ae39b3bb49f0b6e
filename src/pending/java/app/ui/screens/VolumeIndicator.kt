/*
 * Renders animated-visibility content: a centered column holding a power toggle. When now-playing
 * info is present, the column also holds a row with an icon, a volume slider and a percentage
 * label, followed by a spacer. Layout nodes are started and ended by hand through the Composer, so
 * each startReusableNode needs a matching endNode and each startReplaceGroup a matching
 * endReplaceGroup, in nesting order. The caller must assign the lateinit fields before invoking.
 * Slider moves go to the view model's adjustVolumeLevel.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.MediaViewModel
import app.launcher.NowPlayingInfo
import app.ui.components.PowerToggle
import androidx.compose.material3.Slider
import jr.brian.home.R
import helpers.ComposeNodeHelpers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.SliderDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RssFeed

class VolumeIndicator : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * Lateinit, so invoking before it is assigned throws; only its value is read here, for the
     * toggle.
     */
    lateinit var powerOn: MutableState<Boolean>
    /**
     * Stays Color(0UL) until set. It is used for the icon tint, the slider thumb and active track,
     * the inactive track at alpha 0.25 and the label at alpha 0.7.
     */
    var textColor: Color = Color(0UL)
    /**
     * Only its nullness matters: non-null shows the volume row, null emits an empty group.
     */
    lateinit var volumeState: State<NowPlayingInfo?>
    /**
     * Read twice per pass, once for the slider position and once for the percentage text.
     */
    lateinit var volumeLevel: State<Float>
    /**
     * Captured by the remembered slider callback.
     */
    lateinit var onChange: MediaViewModel

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val mediaViewModel = onChange
        if (isTraceInProgress()) {
            traceEventStart(
                1594271136,
                changed,
                -1,
                "jr.brian.home.ui.screens.PoweredOffScreen.<anonymous>.<anonymous>.<anonymous> (PoweredOffScreen.kt:304)",
            )
        }
        val companion = Alignment.Companion
        val centerHorizontally = companion.CenterHorizontally
        val columnArrangement = Arrangement.spacedBy(16.dp)
        // The column spaces children 16dp apart and centers them horizontally.
        val columnPolicy = composeBranch(composer) { columnMeasurePolicy(columnArrangement, centerHorizontally) }
        // The key hash and composition locals are read before the node starts, then written onto
        // it below.
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val columnModifier = composer.materializeModifier(Modifier)
        val nodeCompanion = ComposeUiNode.Companion
        val constructor = nodeCompanion.Constructor
        // A null applier means no node can be applied, so invalidApplier runs before any node is
        // started.
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new node is built from the constructor; on recomposition the
        // existing node is reused.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val columnUpdater = Updater<ComposeUiNode>(composer)
        ComposeNodeHelpers.setColumnPolicy(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, localMap)
        columnUpdater.set(
            columnModifier,
            ComposeNodeHelpers.setKeyHash(nodeCompanion, columnUpdater, hashCode, columnUpdater),
        )
        // The toggle is always emitted first, before the optional row, so its position in the
        // column never shifts.
        PowerToggle(null, powerOn.value, textColor, composer, 0, 1)
        if (volumeState.value != null) {
            // The present and absent branches use different replace-group keys. The composer can
            // then tell which branch ran last time and replace the row instead of matching its
            // slots to the wrong content.
            composer.startReplaceGroup(211937056)
            val centerVertically = companion.CenterVertically
            val rowArrangement = Arrangement.spacedBy(8.dp)
            val rowModifier = Modifier.fillMaxWidth(1.0f)
            // The row fills the width, spaces children 8dp apart and centers them vertically.
            val rowPolicy = composeBranch(composer) { rowMeasurePolicy(rowArrangement, centerVertically) }
            val rowHashCode = composer.compositeKeyHashCode.hashCode()
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materializeModifier(rowModifier)
            val rowConstructor = nodeCompanion.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater<ComposeUiNode>(composer)
            ComposeNodeHelpers.setRowPolicy(nodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocalMap)
            rowUpdater.set(
                rowMaterialized,
                ComposeNodeHelpers.setKeyHash(nodeCompanion, rowUpdater, rowHashCode, rowUpdater),
            )
            composeBranch(composer) { Icon(imageVector = Icons.Filled.RssFeed, contentDescription = "RSS Volume", modifier = Modifier.size(18.dp), tint = textColor) }
            val level = volumeLevel.value
            // The callback is rebuilt only on first composition or when the view model instance
            // changes. Otherwise the remembered lambda is reused, so the slider sees the same
            // function reference.
            val changedInstance = composer.changedInstance(mediaViewModel)
            var remembered = composer.rememberedValue()
            if (changedInstance || remembered === Composer.Empty) {
                remembered = { value: Float -> mediaViewModel.adjustVolumeLevel(value) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onValueChange = remembered as (Float) -> Unit
            // Weight validation of the slider's row weight
            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            val sliderModifier = ComposeNodeHelpers.weight(1.0f, true, Modifier)
            val inactiveTrackColor = textColor.copy(alpha = 0.25f)
            // Allocated before the slider but filled just before stringResource reads it.
            val formatArgs = arrayOfNulls<Any>(1)
            composeBranch(composer) { Slider(
                value = level,
                onValueChange = onValueChange,
                modifier = sliderModifier,
                colors = SliderDefaults.colors(thumbColor = textColor, activeTrackColor = textColor, inactiveTrackColor = inactiveTrackColor),
            ) }
            // Truncates toward zero: a level of 0.257 gives 25, and 1.0 gives 100.
            formatArgs[0] = (volumeLevel.value * 100).toInt()
            // The 11sp medium-weight label formats volume_percentage with the one value in
            // formatArgs.
            Text(
                stringResource(R.string.volume_percentage, formatArgs, composer, 0),
                null,
                textColor.copy(alpha = 0.7f),
                11.sp,
                null,
                FontWeight.Medium,
                null,
                0L,
                null, null,
                0L,
                0,
                false,
                0,
                0, null,
                null,
                composer,
                1597440,
                0,
                262058,
            )
            // Closes the row node, so the spacer below lands in the column, not the row.
            composer.endNode()
            composeBranch(composer) { Spacer(Modifier.height(72.dp)) }
            composer.endReplaceGroup()
        } else {
            // An empty group keeps the slot layout consistent when there is no info.
            composer.startReplaceGroup(213497720)
            composer.endReplaceGroup()
        }
        // Closes the column node opened before the toggle.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    // A composable lambda compiles to a (Composer, Int) function, so it runs with the caller's composer.
    private fun <T> composeBranch(composer: Composer, content: @Composable () -> T): T {
        // Passes 0 as the changed bits, so the content gets no hint about which inputs stayed the
        // same.
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> T)(composer, 0)
    }
}
