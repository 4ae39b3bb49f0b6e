/*
 * Removes the widget page at index through settingsStore.removeItemAt, passing removeWidgetPage
 * along with it.
 */
package app.canvas2

internal class RemoveWidgetPageAction(
    private val index: Int, private val viewModel: LauncherRepository,
) {
    suspend operator fun invoke() {
        val count = viewModel.workspace.pages.state.value.size
        // Always keeps at least one page and ignores any index outside the current page range.
        if (count <= 1 || index !in 0..<count) return
        viewModel.settingsStore.removeItemAt(index, viewModel::removeWidgetPage)
    }
}
