package app.ui.dialog

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.feed.ThemeColors
import app.launcher.model2.AppInfo
import app.launcher.model2.AppPosition
import app.launcher.model2.Folder
import app.launcher4.BackgroundStorageHost
import app.launcher4.FolderData
import app.launcher4.ScreenLayoutStore
import brian.home.R
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import ui.components.dialog.DimmedDialog

// The folder creation dialog's parts that no other file defines, as CreateFolderDialog's and
// CreateFolderAction's calls use them.

/** A dialog over the dimmed home: [properties], or the platform's width as [usePlatformDefaultWidth] says. */
@Composable
fun DialogContainer(
    onDismissRequest: () -> Unit,
    properties: DialogProperties?,
    usePlatformDefaultWidth: Boolean,
    content: @Composable () -> Unit,
) = DimmedDialog(onDismissRequest, properties ?: DialogProperties(usePlatformDefaultWidth = usePlatformDefaultWidth), content)

/**
 * The folder creation dialog's card: [sortedApps] to pick from (a tap picks or drops one in [selectedApps]), all or
 * none at once as [allSelected] says, and Close and Create. Create (CreateFolderAction) stores a folder named
 * [defaultName] of the picked apps on page [pageIndex]'s [folderType] tab, unless one of the same apps stands there
 * already, and then calls [onFolderCreated] and closes.
 */
@Composable
fun CreateFolderContent(
    onFolderCreated: (() -> Unit)?,
    onDismiss: () -> Unit,
    sortedApps: List<AppInfo>,
    iconLoader: Any?,
    selectedApps: MutableState<Set<String>>,
    allSelected: Boolean,
    apps: List<AppInfo>,
    existingFolders: State<List<Folder>>,
    context: Context,
    scope: CoroutineScope,
    layoutStore: ScreenLayoutStore,
    pageIndex: Int,
    defaultName: String,
    storageHost: BackgroundStorageHost,
    folderType: String,
) {
    val create = CreateFolderAction().apply {
        this.selectedApps = selectedApps
        this.existingFolders = existingFolders
        folders = apps
        folderRepo = layoutStore
        folderLabel = folderType
        this.context = context
        this.scope = scope
        icon = storageHost
        onDone = {
            onFolderCreated?.invoke()
            onDismiss()
        }
        position = pageIndex
        folderName = defaultName
    }
    Column(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .background(ThemeColors.getOledCardColor(), RoundedCornerShape(24.dp))
            .border(2.dp, ThemeColors.getBorderColor().copy(alpha = 0.5f), RoundedCornerShape(24.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.dialog_create_folder_title), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        ActionButton(
            stringResource(if (allSelected) R.string.dialog_create_folder_deselect_all else R.string.dialog_create_folder_select_all),
            { selectedApps.value = if (allSelected) emptySet() else apps.map { it.packageName }.toSet() },
            Modifier.fillMaxWidth(),
        )
        LazyColumn(Modifier.heightIn(max = 360.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(sortedApps, key = { it.packageName }) { app ->
                val selected = app.packageName in selectedApps.value
                AppSelectionItem(app, selected, iconLoader) {
                    selectedApps.value = if (selected) selectedApps.value - app.packageName else selectedApps.value + app.packageName
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            ActionButton(stringResource(R.string.dialog_create_folder_close), onDismiss, Modifier.weight(1f), Icons.Filled.Close)
            ActionButton(stringResource(R.string.dialog_create_folder_create), { create.invoke() }, Modifier.weight(1f), Icons.Filled.CreateNewFolder)
        }
    }
}

/**
 * CreateFolderAction's task: a folder named [folderName] of the [selectedApps] on page [pageIndex]'s [owner] tab of
 * [folders], placed where the first of them in [apps] stands on the page ([positions]; the page's top left when it
 * has no place), and a word that it was made.
 */
class FolderCreationCoroutine(
    private val apps: List<*>,
    private val positions: ScreenLayoutStore,
    private val pageIndex: Int,
    private val folderName: String,
    private val folders: BackgroundStorageHost,
    private val owner: String,
    private val context: Context,
    private val selectedApps: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val selected = (selectedApps.value as Set<String>).toList()
        val anchor = apps.map { (it as AppInfo).packageName }.first { it in selected }
        val position = positions.getItem(pageIndex, anchor) ?: AppPosition(anchor, 100f, 100f, 64f)
        val folder = FolderData(UUID.randomUUID().toString(), folderName, selected, position.x, position.y, position.iconSize)
        // The dialog closes as the task starts and takes its scope along: the write is finished all the same.
        if (withContext(NonCancellable) { folders.update(pageIndex, owner) { it + folder } }) {
            Toast.makeText(context, "Folder created with ${selected.size} apps", Toast.LENGTH_SHORT).show()
        }
    }
}
