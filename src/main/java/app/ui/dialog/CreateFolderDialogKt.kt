/*
 * Builds the folder-creation dialog and two focus-aware pieces it can use: a labelled action
 * button and a selectable app row. Both pieces keep a local focus flag, updated from
 * onFocusChanged, which drives their scale, gradient, border width and colour, and text weight.
 * CreateFolderDialog reads the storage host, icon loader, layout store and default folder name
 * from composition locals. It keeps the chosen strings in remembered set state, collects the
 * page's existing folders of the given type, and derives a sorted app list and an all-selected
 * flag. All of this is handed to CreateFolderContent inside DialogContainer.
 */
@file:JvmName("CreateFolderDialogKt")

package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation3.focusScale
import app.animation3.iconFocusScale
import app.datastore.SelectedIcons
import app.datastore.UnselectedIcons
import app.feed.ThemeColors
import app.launcher.model2.AppInfo
import app.providers.LocalBackgroundStorageHost
import app.providers.LocalIconSettings as LocalJingleLoader
import app.providers.LocalScreenLayoutStore
import app.ui.AppIconImage
import app.work.KeyComparator
import brian.home.R
import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients

@Composable
fun ActionButton(
    l: String,
    u3: () -> Unit,
    s: Modifier,
    o: ImageVector? = null,
) {
    // Starts false and changes only through onFocusChanged, so every focus-driven style on the box
    // follows the real focus of the focusable node below it.
    var isFocused by remember { mutableStateOf(false) }
    // onFocusChanged sits before focusable so it observes that node's focus. clip comes after
    // background and border so the click feedback keeps the 10dp rounded shape. Padding is applied
    // last, so the whole box takes focus and clicks while the content is inset by 12dp.
    Box(
        modifier = s
            .focusScale(isFocused)
            .onFocusChanged { isFocused = it.isFocused }
            .background(CardGradients.getSubtleCardGradient(isFocused), RoundedCornerShape(10.dp))
            .border(
                if (isFocused) 2.dp else 1.dp,
                if (isFocused) ThemeColors.primaryAccent() else Color.White.copy(alpha = 0.3f),
                RoundedCornerShape(10.dp),
            )
            .clip(RoundedCornerShape(10.dp))
            .clickable { u3() }
            .focusable()
            .padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When no icon is given, both the icon and its 8dp spacer are skipped, so the label is
            // centred on its own.
            if (o != null) {
                Icon(o, null, Modifier.size(18.dp), Color.White)
                Spacer(Modifier.width(8.dp))
            }
            Text(
                text = l,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = if (isFocused) FontWeight.Bold else FontWeight.Medium,
            )
        }
    }
}

@Composable
fun AppSelectionItem(
    u3: AppInfo,
    l: Boolean,
    o: Any?,
    s: () -> Unit,
) {
    // Same focus flag as in ActionButton; it drives scale, border, text weight and the scale of
    // the selection icon.
    var isFocused by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .focusScale(isFocused)
            .onFocusChanged { isFocused = it.isFocused }
            .background(CardGradients.getSubtleCardGradient(isFocused), RoundedCornerShape(12.dp))
            .border(
                if (isFocused) 2.dp else 1.dp,
                BorderBrushFactory.borderBrush(
                    isFocused,
                    listOf(
                        ThemeColors.primaryAccent().copy(alpha = 0.8f),
                        ThemeColors.secondaryAccent().copy(alpha = 0.6f),
                    ),
                ),
                RoundedCornerShape(12.dp),
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable { s() }
            .focusable()
            .padding(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The content description is built from a string resource that takes the app's label,
            // and the loader o is passed straight through.
            AppIconImage(
                u3.icon,
                u3.packageName,
                stringResource(R.string.app_icon_description, u3.label),
                Modifier.size(40.dp),
                o,
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) lets the label take the remaining width, which pins the selection icon to
            // the right edge.
            Text(
                text = u3.label,
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = if (isFocused) FontWeight.SemiBold else FontWeight.Normal,
            )
            Spacer(Modifier.width(12.dp))
            // The flag l picks the icon, the description and the tint together, so all three
            // always agree.
            Icon(
                imageVector = if (l) SelectedIcons.icon else UnselectedIcons.icon,
                contentDescription = if (l) "Selected" else "Not Selected",
                modifier = Modifier.size(24.dp).iconFocusScale(isFocused),
                tint = if (l) ThemeColors.primaryAccent() else Color.White.copy(alpha = 0.4f),
            )
        }
    }
}

@Composable
fun CreateFolderDialog(
    items: List<Any?>,
    onDismiss: () -> Unit,
    pageIndex: Int,
    apps: List<AppInfo>,
    folderType: String = "apps",
    onFolderCreated: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val storageHost = LocalBackgroundStorageHost.current
    val iconLoader = LocalJingleLoader.current
    val layoutStore = LocalScreenLayoutStore.current
    val defaultName = stringResource(R.string.folder_default_name)
    // A Set, so adding a key that is already selected changes nothing; CreateFolderContent
    // receives the mutable state itself and can change it.
    val selectedApps = remember { mutableStateOf(emptySet<String>()) }
    // Collection starts from an empty list, so the dialog can draw before the first folders
    // arrive.
    val existingFolders = storageHost.getFolders(pageIndex, folderType).collectAsState(emptyList())
    // Re-sorted only when a different apps list is passed, not on every recomposition.
    val sortedApps = remember(apps) { apps.sortedWith(KeyComparator(3)) }
    // True only when every app is selected and there is at least one app
    val allSelected = remember(selectedApps.value, apps) {
        // Recomputed whenever the selection or apps changes; only counts are compared, so 4 of 4
        // gives true.
        selectedApps.value.size == apps.size && apps.isNotEmpty()
    }
    DialogContainer(onDismiss, null, false) {
        // Both the sorted list for display and the original apps list are passed, along with the
        // coroutine scope and the stores the content needs.
        CreateFolderContent(
            onFolderCreated,
            onDismiss,
            sortedApps,
            iconLoader,
            selectedApps,
            allSelected,
            apps,
            existingFolders,
            context,
            scope,
            layoutStore,
            pageIndex,
            defaultName,
            storageHost,
            folderType,
        )
    }
}
