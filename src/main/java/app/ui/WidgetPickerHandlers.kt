package app.ui

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.home.PlaceWidgetTask
import app.home.WidgetViewModel
import app.launcher4.WidgetProviderRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import widget.model.WidgetInfo
import widget.model.WidgetProviderInfo

/** The id that [onWidgetPicked] last took: a bind request or configuration that is cancelled answers without it. */
private var pendingWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

/** Whether the answer awaited is the bind request's, after which the provider's configuration activity still comes. */
private var pendingBind = false

/**
 * The widget picker's pick: a widget id from the home's widget host, bound to the picked provider. Where the user
 * has allowed binding, the widget goes on home page [mode] at once, or after its configuration activity when the
 * provider has one; else the system's bind request asks first. Both activities answer [onWidgetBindResult] through
 * [bindLauncher]. Without the home's widget host (before the start-up work sets it) nothing is bound: [onCancel].
 */
fun onWidgetPicked(
    widget: WidgetProviderInfo,
    scope: CoroutineScope,
    widgetViewModel: WidgetViewModel,
    context: Context,
    widgetRepo: WidgetProviderRepo,
    mode: Int,
    onCancel: () -> Unit,
    onAdd: () -> Unit,
    bindLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    val host = widgetViewModel.appWidgetHost ?: return onCancel()
    val manager = widgetViewModel.appWidgetManager ?: AppWidgetManager.getInstance(context)
    val widgetId = host.allocateAppWidgetId()
    pendingWidgetId = widgetId
    val provider = widget.providerInfo.provider
    if (!manager.bindAppWidgetIdIfAllowed(widgetId, provider)) {
        pendingBind = true
        bindLauncher.launch(
            Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, provider)
        )
        return
    }
    val configure = widget.providerInfo.configure
    if (configure != null) {
        bindLauncher.launch(
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(configure)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        )
        return
    }
    placeWidget(widgetId, widget.providerInfo, scope, widgetViewModel, mode, onCancel, onAdd)
}

/**
 * The answer of the bind request or the configuration activity that [onWidgetPicked] started: a granted bind request
 * opens the provider's configuration activity where it has one, through [bindLauncher]; else a granted answer puts the
 * widget of the id it names on home page [mode]; a refused one releases that id and calls [onCancel].
 */
fun onWidgetBindResult(
    result: ActivityResult,
    scope: CoroutineScope,
    context: Context,
    widgetRepo: WidgetProviderRepo,
    mode: Int,
    widgetViewModel: WidgetViewModel,
    onCancel: () -> Unit,
    onAdd: () -> Unit,
    bindLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    val bound = pendingBind.also { pendingBind = false }
    val widgetId = result.data?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, pendingWidgetId)
        ?: pendingWidgetId
    val manager = widgetViewModel.appWidgetManager ?: AppWidgetManager.getInstance(context)
    val info = if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) null else manager.getAppWidgetInfo(widgetId)
    if (result.resultCode != Activity.RESULT_OK || info == null) {
        if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) widgetViewModel.appWidgetHost?.deleteAppWidgetId(widgetId)
        onCancel()
        return
    }
    val configure = info.configure
    if (bound && configure != null) {
        bindLauncher.launch(
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(configure)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        )
        return
    }
    placeWidget(widgetId, info, scope, widgetViewModel, mode, onCancel, onAdd)
}

/**
 * Puts bound widget [widgetId] last on widget page [pageIndex] at the provider's default size in cells, saved, and
 * leaves the picker ([onAdd]); a page that does not exist takes no widget: its id is released ([onCancel]).
 */
private fun placeWidget(
    widgetId: Int,
    info: AppWidgetProviderInfo,
    scope: CoroutineScope,
    widgetViewModel: WidgetViewModel,
    pageIndex: Int,
    onCancel: () -> Unit,
    onAdd: () -> Unit,
) {
    if (widgetViewModel.uiState.value.widgetPages.getOrNull(pageIndex) == null) {
        widgetViewModel.appWidgetHost?.deleteAppWidgetId(widgetId)
        onCancel()
        return
    }
    val size = WidgetProviderRepo.buildWidgetSize(info)
    scope.launch {
        PlaceWidgetTask(widgetViewModel, pageIndex, WidgetInfo(widgetId, info, 0, 0, size.targetWidth, size.targetHeight, pageIndex, 0)).placeInPage()
        onAdd()
    }
}
