/*
 * Drives the options popup for one app as a small page machine (menu, details, rename, icon,
 * icon-pack pages), wires the system document picker for custom icons, publishes the selected app
 * to the spotlight deck and builds a remembered command holder. JarnAppOptionsFlow keeps the
 * current page in remembered state; each page's callbacks either move that state or call the view
 * model and then return to the menu or dismiss. Icon writes run in the composition's coroutine
 * scope, while page switches happen at once without waiting for them.
 */
@file:JvmName("AppLaunchKt")

package app.options

import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.actions.AppRepository
import app.canvas.displayChoiceSheet
import app.canvas.keyboardSheet
import app.shell.util.ComposeUiHelpers
import app.spotlight.AppEntry
import app.spotlight.EmptyLibraryItem
import app.spotlight.PopupOwner
import app.spotlight.PublishDeckFocus
import brian.home.R
import kotlinx.coroutines.launch

/**
 * Used as the OpenDocument filter, so the picker offers any image type.
 */
internal val imageMimeTypes = arrayOf("image/*")

@Composable
internal fun JarnAppDisplayAsk(
    packageName: String,
    commands: ItemHolder,
    onDismiss: () -> Unit
) {
    val activity = ComposeUiHelpers.findActivity(LocalContext.current)
    // The chosen display is saved before commands run, and the sheet is dismissed even when no
    // activity was found and nothing runs.
    displayChoiceSheet(onDismiss) { display ->
        commands.setChoice(packageName, display)
        activity?.let(commands::invoke)
        onDismiss()
    }
}

@Composable
internal fun JarnAppOptionsFlow(
    viewModel: AppActions,
    target: JarnAppOptionsTarget,
    collections: List<String?>,
    onShowNoteList: () -> Unit,
    onDismiss: () -> Unit,
    onRequestTextInput: () -> Unit = {}
) {
    val packageName = target.packageName
    // Keyed on packageName, so a new target starts again at MenuPage while the same target keeps
    // its page across recompositions.
    val state = androidx.compose.runtime.remember(packageName) { mutableStateOf<OptionsPage>(MenuPage) }
    // Set true only when returning from the details page and cleared when leaving for the icon or
    // details pages; the menu receives it as its last argument.
    val copyConfirm = androidx.compose.runtime.remember(packageName) { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val contextActivity = LocalContext.current
    // findActivity may yield null; every use below goes through ?.let, so the view model is not
    // invoked in that case.
    val activity = androidx.compose.runtime.remember(contextActivity) { ComposeUiHelpers.findActivity(contextActivity) }
    val backToMenu = remember(state) { { state.value = MenuPage } }
    val openIconPage = remember(state) { { state.value = IconPage } }
    // A null uri means the picker was cancelled and leaves the page unchanged; otherwise the menu
    // shows at once and the icon is stored afterwards.
    val launchImagePicker = rememberJarnImagePicker(remember(coroutineScope, viewModel, packageName, state) {
        { uri: Uri? ->
            if (uri != null) {
                state.value = MenuPage
                coroutineScope.launch { viewModel.setCustomIcon(packageName, uri) }
            }
        }
    })
    when (val fs = state.value) {
        MenuPage ->
            JarnAppOptionsMenu(
                viewModel,
                target,
                collections,
                { _ ->
                    viewModel.toggleCopyConfirm(packageName)
                    // Dismisses whether or not an activity was available to invoke.
                    activity?.let(viewModel::invoke)
                    onDismiss()
                },
                {
                    viewModel.quickDelete(packageName)
                    activity?.let(viewModel::invoke)
                    onDismiss()
                },
                {
                    copyConfirm.value = false
                    openIconPage()
                },
                {
                    copyConfirm.value = false
                    state.value = DetailsPage
                },
                { state.value = RenamePage },
                onRequestTextInput,
                onShowNoteList,
                copyConfirm.value
            )
        DetailsPage -> AppDetailsScreen(
            packageName,
            {
                copyConfirm.value = true
                backToMenu()
            },
            null
        )
        RenamePage -> {
            val label = stringResource(R.string.calvivio_folder_app_name_label)
            // Initial text is the saved custom label, falling back to the target's own label.
            keyboardSheet(
                label,
                { name ->
                    viewModel.setCustomLabel(packageName, name)
                    backToMenu()
                },
                backToMenu,
                viewModel.appSettings(packageName).customLabel ?: target.label
            )
        }
        IconPage -> {
            val openIconPackPage = remember(state) { { state.value = IconPackPage } }
            val openIconPackForAllPage = remember(state) { { state.value = IconPackForAllPage } }
            // Clearing runs asynchronously, but the menu returns immediately rather than after the
            // clear finishes.
            val resetIconListener = remember(coroutineScope, viewModel, packageName, backToMenu) {
                {
                    coroutineScope.launch { viewModel.clearCustomIcon(packageName) }
                    backToMenu()
                }
            }
            JarnAppIconOptions(
                viewModel,
                target,
                launchImagePicker,
                openIconPackPage,
                openIconPackForAllPage,
                resetIconListener,
                backToMenu
            )
        }
        // The false flag gives the per-app list: picking a pack opens its icons, and back goes to
        // the icon page.
        IconPackPage -> iconPackListSheet(
            viewModel,
            false,
            { iconPack -> state.value = IconPackIconsPage(iconPack) },
            openIconPage
        )
        // With true, the picked pack is applied to all apps and the flow returns to the icon page,
        // not the menu.
        IconPackForAllPage -> iconPackListSheet(
            viewModel,
            true,
            { iconPack ->
                coroutineScope.launch { viewModel.applyIconPackToAll(iconPack) }
                openIconPage()
            },
            openIconPage
        )
        is IconPackIconsPage -> iconPackIconsSheet(
            viewModel,
            fs.iconPack,
            { iconName ->
                coroutineScope.launch { viewModel.selectIconFromPack(packageName, fs.iconPack, iconName) }
                // After an icon is chosen the flow returns to the menu; back returns to the pack
                // list for the same pack.
                state.value = MenuPage
            },
            { state.value = IconPackPage }
        )
    }
}

@Composable
internal fun PublishAppsSpotlight(sections: AppSections, packageName: String?) {
    // Pinned entries win over the full list, so a package in both uses the pinned label and icon;
    // a null package or no match yields EmptyLibraryItem.
    val spotlightItem = remember(sections, packageName) {
        val found = packageName?.let { target ->
            sections.pinned.firstOrNull { it.packageName == target }
                ?: sections.all.firstOrNull { it.packageName == target }
        }
        found?.let {
            AppEntry(
                packageName = it.packageName,
                label = it.label,
                icon = it.icon,
                iconPath = it.iconPath,
                iconVersion = it.iconVersion
            )
        } ?: EmptyLibraryItem
    }
    PublishDeckFocus(PopupOwner.Apps, spotlightItem)
}

// Lowercases the value and drops underscores, dashes and whitespace.
internal fun normalizeKey(value: String): String =
    value.lowercase().filter { it != '_' && it != '-' && !it.isWhitespace() }

@Composable
internal fun rememberJarnAppsCommands(viewModel: AppRepository): ItemHolder {
    val activity = LocalActivity.current
    // The launch lambda captures the current activity, so a new holder is built when the activity
    // or view model changes.
    return androidx.compose.runtime.remember(viewModel, activity) {
        ItemHolder({ packageName -> viewModel.launchApp(activity, packageName) }, viewModel)
    }
}

@Composable
internal fun rememberJarnImagePicker(onResult: (Uri?) -> Unit): () -> Unit {
    // The wrapper is rebuilt whenever onResult changes identity, so the latest callback receives
    // the result.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        remember(onResult) { { uri: Uri? -> onResult(uri) } }
    )
    return remember(launcher) { { launcher.launch(imageMimeTypes) } }
}

/**
 * True only when asking on launch is enabled and a second display is present.
 */
internal fun BelneRiaOptions.isActive(): Boolean = askOnLaunch && hasSecondDisplay
