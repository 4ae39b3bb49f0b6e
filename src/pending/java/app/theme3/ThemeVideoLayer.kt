@file:JvmName("ThemeVideoLayer")

package app.theme3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.ViewModelStoreHelper
import app.launcher.FrontendUtils
import app.launcher2.ArtKind
import app.library5.GameResume
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.NowSceneVideo
import app.library5.VideoPreviewSettings
import app.theme5.ArtFit
import app.theme5.Corner
import app.theme5.Video as ThemeVideoBlock
import brirevan.helpers.HomeUtils

/**
 * A themable video block: the block's content layers, with the live video of the focused game
 * drawn on top, all clipped to the block's corner shape.
 */
@Composable
internal fun drawVideoLayer(block: ThemeVideoBlock, focus: ThemeDecorFocus, fallback: ThemePxSize) {
    val audio = block.audio
    val fit = block.fit
    val subst = ViewModelStoreHelper.createSubstitution(focus, { block })
    val settled = focus.settled
    val art = subst.resolveTextFields(settled, focus.media, focus.themeDir)
    // The focused game, only when the settled and the committed focus agree on it.
    val focusRom = run {
        val r = FrontendUtils.getRomInfo(settled)
        if (r != null && r.id == FrontendUtils.getRomInfo(focus.committed)?.id) r else null
    }
    val delayMs = block.delayMs
    // Restarts whenever the focused id or the delay changes, yielding null until that delay has
    // passed.
    val rom by produceState<LibraryGame?>(null, focusRom?.id, delayMs) {
        produceGameState(focusRom, delayMs)
    }
    // A value still produced for an earlier focus is not used.
    val covered = rom?.takeIf { it.id == focusRom?.id }
    val ds = HomeUtils.rememberJarnDisplay()
    // Rebuilt only when the display, audio or fit changes.
    val settings = remember(ds, audio, fit) {
        // Muted when the display has sound off or the block has no audio; any fit but Fit fills
        // the frame.
        VideoPreviewSettings(ds.playbackEnabled, !ds.soundEnabled || !audio, fit != ArtFit.Fit)
    }
    Box(
        modifier = Modifier.fillMaxSize().clip(block.corner.rememberShape()),
        contentAlignment = Alignment.TopStart,
    ) {
        if (art.isNotEmpty()) {
            // Every fit other than Fit is drawn as Crop, matching the video's fill flag.
            ContentSlots.draw(art, if (fit != ArtFit.Fit) ArtFit.Crop else ArtFit.Fit, Corner.None, fallback)
        }
        // The live video on top, unless [LocalPlayerHere] already lists video.
        if (covered != null && ArtKind.Video !in LocalPlayerHere.current) {
            NowSceneVideo.draw(this, GameResume(covered, false), settings)
        }
    }
}
