@file:JvmName("FirstRunSteps2")

/*
 * Draws the body of each first-run step. It dispatches on the step's ordinal to a dedicated
 * composable for the library, device, media, look and controller steps, to the two closing steps,
 * or to a shared button-lesson layout. The library, media and look steps look up helpers through
 * the Android context and collect their flows as Compose state, so each step redraws when setup
 * status, the detected art source or the chosen look changes. The media step also rescans
 * installed sources whenever the screen resumes, using a counter that a lifecycle observer bumps.
 * Actions that leave the flow, such as opening art settings, go through the FirstRunController
 * passed in, while the file-access prompt starts system settings activities directly.
 */
package firstrun

import firstrun.JarnFirstRunPathKind as FirstRunPath
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.bridge.AppHelpers
import app.device.ScreenDetector
import app.editor.ButtonStyle
import app.editor.DrawerState
import app.editor.JarnSurface
import app.editor.JarnText
import app.editor.JarnButton
import app.editor.JarnKeyCap
import app.editor.navigateRow
import app.hints.deckTipStep
import app.input.CompanionMode as JarnScreen
import app.input.LocalJarnScreen
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.ThemeLook
import app.ixtelor.theme.ThemeLooks
import app.launcher.JarnHelpers
import app.launcher2.GameRecord
import app.library.GameRepository
import app.library.LibraryScreenHelpers
import app.library5.LibraryFeed
import app.library5.LoadingState
import app.library5.resolveSetupState
import app.media.ArtworkType
import app.belneria.ActivityLocal
import app.settings2.JarnLookPicker
import app.settings2.sourceLabelRes
import brirevan.helpers.HomeUtils
import brian.home.R
import svg.StepSpec

/** The per-step bodies of the first-run flow and the controls they share. */
@Composable
fun firstRunStepContent(
    step: FirstRunStep,
    progress: FirstRunProgress,
    multiTab: Boolean,
    controller: FirstRunController,
) {
    // Steps 6–11 are the button lessons; 12 and 13 close the flow.
    when (step.ordinal) {
        // Ordinal 0 is the welcome heading, and its body switches to the single-carousel wording
        // when multiTab is false.
        0 -> FirstRunHeading(
            R.string.calvivio_first_run_welcome_title,
            if (multiTab) R.string.calvivio_first_run_welcome_body else R.string.calvivio_first_run_welcome_body_single,
        )
        1 -> libraryStep()
        2 -> deviceStep()
        3 -> mediaStep(controller)
        4 -> lookStep()
        5 -> controllerStep(controller)
        // minimalPath is true for every path other than FirstRunPath.Full, and that flag makes
        // doneStep end with the switch-back note.
        12 -> doneStep(multiTab, progress.path != FirstRunPath.Full)
        13 -> FirstRunReadyStep(multiTab, controller)
        else -> lesson(step, progress, multiTab)
    }
}

/** One button lesson: heading, the keys involved, an optional hold note and
 *  a confirmation once the user has pressed them. */
@Composable
fun lesson(
    step: FirstRunStep,
    progress: FirstRunProgress,
    multiTab: Boolean,
) {
    // The ordinal picks the spec, and any lesson ordinal without its own branch, such as 6, falls
    // to the else branch. Each StepSpec holds the title, body, optional hold note and the keys to
    // draw, in that order.
    val spec = when (step.ordinal) {
        7 -> StepSpec(
            R.string.calvivio_first_run_b_title,
            R.string.calvivio_first_run_b_body,
            null,
            listOf(DrawerState.B),
        )
        8 -> StepSpec(
            R.string.calvivio_first_run_options_title,
            if (multiTab) R.string.calvivio_first_run_options_body else R.string.calvivio_first_run_options_body_single,
            null,
            listOf(DrawerState.Select),
        )
        // This is the only spec with a hold note, so it is the only lesson that shows the note
        // below its keys.
        9 -> StepSpec(
            R.string.calvivio_first_run_switch_title,
            R.string.calvivio_first_run_switch_body,
            R.string.calvivio_first_run_switch_hold,
            listOf(DrawerState.X),
        )
        10 -> StepSpec(
            R.string.calvivio_first_run_tabs_title,
            if (multiTab) R.string.calvivio_first_run_tabs_body else R.string.calvivio_first_run_tabs_body_single,
            null,
            listOf(DrawerState.L1, DrawerState.R1),
        )
        11 -> StepSpec(
            R.string.calvivio_first_run_other_tabs_title,
            R.string.calvivio_first_run_other_tabs_body,
            null,
            listOf(DrawerState.L2, DrawerState.R2),
        )
        else -> StepSpec(
            R.string.calvivio_first_run_a_title,
            R.string.calvivio_first_run_a_body,
            null,
            listOf(DrawerState.A),
        )
    }
    FirstRunHeading(spec.titleRes, spec.bodyRes)
    keys(spec.keys)
    // holdRes is null in every other spec, so note is skipped for them.
    spec.holdRes?.let { note(it) }
    // Only the lesson picked for a Deck screen echoes the pressed keys.
    if (step == deckTipStep(ScreenDetector.detect(), JarnScreen.Deck)) {
        // The echo reads progress.lastPressed, so it redraws whenever the progress passed in
        // changes.
        deckPressEcho(progress.lastPressed)
    }
    // The accent-coloured confirmation appears only once progress.completed is true, and it is
    // held to one line.
    if (progress.completed) {
        JarnText(
            text = stringResource(R.string.calvivio_first_run_nice),
            style = JarnTheme.type.label,
            color = JarnTheme.colors.accent,
            maxLines = 1,
        )
    }
}

/**
 * Lessons, the library step and the file-access prompt all use this for a secondary line beneath
 * their main text.
 */
@Composable
fun note(labelRes: Int) {
    // The smallest text in the app, drawn faintly.
    JarnText(
        text = stringResource(labelRes),
        style = JarnTheme.type.caption,
        color = JarnTheme.colors.muted,
    )
}

/** A gesture explained with the buttons themselves, as one focusable row. */
@Composable
fun cheatRow(
    items: List<DrawerState>,
    labelRes: Int,
) {
    // The same interaction source feeds both the focus decoration and focusable, so the highlight
    // tracks this row's own focus. remember keeps the source stable across recompositions.
    val routes = remember { MutableInteractionSource() }
    val interactiveModifier: Modifier = Modifier.fillMaxWidth()
    // Despite its name, shape is the full-width modifier with the focus decoration and the focus
    // corner radius applied.
    val shape = LibraryScreenHelpers.focusModifierWithDefaults(interactiveModifier, JarnHelpers.getRadius().focus, routes)

    Row(
        modifier = shape.focusable(interactionSource = routes).padding(JarnHelpers.getSpace().padding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(JarnHelpers.getSpace().gap),
    ) {
        items.forEach { item -> JarnKeyCap(item) }
        JarnText(
            text = stringResource(labelRes),
            style = JarnTheme.type.body,
            color = JarnTheme.colors.text,
        )
    }
}

@Composable
fun libraryStep() {
    val context = LocalContext.current

    // The setup lookup is keyed on context, so it runs once per context rather than on every
    // recomposition. It may return null.
    val setup = remember(context) {
        AppHelpers.getLibrarySetup(context)
    }

    // When there is no setup, the safe calls leave connection null, and resolveSetupState then
    // works from the library alone.
    val connection = setup?.status?.collectAsState()?.value
    val library = LibraryFeed.current().library

    val resolved = resolveSetupState(connection, library)
    val buckets = library.systems

    // The order of the branches matters. An existing library wins over any setup problem, then a
    // resolved setup state, then the loading message, and finally the later message. For example,
    // systems holding 10, 4 and 0 games give existingLibrary(3, 14) even when resolved is
    // non-null.
    when {
        buckets.isNotEmpty() -> existingLibrary(buckets.size, buckets.sumOf { bucket -> bucket.gameCount })
        resolved != null -> {
            JarnText(
                stringResource(resolved.titleRes),
                style = JarnHelpers.getType().title,
                color = JarnHelpers.getColors().text,
                maxLines = 2,
            )
            // A folder name, when the resolved state has one, becomes the format argument;
            // otherwise the message is used without arguments.
            val body =
                resolved.folderName?.let { folder ->
                    stringResource(resolved.messageRes, folder)
                } ?: stringResource(resolved.messageRes)
            JarnText(body, style = JarnHelpers.getType().body, color = JarnHelpers.getColors().muted)
            note(R.string.calvivio_first_run_library_why)
            folderButton(resolved.actionRes)
        }
        library.status is LoadingState -> FirstRunHeading(R.string.calvivio_first_run_library_title, R.string.calvivio_first_run_library_loading)
        else -> FirstRunHeading(R.string.calvivio_first_run_library_title, R.string.calvivio_first_run_library_later)
    }
}

/** Where the art comes from, read live from what is installed. */
@Composable
fun mediaStep(controller: FirstRunController) {
    val context = LocalContext.current
    // As with the other lookups, this is keyed on context. A null repository ends the step after
    // the none heading, before any flows are collected.
    val repository = remember(context) {
        AppHelpers.getLibraryData(context)
    }
    if (repository == null) {
        FirstRunHeading(R.string.calvivio_first_run_media_title, R.string.calvivio_first_run_media_none)
        return
    }
    // The classification redraws the result card and decides whether the file-access button is
    // offered.
    val result = rememberFirstRunMedia(repository)
    FirstRunHeading(R.string.calvivio_first_run_media_title, R.string.calvivio_first_run_media_intro)
    mediaResult(result)
    // File access is only asked for when no source was found.
    if (result == ContentSlots && !Environment.isExternalStorageManager()) {
        fileAccessButton()
    }
    // Once a repository exists, this settings row is always shown, whatever the classification,
    // and its click goes to the controller.
    navigateRow(
        label = stringResource(R.string.calvivio_first_run_media_open),
        onClick = controller::openArtSettings,
        modifier = Modifier.fillMaxWidth(),
        subtitle = stringResource(R.string.calvivio_first_run_media_open_hint),
    )
}

@Composable
fun fileAccessButton() {
    note(R.string.calvivio_first_run_media_access_why)
    JarnButton(
        text = stringResource(R.string.calvivio_first_run_media_access),
        onClick = rememberFileAccessOpener(),
        style = ButtonStyle.Secondary,
    )
}

/** Opens the all-files access page for this app, falling back to the
 *  general page when the per-app one is missing. */
@Composable
fun rememberFileAccessOpener(): () -> Unit {
    val activity = ActivityLocal.current
    // The lambda is remembered against the activity, so callers get the same object until the
    // activity changes.
    return remember(activity) {
        {
            try {
                // The package URI points the per-app settings page at this app's own entry.
                activity.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.fromParts("package", activity.packageName, null),
                    ),
                )
            } catch (e: ActivityNotFoundException) {
                // The general page is opened without a package URI, so it lists every app that can
                // request all-files access.
                activity.startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
            }
        }
    }
}

/** Classifies the media situation: a detected source, the configured source
 *  installed, another installed source, none, or still checking. */
@Composable
fun rememberFirstRunMedia(repository: GameRepository): AudioSourceContent {
    val context = LocalContext.current
    val store = remember(context) {
        AppHelpers.getArtDetector(context)
    }
    val lifecycle = LocalLifecycleOwner.current
    // Returning to the screen earns a re-read: the installed set changes off-screen.
    val tick = remember { androidx.compose.runtime.mutableIntStateOf(0) }
    // The effect is keyed on lifecycle and store. When either changes, onDispose removes the old
    // observer before a new one is added, so only one observer is attached per composition.
    androidx.compose.runtime.DisposableEffect(lifecycle, store) {
        val observer = androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) tick.intValue++
        }
        lifecycle.lifecycle.addObserver(observer)
        onDispose { lifecycle.lifecycle.removeObserver(observer) }
    }
    // source is null when there is no detector or nothing has been detected; a non-null value
    // decides the classification below on its own.
    val source = store?.sourceFlow?.collectAsState()?.value
    val configured by repository.sortFlow.collectAsState()
    val revision by repository.revisionFlow.collectAsState()
    // The scan restarts whenever the repository revision, the detected source or the resume
    // counter changes, and the value is null until the first scan finishes.
    val installed = produceState<List<GameRecord>?>(null, revision, source, tick.intValue) {
        value = repository.scanSources()
    }.value

    // The cases are checked in order. A detected source wins, and its flag is true only for EsDe
    // when an installed RetroHrai record exists. After a scan, the configured source is used if it
    // is installed, else the first installed record's source, else ContentSlots. Before any scan,
    // the result is ChipFilter. For example, a configured EsDe with only RetroHrai installed gives
    // ElsewhereResult(RetroHrai).
    return when {
        source != null -> DetectedResult(
            source,
            source == ArtworkType.EsDe &&
                (installed ?: emptyList()).any { record -> record.source == ArtworkType.RetroHrai && record.installed },
        )
        installed != null -> when {
            installed.any { record -> record.source == configured && record.installed } -> InUseResult(configured)
            else -> installed.firstOrNull { record -> record.installed }?.let { ElsewhereResult(it.source) } ?: ContentSlots
        }
        else -> ChipFilter
    }
}

@Composable
fun sourceName(specMap: ArtworkType): String =
    stringResource(sourceLabelRes(specMap))

@Composable
fun mediaResult(byAspect: AudioSourceContent) {
    JarnSurface(Modifier.fillMaxWidth()) {
        // Only the three result types that carry a source name one. ContentSlots, ChipFilter and
        // any other case fall through to the none text.
        val source = when (byAspect) {
            is DetectedResult -> byAspect.source
            is InUseResult -> byAspect.source
            is ElsewhereResult -> byAspect.source
            else -> null
        }
        JarnText(
            text = source?.let { sourceName(it) } ?: stringResource(R.string.calvivio_first_run_media_result_none),
            style = JarnTheme.type.body,
            color = JarnTheme.colors.text,
        )
    }
}

@Composable
fun lookStep() {
    val context = LocalContext.current
    val store = remember(context) {
        HomeUtils.getJarnLookStore(context)
    }
    FirstRunHeading(R.string.calvivio_first_run_look_title, R.string.calvivio_first_run_look_body)
    if (store == null) {
        // Without a look store there is nothing a picker could persist.
        return
    }
    // The look name is collected as state, so the picker's selection redraws whenever the store's
    // look state changes. Names are turned into looks through ThemeLooks.findLook.
    val name by store.lookStateOwner.collectAsState()
    val look = ThemeLooks.findLook(name)

    // The onSelect lambda is remembered per store, so the picker does not get a new callback on
    // every recomposition.
    JarnLookPicker(
        selected = look,
        onSelect = remember(store) { { picked: ThemeLook -> store.setLook(picked) } },
    )
}

@Composable
fun folderButton(labelRes: Int) {
    val action = HomeUtils.rememberJarnGamesFolderAction(LocalJarnScreen.current)

    val hasEsde = HomeUtils.rememberJarnHasEsde()
    // looksRight is true only when the EsDe check returns exactly true, and a null result counts
    // as false.
    val looksRight = hasEsde == true
    val command = remember<() -> Unit> { {} }
    // When looksRight is true, both the label and the action come from the games-folder action.
    // Otherwise the caller's label is shown with the remembered command lambda.
    JarnButton(
        label = if (looksRight) HomeUtils.resolveLabel(action) else stringResource(labelRes),
        action = if (looksRight) action.onClick else command,
        style = ButtonStyle.Secondary,
    )
}

@Composable
fun existingLibrary(
    buckets: Int,
    games: Int,
) {
    JarnText(
        text = stringResource(R.string.calvivio_first_run_existing_title),
        style = JarnHelpers.getType().title,
        color = JarnHelpers.getColors().text,
        maxLines = 2,
    )
    // Each count is made plural on its own, and the two phrases fill one format string, as in 3
    // systems and 14 games.
    JarnText(
        text = stringResource(
            R.string.calvivio_first_run_existing_counts,
            pluralStringResource(R.plurals.calvivio_first_run_existing_systems, buckets, buckets),
            pluralStringResource(R.plurals.calvivio_first_run_existing_games, games, games),
        ),
        style = JarnHelpers.getType().label,
        color = JarnHelpers.getColors().text,
    )
    JarnText(
        text = stringResource(R.string.calvivio_first_run_existing_body),
        style = JarnHelpers.getType().body,
        color = JarnHelpers.getColors().muted,
    )
}

@Composable
fun doneStep(
    multiTab: Boolean,
    minimalPath: Boolean,
) {
    // The closing summary shows the same heading and body on every path; only the rows below vary.
    FirstRunHeading(R.string.calvivio_first_run_done_title, R.string.calvivio_first_run_done_body)
    // One glance at everything the lessons taught. Lines that have nothing
    // to point at on a single-carousel setup are left out.
    cheatRow(listOf(DrawerState.A), R.string.calvivio_first_run_cheat_a)
    cheatRow(listOf(DrawerState.B), R.string.calvivio_first_run_cheat_b)
    cheatRow(listOf(DrawerState.Select), R.string.calvivio_hint_context)
    cheatRow(listOf(DrawerState.Y), R.string.calvivio_hint_search)
    cheatRow(listOf(DrawerState.Start), R.string.calvivio_route_settings)
    // The switch and tabs rows appear in both setups and only change their wording, while the
    // extra tabs row is added only when there are multiple tabs.
    cheatRow(
        listOf(DrawerState.X),
        if (multiTab) {
            R.string.calvivio_first_run_cheat_switch
        } else {
            R.string.calvivio_first_run_cheat_switch_single
        },
    )
    cheatRow(
        listOf(DrawerState.L1, DrawerState.R1),
        if (multiTab) {
            R.string.calvivio_first_run_cheat_tabs
        } else {
            R.string.calvivio_first_run_cheat_tabs_single
        },
    )
    if (multiTab) {
        cheatRow(listOf(DrawerState.L2, DrawerState.R2), R.string.calvivio_first_run_cheat_other_tabs)
    }
    // Only paths shorter than the full one end with the switch-back note.
    if (minimalPath) {
        FirstRunSwitchBackNote()
    }
}
