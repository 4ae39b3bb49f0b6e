/*
 * Collects a flow into a WidgetFlowCollector built with a kind number and the view model. Kind 0
 * collects the repository's widgetConfigs, and any other kind collects widgetEventSource.events
 * with collector kind 1.
 */
package app.home

internal class CollectWidgetsCoroutine(
    private val kind: Int,
    private val widgetViewModel: WidgetViewModel
) {

    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                widgetViewModel.widgetRepository.widgetConfigs
                    .collect(WidgetFlowCollector(0, widgetViewModel))
            }
            else -> {
                // Shared flow: collect never returns
                widgetViewModel.widgetEventSource.events
                    .collect(WidgetFlowCollector(1, widgetViewModel))
            }
        }
    }
}
