package app.options

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.editor.JarnButton
import app.editor.JarnSheet
import app.launcher4.AppRepository
import app.launcher4.DisplayTarget
import brian.home.R

/** The per-app options that the deck's dock row reads and writes: each app's display (the display settings' store). */
fun Context.appOptionsRepository(): AppRepository? = AppRepository(applicationContext)

/**
 * A dock app's options, opened by a long press or a drag on its tile (dock.JarnDockRow): which screen [target] opens on,
 * the top (primary) one or the deck's own. A pick is kept in [optionsRepository], then [onSelectionApplied] closes the
 * sheet; [onDismiss] closes it unchanged. The dock hands no icon packs ([apps]).
 */
@Composable
internal fun OnDockAppOptionsSelected(
    target: JarnAppOptionsTarget,
    optionsRepository: AppRepository,
    apps: List<JarnIconPack>,
    onSelectionApplied: () -> Unit,
    onDismiss: () -> Unit,
) {
    val pick = { display: DisplayTarget ->
        optionsRepository.setDisplayTarget(target.packageName, display)
        onSelectionApplied()
    }
    JarnSheet(open = true, onDismiss = onDismiss, title = target.label) {
        JarnButton(stringResource(R.string.calvivio_folder_display_top), { pick(DisplayTarget.PRIMARY_DISPLAY) })
        JarnButton(stringResource(R.string.calvivio_folder_display_bottom), { pick(DisplayTarget.CURRENT_DISPLAY) })
    }
}
