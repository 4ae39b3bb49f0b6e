/*
 * Renders one of five composable bodies, or builds a selection-handle draw modifier, depending on
 * the fixed kind, reading its inputs from the mutable flag and state fields that must be set
 * before invoke runs. Each call goes through invoke with a Composer and an Int of change bits.
 * Kinds 0 and 3 always run their body inside a replace group. Kinds 1, 2 and the default branch
 * first ask the composer, through shouldExecute, whether they may skip. Kinds 0 and 3 keep a
 * remembered object in the composer's slot table and rebuild it only when its keys change.
 */
package app.list

import app.ui.ClampedFloatAction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import brian.home.R
import app.feed.ThemeColors
import app.bralevex.SearchFilters
import app.zenlatro.CurtainCap
import app.zenlatro.GuardianFigure
import app.zenlatro.ZenlaTroHeroArt
import app.zenlatro.StageShadeColor
import app.zenlatro.VaultBackground
import app.zenlatro.VaultStamp
import app.spotlight.SpotlightLayer
import app.spotlight.SpotlightLayerInactiveFilm
import app.spotlight.SpotlightPalette
import app.spotlight.SpotlightScope

import selection.e_2

// Composable lambda bodies selected by [kind]; [flag] and [state] hold the values each body captures.
class ColorSelectLambda(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Means, by kind: 0 the error state, 1 the dimmed look with the extension hint, 2
     * interactable, 3 start handle, and any other kind whether the curtain layer is drawn.
     */
    var flag: Boolean = false
    /**
     * Holds, by kind: 0 a nullable Float, 1 a SearchFilters, 2 a nullable SpotlightPalette, 3 a
     * Function0, and any other kind a ZenlaTroHeroArt; a value of another type makes the cast in
     * invoke throw, and so does null for kinds 1, 3 and the default branch.
     */
    var state: Any? = null

    // Runs a composable block on the composer handed to invoke.
    @Suppress("UNCHECKED_CAST")
    private fun Composer.runContent(block: @Composable () -> Unit) {
        (block as (Composer, Int) -> Unit).invoke(this, 0)
    }

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // This branch has no shouldExecute check, so its body runs on every call.
            0 -> {
                val isError = flag
                // transfer progress in 0..1, or null before it is known
                val angleDeg = state as Float?
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(1616564281, changed, -1, "com.example.home.ui.screens.themeshare.NearbyWallpaperSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NearbyWallpaperSection.kt:276)")
                }
                if (isError) {
                    // The two branches use different group keys, so switching between error and
                    // progress replaces the slot content instead of reusing the other branch's
                    // slots.
                    composer.startReplaceGroup(-401686647)
                    composer.runContent {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            Icon(imageVector = Icons.Default.ErrorOutline, contentDescription = null, modifier = Modifier.size(13.dp), tint = Color(4293212469L).copy(alpha = 0.8f))
                            Text(text = stringResource(R.string.nearby_wallpaper_transfer_failed), color = Color(4293212469L).copy(alpha = 0.8f), fontSize = 11.sp)
                        }
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-400674962)
                    composer.runContent {
                        Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                            Row(modifier = Modifier.fillMaxWidth(1.0f), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                                Text(text = "Sending\u2026", color = Color.White.copy(alpha = 0.4f), fontSize = 10.sp)
                                // A null progress shows as 0%, and toInt truncates, so for example
                                // 0.456 becomes 45.6 and then reads 45%.
                                Text(text = "${((angleDeg ?: 0.0f) * 100).toInt()}%", color = ThemeColors.accentColor(composer).copy(alpha = 0.7f), fontSize = 10.sp, fontWeight = FontWeight.Medium)
                            }
                            // The progress holder is remembered under angleDeg, so a new
                            // ClampedFloatAction is made only on the first composition or when
                            // that value changes.
                            val progressChanged = composer.changed(angleDeg)
                            var progress = composer.rememberedValue()
                            if (progressChanged || (progress === Composer.Empty)) {
                                val created = ClampedFloatAction(1)
                                created.value = angleDeg
                                progress = created
                                composer.updateRememberedValue(progress)
                            }
                            // The remembered object is cast to the () -> Float that
                            // LinearProgressIndicator reads.
                            LinearProgressIndicator(progress = progress as () -> Float, modifier = Modifier.fillMaxWidth(1.0f).height(3.dp).clip(RoundedCornerShape(2)), color = ThemeColors.accentColor(composer), trackColor = Color.White.copy(alpha = 0.08f))
                        }
                    }
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            1 -> {
                val detail = state as SearchFilters
                val dark = flag
                val composer = p2 as Composer
                val dirty = p3 as Int
                // Here shouldExecute gets false as its first argument only when bit 16 is set and
                // bit 1 is clear. For example, dirty = 16 gives 16 and 17 = 16, while dirty = 17
                // gives 17, which is not 16.
                if (composer.shouldExecute((dirty and 17) != 16, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-101696967, dirty, -1, "com.example.home.esde.ui.EmulatorPickerRow.<anonymous> (RomDetailDialogs.kt:145)")
                    }
                    composer.runContent {
                        Column(modifier = Modifier.fillMaxWidth(1.0f)) {
                            // The name is drawn at 0.55 alpha when dark is true, and the extension
                            // hint is shown only in that case.
                            Text(text = detail.name, modifier = Modifier.fillMaxWidth(1.0f), color = if (dark) Color.White.copy(alpha = 0.55f) else Color.White)
                            if (dark) {
                                Text(text = stringResource(R.string.rom_emulator_expects_extension, detail.extension), modifier = Modifier.fillMaxWidth(1.0f), color = Color.White.copy(alpha = 0.55f), style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val interactable = flag
                val resolvedPalette = state as SpotlightPalette?
                val spotlightScope = p1 as SpotlightScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 2 and 4 are both clear, the composer is asked whether spotlightScope
                // changed, with bit 8 choosing changedInstance over changed. The result sets 4 if
                // it changed, or 2 if it did not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.changed(spotlightScope) else composer.changedInstance(spotlightScope)) 4 else 2)
                }
                // Passing through needs changed and 19 to differ from 18. For example, changed =
                // 18 (16 plus 2, so unchanged) with bit 1 clear gives false; changed = 20 gives
                // 16, which differs from 18.
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-484422452, changed, -1, "com.example.calvivio.spotlight.SpotlightChrome.<anonymous> (SpotlightLayer.kt:125)")
                    }
                    composer.runContent {
                        Box(modifier = Modifier.fillMaxSize(1.0f), contentAlignment = Alignment.TopStart) {
                            // Only one layer is composed: the live SpotlightLayer when
                            // interactable is true, and otherwise the inactive film tinted with
                            // the palette, which may be null.
                            if (interactable) {
                                SpotlightLayer(spotlightScope)
                            } else {
                                SpotlightLayerInactiveFilm(spotlightScope, resolvedPalette)
                            }
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // This branch builds and returns a Modifier instead of emitting UI, so p1 must be the
            // incoming Modifier.
            3 -> {
                val isStartHandle = flag
                val handleProvider = state as Function0<*>
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = p3 as Int
                composer.startReplaceGroup(-196777734)
                if (isTraceInProgress()) {
                    traceEventStart(-196777734, changed, -1, "androidx.compose.foundation.text.selection.drawSelectionHandle.<anonymous> (AndroidSelectionHandles.android.kt:129)")
                }
                val handleColor = composer.consume(LocalTextSelectionColors).handleColor
                // All three keys are checked with a non-short-circuit or, so each changed call
                // runs and keeps its slot. The color is keyed by its packed Long value.
                val keysChanged = composer.changed(handleColor.value.toLong()) or composer.changed(handleProvider) or composer.changed(isStartHandle)
                var drawBlock = composer.rememberedValue()
                // A fresh e_2 gets the color, provider and flag only when a key changed or nothing
                // is stored yet; otherwise the stored instance is reused.
                if (keysChanged || (drawBlock === Composer.Empty)) {
                    val created = e_2()
                    created.b = handleColor
                    created.c = handleProvider
                    created.d = isStartHandle
                    drawBlock = created
                    composer.updateRememberedValue(drawBlock)
                }
                // The remembered object serves as the drawWithCache block, so the handle's cached
                // drawing depends on the same three keys.
                val result = modifier.drawWithCache(drawBlock as CacheDrawScope.() -> DrawResult)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return result
            }
            else -> {
                val hero = state as ZenlaTroHeroArt
                val pickerLayers = flag
                val boxWithConstraintsScope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // Only the scope's changed state is recorded here, setting 4 if it changed or 2 if
                // not, and there is no changedInstance path.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(boxWithConstraintsScope)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(457210752, changed, -1, "com.example.home.ui.zenlatro.HeroStage.<anonymous> (ZenlaTroHero.kt:121)")
                    }
                    with(boxWithConstraintsScope) {
                        // one percent of the stage width
                        val inset = maxWidth / 100
                        composer.runContent {
                            // Children of the surrounding Box are stacked in call order: the
                            // background first, then the radial shade, the guardian, the stamp
                            // and, last and on top, the curtain.
                            VaultBackground(hero.palette, maxWidth)
                            Box(modifier = Modifier.fillMaxSize(1.0f).background(Brush.radialGradient(listOf(Color.Transparent, StageShadeColor.copy(alpha = 0.75f)))))
                            // For a stage 400 wide and 800 tall, the inset is 4, so the guardian
                            // gets 12 of side padding and starts 104 down. The stamp below starts
                            // at 400 and takes 42 percent of the height.
                            GuardianFigure(hero, inset, Modifier.align(Alignment.TopCenter).padding(start = inset * 3, top = maxHeight * 0.13f, end = inset * 3).fillMaxWidth(1.0f).fillMaxHeight(0.26f))
                            VaultStamp(hero, inset, Modifier.align(Alignment.TopCenter).padding(top = maxHeight * 0.5f).fillMaxWidth(1.0f).fillMaxHeight(0.42f))
                            // The curtain fills the bottom 44 percent, so it overlaps the stamp's
                            // lower part. Its top corners round at twice the inset, for example 8
                            // at a stage width of 400.
                            if (pickerLayers) {
                                CurtainCap(hero, Modifier.align(Alignment.BottomCenter).fillMaxWidth(1.0f).fillMaxHeight(0.44f).clip(RoundedCornerShape(topStart = inset * 2, topEnd = inset * 2)).background(StageShadeColor.copy(alpha = 0.94f)))
                            }
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
