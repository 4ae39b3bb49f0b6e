/*
 * Turns a picker result into canvas changes. In mode 0 it swaps the image URI of the selected
 * photo on the current page through LayoutRepository. In any other mode it adds the picked apps
 * through the view model. The shared state brings the selected photo id in, and is reset
 * afterwards.
 */
package canvas.ui

import androidx.compose.runtime.MutableState
import app.canvas3.CanvasViewModel
import app.launcher.model.AppItem
import app.launcher.model.PhotoItem
import app.launcher.model2.AppInfo
import app.layout2.LayoutRepository
import java.util.UUID

/**
 * Result callback shared by two pickers: [mode] 0 applies the picked value to the
 * selected photo, any other mode adds the picked apps as shortcuts.
 */
class CanvasResizeCallback(
    val viewModel: CanvasViewModel,
    val state: MutableState<Any?>,
    val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(r: Any?) {
        when (mode) {
            0 -> {
                val page = r as String?
                val selectedPhotoId = state.value as String?
                if (
                    selectedPhotoId != null
                    && page != null
                ) {
                    val pid = viewModel.currentPageId()
                    if (pid != null) {
                        val pageData = viewModel.repository.getPage(pid)
                        val photoItem = pageData.items.filterIsInstance<PhotoItem>()
                            .firstOrNull { it.id == selectedPhotoId }
                        if (photoItem != null) {
                            LayoutRepository.placeItem(
                                viewModel.repository,
                                pid,
                                photoItem.copy(imageUri = page)
                            )
                        }
                    }
                }
                // The state is reset even when nothing was placed, so a null page, a missing page
                // id or an unmatched photo id still ends the selection.
                state.value = null
            }

            else -> {
                val apps = r as List<AppInfo>
                // A random UUID suffix keeps ids distinct, so picking the same package twice
                // yields two items instead of colliding ids.
                apps.forEach { app ->
                    val appItem = AppItem(
                        id = "app-${app.packageName}-${UUID.randomUUID()}",
                        packageName = app.packageName,
                    )
                    viewModel.addItem(appItem)
                }
                state.value = false
            }
        }
    }
}
