package app.coroutines

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.WidgetUIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import widget.model.WidgetConfig
import widget.model.WidgetInfo

/**
 * Widgets placed on the home pages, as the compiled pager, tabs and widget lambdas name the widget
 * view model (app.home.WidgetViewModel is it, as Hilt builds it). The start-up work assigns the host
 * and the manager and sets the pages before loadSavedWidgets; placements persist as WidgetConfig
 * records in preferences.
 */
open class ColorScheme(context: Context) : ViewModel(), LoopController {
    var appWidgetHost: AppWidgetHost? = null
    var appWidgetManager: AppWidgetManager? = null
    val uiState = MutableStateFlow(WidgetUIState(emptyList(), false, 0, emptyMap()))
    // Set while a move, resize or removal rewrites the pages.
    var isUpdating = false

    private val preferences = context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE)
    private val configsSerializer = ListSerializer(WidgetConfig.serializer())

    // An unreadable entry counts as no saved widgets.
    private fun savedConfigs(): List<WidgetConfig> =
        preferences.getString("widget_configs", null)
            ?.let { runCatching { Json.decodeFromString(configsSerializer, it) }.getOrNull() }
            ?: emptyList()

    private fun storeConfigs(configs: List<WidgetConfig>) {
        preferences.edit().putString("widget_configs", Json.encodeToString(configsSerializer, configs)).apply()
    }

    /**
     * Puts the saved widgets on their pages in saved order. A widget whose provider is gone has
     * its id released and its record dropped; one whose page does not exist stays saved. A widget
     * placed while the records were read, whose record the read missed, stays on its page.
     */
    suspend fun loadSavedWidgets() {
        val manager = appWidgetManager ?: return
        val saved = withContext(Dispatchers.IO) { savedConfigs() }
        val savedIds = saved.map { it.widgetId }.toSet()
        val pages = uiState.value.widgetPages.map { page -> page.copy(widgets = page.widgets.filter { it.widgetId !in savedIds }) }.toMutableList()
        val kept = mutableListOf<WidgetConfig>()
        for (config in saved.sortedWith(compareBy({ it.pageIndex }, { it.order }))) {
            val info = manager.getAppWidgetInfo(config.widgetId)
            if (info == null) {
                appWidgetHost?.deleteAppWidgetId(config.widgetId)
                continue
            }
            kept += config
            val page = pages.getOrNull(config.pageIndex) ?: continue
            val widget = WidgetInfo(config.widgetId, info, config.x, config.y, config.width, config.height, config.pageIndex, config.order)
            pages[config.pageIndex] = page.copy(widgets = page.widgets + widget)
        }
        val dropped = saved.map { it.widgetId } - kept.map { it.widgetId }.toSet()
        if (dropped.isNotEmpty()) withContext(Dispatchers.IO) {
            synchronized(preferences) { storeConfigs(savedConfigs().filter { it.widgetId !in dropped }) }
        }
        uiState.value = uiState.value.copy(widgetPages = pages, isInitialized = true)
    }

    // Saves the widget's placement, replacing the record with the same id.
    fun saveWidget(widget: WidgetInfo) {
        val provider = widget.providerInfo.provider
        val config = WidgetConfig(
            widget.widgetId, provider.className, provider.packageName,
            widget.x, widget.y, widget.width, widget.height, widget.pageIndex, widget.order,
        )
        viewModelScope.launch(Dispatchers.IO) { widgetRepository.saveWidgetConfig(config) }
    }

    // The placement records, kept in this view model's preferences, so there is one store.
    val widgetRepository = WidgetRecords()

    inner class WidgetRecords {
        // The saved records, sent again each time they are stored.
        val widgetConfigs: Flow<List<WidgetConfig>> = callbackFlow {
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == "widget_configs") trySend(savedConfigs())
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            trySend(savedConfigs())
            awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.flowOn(Dispatchers.IO)

        // Saves a placement record, replacing the one with the same widget id.
        suspend fun saveWidgetConfig(config: WidgetConfig) = withContext(Dispatchers.IO) {
            // One read-modify-write at a time, so concurrent saves do not drop each other.
            synchronized(preferences) { storeConfigs(savedConfigs().filter { it.widgetId != config.widgetId } + config) }
        }

        // Drops the saved placement record of this widget id; the pages in uiState are left as they are.
        suspend fun deleteWidgetConfig(widgetId: Int) = withContext(Dispatchers.IO) {
            synchronized(preferences) { storeConfigs(savedConfigs().filter { it.widgetId != widgetId }) }
        }
    }

    /**
     * Drops widget page [index], as a removed home page hands it on (the page's IndexLaunchLambda,
     * through StepRunner): its widgets' ids are released and their records deleted; the later pages
     * move down one, their widgets saved there.
     */
    override suspend fun update(index: Int) {
        val pages = uiState.value.widgetPages
        val removed = pages.getOrNull(index) ?: return
        isUpdating = true
        try {
            val kept = pages.take(index) + pages.drop(index + 1).mapIndexed { i, page ->
                page.copy(index = index + i, widgets = page.widgets.map { it.copy(pageIndex = index + i) })
            }
            uiState.value = uiState.value.copy(widgetPages = kept)
            for (widget in removed.widgets + removed.unavailableWidgets) {
                widgetRepository.deleteWidgetConfig(widget.widgetId)
                appWidgetHost?.deleteAppWidgetId(widget.widgetId)
            }
            kept.drop(index).flatMap { it.widgets }.forEach(::saveWidget)
        } finally {
            isUpdating = false
        }
    }

    // Makes the page at this index the current one.
    fun select(pageIndex: Int) {
        uiState.value = uiState.value.copy(currentPage = pageIndex)
    }

    // Edit mode is kept per page, keyed by the page index.
    fun toggleEditMode(pageIndex: Int) {
        val key = pageIndex.toString()
        val modes = uiState.value.editModeByPage
        uiState.value = uiState.value.copy(editModeByPage = modes + (key to !(modes[key] ?: false)))
    }

    // Ends edit mode on the pages of these keys; the home's back press ends every page's editing.
    fun stopEditing(keys: Set<String>) {
        uiState.value = uiState.value.copy(editModeByPage = uiState.value.editModeByPage + keys.associateWith { false })
    }
}
