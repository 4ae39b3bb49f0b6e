/*
 * Draws three Compose bodies from one function object: a step-by-step setup wizard, an app options
 * menu, and a canvas add menu with its sheet host. The constructor's kind picks the body, and the
 * twelve untyped fields carry the values that body reads. The caller must fill every field and
 * then invoke the object the way Compose invokes a composable lambda, passing the receiver or
 * argument, the composer and the change flags. Each body casts its fields again on every
 * composition, so a field of the wrong type fails at the cast, not at assignment.
 */
package app.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import apps.AppEntry
import apps.AppOptionsMenuContent
import apps.AppOptionsState
import apps.DocumentActions
import apps.OptionsMenuSurface
import canvas.AddMenuOverlay
import canvas.CanvasAddMenu
import canvas.CanvasDocument
import canvas.CanvasItemCallbacks
import canvas.CanvasOverlay
import canvas.CanvasPage
import canvas.CanvasSelection
import app.canvas.CanvasToolbarConfig
import canvas.CanvasViewModel
import canvas.ItemEditor
import canvas.OverlayActions
import canvas.PageActions
import app.canvas.PageKind as PageType
import canvas.SelectionActions
import canvas.ToolbarActions
import editing.EditActions
import brian.home.R
import app.canvas2.LauncherRepository
import overlay.StateActions
import paging.IndexActions
import sheets.CanvasSheetHost
import state.StateSetters
import app.prefs.SetupStep

/**
 * Implements Function3 so one instance can stand in for a composable lambda taking one parameter.
 * The kind given at construction is fixed and chooses the body in invoke.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(val kind : Int) : Function3<Any?, Composer, Int, Unit> {
    // Captured values; what each one holds depends on [kind].
    var first : Any? = null; var second : Any? = null; var third : Function<*>? = null; var fourth : Function<*>? = null
    /**
     * Every kind reads all twelve fields. A null in any field cast to a non-null type throws
     * during composition. The only nullable read is sixth in kind 2, the current page.
     */
    var fifth : Any? = null; var sixth : Any? = null; var seventh : Any? = null; var eighth : Any? = null
    var ninth : Any? = null; var tenth : Any? = null; var eleventh : Any? = null; var twelfth : Any? = null

    /**
     * Kind 0. The sixth field holds the current SetupStep, and the other eleven hold click
     * actions. The step picks the header title, the capped content box and the button row, so a
     * new step type needs a branch in each of the three whens below.
     */
    private val setupWizardBody : @Composable ColumnScope.() -> Unit = {
        val step = sixth as SetupStep; val nextAction = first as () -> Unit; val grantAction = second as () -> Unit
        val backAction = third as () -> Unit; val useDefaultAction = fourth as () -> Unit; val selectFolderAction = fifth as () -> Unit
        val skipAction = seventh as () -> Unit; val createScriptsAction = eighth as () -> Unit; val useDefaultMediaAction = ninth as () -> Unit
        val selectMediaAction = tenth as () -> Unit; val reselectAction = eleventh as () -> Unit; val continueAction = twelfth as () -> Unit
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp).padding(bottom = 24.dp)) {
            // The title takes all width left over by weight(1f), which keeps the 48 dp close
            // button pinned to the right edge even for long titles.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                val title = stringResource(
                    when (step) {
                        is SetupStep.Welcome            -> R.string.esde_setup_title_welcome
                        is SetupStep.Permissions        -> R.string.esde_setup_title_permissions
                        is SetupStep.PermissionsGranted -> R.string.esde_setup_title_permissions_granted
                        is SetupStep.ScriptsFolder      -> R.string.esde_setup_title_scripts_folder
                        is SetupStep.CreateScripts      -> R.string.esde_setup_title_create_scripts
                        is SetupStep.MediaFolder        -> R.string.esde_setup_title_media_folder
                        is SetupStep.EnableScripts      -> R.string.esde_setup_title_enable_scripts
                        is SetupStep.Complete           -> R.string.esde_setup_title_complete
                        is SetupStep.MediaPathError     -> R.string.esde_setup_title_warning
                    })
                Text(title, Modifier.weight(1f), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                // The close icon runs backAction, the same action stored in the third field. No
                // other button in this body uses it.
                IconButton(backAction, Modifier.size(48.dp)) {
                    Icon(painterResource(R.drawable.ic_clear), stringResource(R.string.esde_setup_close), tint = Color.White, modifier = Modifier.padding(11.dp))
                }
            }
            // This 16 dp gap and the 24 dp gap further down separate the header, the capped
            // content box and the buttons.
            androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))
            // Step content is capped at 400 dp. Anything taller scrolls within the capped box
            // itself.
            Box(Modifier.fillMaxWidth().heightIn(max = 400.dp).verticalScroll(rememberScrollState()), contentAlignment = androidx.compose.ui.Alignment.TopStart) {
                // Only MediaPathError carries data. Its scriptsPath and mediaPath are passed
                // through to the warning content, and every other step draws fixed content.
                when (step) {
                    is SetupStep.Welcome            -> welcomeContent()
                    is SetupStep.Permissions        -> requestPermissionsContent()
                    is SetupStep.PermissionsGranted -> permissionsGrantedContent()
                    is SetupStep.ScriptsFolder      -> selectScriptsFolderContent()
                    is SetupStep.CreateScripts      -> createScriptsContent()
                    is SetupStep.MediaFolder        -> selectMediaFolderContent()
                    is SetupStep.EnableScripts      -> enableScriptsContent()
                    is SetupStep.Complete           -> completeContent()
                    is SetupStep.MediaPathError     -> warningContent(step.scriptsPath, step.mediaPath)
                }
            }
            androidx.compose.foundation.layout.Spacer(Modifier.height(24.dp))
            // Single buttons fill the width. Paired buttons split the row equally through
            // weight(1f) with a 12 dp gap. In each pair the left button gets false as the last
            // argument and the right gets true, and single buttons also get true. nextAction is
            // shared by the Welcome, PermissionsGranted, EnableScripts and Complete steps.
            when (step) {
                is SetupStep.Welcome            -> setupButton(stringResource(R.string.esde_setup_start_setup), nextAction, Modifier.fillMaxWidth(), true)
                is SetupStep.Permissions        -> setupButton(stringResource(R.string.esde_setup_grant_permission), grantAction, Modifier.fillMaxWidth(), true)
                is SetupStep.PermissionsGranted -> setupButton(stringResource(R.string.esde_setup_next), nextAction, Modifier.fillMaxWidth(), true)
                is SetupStep.ScriptsFolder -> Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    setupButton(stringResource(R.string.esde_setup_use_default), useDefaultAction, Modifier.weight(1f), false)
                    setupButton(stringResource(R.string.esde_setup_select_folder), selectFolderAction, Modifier.weight(1f), true)
                }
                is SetupStep.CreateScripts -> Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    setupButton(stringResource(R.string.esde_setup_skip), skipAction, Modifier.weight(1f), false)
                    setupButton(stringResource(R.string.esde_setup_create_scripts), createScriptsAction, Modifier.weight(1f), true)
                }
                is SetupStep.MediaFolder -> Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    setupButton(stringResource(R.string.esde_setup_use_default), useDefaultMediaAction, Modifier.weight(1f), false)
                    setupButton(stringResource(R.string.esde_setup_select_folder), selectMediaAction, Modifier.weight(1f), true)
                }
                is SetupStep.EnableScripts -> setupButton(stringResource(R.string.esde_setup_scripts_done), nextAction, Modifier.fillMaxWidth(), true)
                is SetupStep.Complete      -> setupButton(stringResource(R.string.esde_setup_next), nextAction, Modifier.fillMaxWidth(), true)
                is SetupStep.MediaPathError -> Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    setupButton(stringResource(R.string.esde_setup_choose_again), reselectAction, Modifier.weight(1f), false)
                    setupButton(stringResource(R.string.esde_setup_continue_anyway), continueAction, Modifier.weight(1f), true)
                }
            }
        }
    }

    /**
     * Kind 1. On each composition this copies the twelve fields into a new AppOptionsMenuContent,
     * but not slot for slot: for example sixth goes to its second field and second to its seventh.
     * Any change to one side's layout must update this mapping. The content is wrapped by
     * rememberComposableLambda and handed to OptionsMenuSurface as its composable body.
     */
    private val appOptionsMenuBody : @Composable ColumnScope.() -> Unit = {
        val menuContent = AppOptionsMenuContent()
        menuContent.first = first as () -> Unit; menuContent.second = sixth as FocusRequester
        menuContent.third = seventh as Function1<*, *>; menuContent.fourth = eighth as MutableState<*>
        menuContent.fifth = ninth as AppEntry; menuContent.sixth = tenth as AppOptionsState
        menuContent.seventh = second as () -> Unit; menuContent.eighth = third as () -> Unit
        menuContent.ninth = fourth as () -> Unit; menuContent.tenth = eleventh as FocusRequester
        menuContent.eleventh = fifth as () -> Unit; menuContent.twelfth = twelfth as List<*>
        OptionsMenuSurface(rememberComposableLambda(-1281168377, true, menuContent) as @Composable () -> Unit)
    }

    /**
     * Kind 2, receiving the toolbar config as its argument. When the overlay state equals
     * AddMenuOverlay it draws the add menu, and it always builds the item callbacks and draws the
     * sheet host. Because the add menu sits in an if with no else, both are composed while the
     * menu is open.
     */
    private val canvasToolbarBody : @Composable (CanvasToolbarConfig) -> Unit = { config ->
        val page = sixth as CanvasPage?; val repository = first as LauncherRepository; val document = second as CanvasDocument
        val onPageEvent = third as Function2<*, *, *>; val onDocumentEvent = fourth as Function1<*, *>
        val itemEditor = fifth as ItemEditor; val viewModel = seventh as CanvasViewModel
        val overlayState = eighth as MutableState<CanvasOverlay>; val selectionState = ninth as MutableState<CanvasSelection?>
        val indexState = tenth as MutableIntState; val selectionTargetState = eleventh as MutableState<*>
        val pendingValueState = twelfth as MutableState<*>
        if (overlayState.value == AddMenuOverlay) {
            // A null page gives null here, which is not equal to Canvas, so isCanvasPage is false.
            val isCanvasPage = page?.type == PageType.Canvas
            val active = config.active
            // The keyless remembers here and below build each action once and keep it. They hold
            // the state objects themselves, so they see new values, but not a different state
            // object placed in the fields later.
            val onDismiss : () -> Unit = remember { StateActions(14).also { it.first = selectionState; it.second = overlayState } }
            // Keyed on config, so a new config rebuilds this action with the new one while the
            // overlay state stays shared.
            val onConfigAction : () -> Unit = remember(config) { ToolbarActions(5).also { it.first = config; it.second = overlayState } }
            val onPrimaryOverlayAction : () -> Unit = remember { OverlayActions(8).also { it.first = overlayState } }
            val onSecondaryOverlayAction : () -> Unit = remember { OverlayActions(9).also { it.first = overlayState } }
            CanvasAddMenu(onDismiss, onConfigAction, onPrimaryOverlayAction, onSecondaryOverlayAction, isCanvasPage, active)
        }
        val overlay = overlayState.value
        val onSelect = config.onSelect; val onEdit = config.onEdit
        val pageCallback = remember(page, onPageEvent) { PageActions(1).also { it.first = page; it.second = onPageEvent } }
        val documentCallback = remember(document, onDocumentEvent) { DocumentActions(24).also { it.first = document; it.second = onDocumentEvent } }
        val indexCallback = remember { IndexActions(3).also { it.first = indexState } }
        val selectionCallback = remember(page) {
            // Keyed only on page. The selection and target states are captured from the first
            // composition at this page.
            SelectionActions(0).also { it.second = selectionState; it.first = page; it.third = selectionTargetState }
        }
        val pendingValueSetter = remember { StateSetters(26).also { it.first = pendingValueState } }
        val editCallback = remember(page, itemEditor, viewModel) {
            // Rebuilt when the page, the editor or the view model changes.
            EditActions(24).also { it.first = page; it.second = itemEditor; it.third = viewModel }
        }
        val callbacks = CanvasItemCallbacks(0).also {
            it.first = onSelect; it.second = onEdit; it.third = pageCallback; it.fourth = documentCallback
            it.sixth = indexCallback; it.fifth = selectionCallback; it.seventh = pendingValueSetter; it.eighth = editCallback
        }
        val hasSelection = selectionState.value != null
        val overlaySetter = remember { StateSetters(25).also { it.first = overlayState } }
        CanvasSheetHost(overlay, repository, page, document, callbacks, hasSelection, overlaySetter)
    }

    /**
     * Kind 0 and 1 expect p1 to be a ColumnScope. Any other kind, not just 2, falls to the toolbar
     * body, which expects a CanvasToolbarConfig. A mismatched p1 fails at that body's cast.
     */
    override fun invoke(p1 : Any?, p2 : Composer, p3 : Int) {
        // Each body is a composable lambda; compiled, it takes the scope, the composer and the change flags.
        val body = when (kind) {
            0 -> setupWizardBody
            1 -> appOptionsMenuBody
            else -> canvasToolbarBody
        } as (Any?, Composer, Int) -> Unit
        // The composer and the change flags are passed through unchanged, so the chosen body
        // records its groups in the caller's composition.
        body(p1, p2, p3)
    }
}
