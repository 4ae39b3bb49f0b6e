@file:JvmName("GraphicsLayerBlock")

package app.ui

import androidx.compose.runtime.Composable

/**
 * The RSS tab as the home pager's page calls it (GraphicsLayerBlock.Content, with no default mask):
 * a view model of null takes RssTab's own, as RssTab's default gives it.
 */
@Composable
fun Content(onBackToMenu: () -> Unit, selectedTabIndex: Int, viewModel: WidgetViewModel?) {
    if (viewModel == null) RssTab(onBackToMenu, selectedTabIndex) else RssTab(onBackToMenu, selectedTabIndex, viewModel)
}
