/*
 * Acts as a one-argument function whose behavior is chosen by caseIndex. invoke casts the bound
 * receiver and the argument p1 to the types that case expects, then does one of several things:
 * merges saved display settings into the current settings state, checks whether a file or content
 * URI string may be read, forwards tile clicks or loads to a ShelfViewState, looks up a library
 * system by id, drives launch-state navigation, or records layout coordinates. The casts do not
 * depend on caseIndex, so a receiver or argument of the wrong type for the case throws
 * ClassCastException. Cases that produce no value reach the final return Unit.
 */
package config

import android.net.Uri
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.positionInRoot
import app.cue.PulseLookup
import app.dispatch.attachHost
import app.game.flow.CompanionMode
import app.game.flow.LaunchState
import app.library5.GameListNavigator
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.LibrarySystem
import app.library5.ShelfViewState
import app.library5.StatePair
import app.library5.StateHolder5
import app.lookup.SettingsKinds
import app.options.isActive
import app.parse.SettingParsers
import app.settings3.SettingsState
import app.transition.TransitionLookup
import app.ui.DispatchAdapter
import java.io.File
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Extends FunctionReferenceImpl, so an instance also carries the arity, receiver, name and
 * signature passed here, while caseIndex picks the branch invoke runs.
 */
internal class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    type: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, type, name, signature, flags), (Any?) -> Any? {
    /**
     * Branches that end in a return hand back a computed value, and all other branches fall
     * through to return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Overlays a saved JarnDisplayConfig on the current SettingsState field by field: a
            // non-null saved value wins, and a null or unparsable one keeps the current value. For
            // example, saved.hintsVisible = null with current.hintsVisible = true yields true.
            0 -> {
                val current = p1 as SettingsState
                val saved = receiver as JarnDisplayConfig

                val sys = saved.systemTileScale ?: current.systemTileScale
                val game = saved.gameTileScale ?: current.gameTileScale
                val hints = saved.hintsVisible ?: current.hintsVisible
                val haptics = saved.buttonHaptics ?: current.buttonHaptics
                // The name lookup receives saved.tapControl directly, and a null result falls back
                // to the current tap control.
                val tap = SettingsKinds.findKindByName(saved.tapControl) ?: current.tapControl
                val names = saved.appNamesVisible ?: current.appNamesVisible
                val undo = saved.undoCountdownVisible ?: current.undoCountdownVisible
                val switchCue =
                    saved.switchCue?.let { PulseLookup.findPulseByName(it) } ?: current.switchCue
                val systemView =
                    saved.systemView?.let { SettingParsers.parseStyle(it) } ?: current.systemView
                val gameView = saved.gameView?.let { SettingParsers.parseStyle(it) } ?: current.gameView
                val transition =
                    saved.pageTransition?.let { TransitionLookup.findByValue(it) } ?: current.pageTransition

                val sysNames = saved.systemNamesVisible ?: current.systemNamesVisible
                val randVis = saved.randomVisible ?: current.randomVisible
                val lastVis = saved.lastPlayedVisible ?: current.lastPlayedVisible
                val logoVis = saved.systemLogoVisible ?: current.systemLogoVisible
                val countVis = saved.gameCountVisible ?: current.gameCountVisible
                val lastText = saved.lastPlayedTextVisible ?: current.lastPlayedTextVisible
                val tileApps = saved.gameRowVisible ?: current.gameRowVisible
                val sysBg = saved.systemBackgroundVisible ?: current.systemBackgroundVisible
                val avIdleArt = saved.playingScreenVisible ?: current.playingScreenVisible
                val dim =
                    SettingParsers.parseSort(saved.playingDim) ?: current.playingDim
                val blackout = saved.playingScreenOff ?: current.playingScreenOff
                val videoPreviews = saved.videoPreviews ?: current.videoPreviews
                val videoSound = saved.videoPreviewSound ?: current.videoPreviewSound
                val videoFit =
                    SettingParsers.parseScope(saved.videoFit) ?: current.videoFit
                val pauseOnSave =
                    saved.pauseOnBatterySaver ?: current.pauseOnBatterySaver
                val restoredFocus =
                    SettingParsers.parseLevel(saved.tabFocus) ?: current.tabFocus
                val systemTabDuplicates =
                    saved.librarySectionOrder ?: current.librarySectionOrder
                val dockedEntries = saved.deckTabOrder ?: current.deckTabOrder
                val stickMute = saved.stickMute ?: current.stickMute
                val coverGlow =
                    SettingParsers.parseFilter(saved.coverGlow) ?: current.coverGlow
                val autoResume =
                    SettingsKinds.findTypeByName(saved.continuePlaying) ?: current.continuePlaying
                // toSet turns the saved collection into a set, so repeated entries collapse to
                // one.
                val systemCounts =
                    saved.systemFocusBorderOff?.toSet() ?: current.systemFocusBorderOff
                val libraryChrome =
                    saved.gameFocusBorderOff?.toSet() ?: current.gameFocusBorderOff
                val showSpotlight = saved.spotlightVisible ?: current.spotlightVisible
                val spotlightPreview =
                    SettingsKinds.findModeByName(saved.spotlightPreview) ?: current.spotlightPreview
                val spotlightArtFromVideo = saved.spotlightArtView ?: current.spotlightArtView
                val idleDrift = saved.idleMotion ?: current.idleMotion
                val inspector = saved.layoutCompanion ?: current.layoutCompanion
                val trackCount =
                    saved.collectionsInSystems ?: current.collectionsInSystems
                // The arguments are positional, so their order must match the order of create's
                // parameters. Swapping two Booleans would still compile but would store each value
                // in the wrong setting.
                return SettingsState.create(
                    sys, game, hints, haptics, tap,
                    names, undo,
                    switchCue, systemView, gameView,
                    transition, sysNames, randVis,
                    lastVis, logoVis, countVis,
                    lastText, tileApps, sysBg,
                    avIdleArt, dim, blackout, videoPreviews,
                    videoSound, videoFit, pauseOnSave,
                    restoredFocus, systemTabDuplicates, dockedEntries,
                    stickMute, coverGlow, autoResume,
                    systemCounts, libraryChrome,
                    showSpotlight, spotlightPreview, spotlightArtFromVideo,
                    idleDrift, inspector, trackCount
                )
            }

            1 -> {
                // toInt truncates any Number, so 2.9 becomes 2 before it is passed to providerOf2.
                val value = (p1 as Number).toInt()
                return (receiver as ThemeSettingsSync)
                    .providerOf2(value)
            }

            2 -> {
                // Same conversion and delegation as case 1.
                val value = (p1 as Number).toInt()
                return (receiver as ThemeSettingsSync)
                    .providerOf2(value)
            }

            3 -> {
                val value = p1 as String
                val context = (receiver as ThemeSettingsSync).context
                // Accepts only regular files under filesDir and content URIs with a persisted read grant.
                return runCatching {
                    when {
                        value.startsWith("file://") -> {
                            // canonicalFile resolves ".." segments and symbolic links, so a path
                            // that only looks as if it sits under filesDir is compared at its real
                            // location.
                            val file = File(value.removePrefix("file://")).canonicalFile
                            // The trailing separator stops a sibling folder from passing the
                            // prefix test: with filesDir "/data/app/files", the path
                            // "/data/app/files2/a" does not start with "/data/app/files/".
                            val root = context.filesDir.canonicalPath + File.separator
                            file.path.startsWith(root) && file.isFile
                        }
                        value.startsWith("content://") -> {
                            // The parsed URI must equal a persisted grant's URI exactly and that
                            // grant must allow reads. Being nested under a granted URI is not
                            // enough.
                            val uri = Uri.parse(value)
                            context.contentResolver.persistedUriPermissions.any {
                                it.uri == uri && it.isReadPermission
                            }
                        }
                        else -> false
                    }
                }.getOrDefault(false)
            }

            4 -> {
                // Cases 4, 7, 8, 12, 14, 15 and 16 all forward the game to clickTile on the bound
                // shelf view state.
                val item = p1 as LibraryGame
                (receiver as ShelfViewState).clickTile(item)
            }

            5 -> {
                val id = p1 as String
                // An id missing from the map yields null rather than throwing.
                return (receiver as Map<String, LibrarySystem>)[id]
            }

            6 -> {
                val id = p1 as String
                val vm = receiver as StateHolder5
                val lane = vm.lane
                // With no lane present, the call does nothing.
                if (lane != null) {
                    val focus = lane.callback.positions.positionOf(id)
                    // An id whose position is active only becomes the visible state. Any other id
                    // is handed to the lane's onOpen callback instead.
                    if (isActive(focus)) {
                        vm.visibleState.value = id
                    } else {
                        lane.onOpen.invoke(id)
                    }
                }
            }

            7 -> {
                val item = p1 as LibraryGame
                (receiver as ShelfViewState).clickTile(item)
            }

            8 -> {
                val item = p1 as LibraryGame
                (receiver as ShelfViewState).clickTile(item)
            }

            9 -> {
                // Cases 9, 10, 11 and 13 all pass the id to load on the bound shelf view state.
                val id = p1 as String
                (receiver as ShelfViewState).load(id)
            }

            10 -> {
                val id = p1 as String
                (receiver as ShelfViewState).load(id)
            }

            11 -> {
                val id = p1 as String
                (receiver as ShelfViewState).load(id)
            }

            12 -> {
                val item = p1 as LibraryGame
                (receiver as ShelfViewState).clickTile(item)
            }

            13 -> {
                val id = p1 as String
                (receiver as ShelfViewState).load(id)
            }

            14 -> {
                val item = p1 as LibraryGame
                (receiver as ShelfViewState).clickTile(item)
            }

            15 -> {
                val item = p1 as LibraryGame
                (receiver as ShelfViewState).clickTile(item)
            }

            16 -> {
                val item = p1 as LibraryGame
                (receiver as ShelfViewState).clickTile(item)
            }

            17 -> {
                val item = p1 as LibraryGame
                val navigator = receiver as GameListNavigator
                // Tapping the game that is already the current path while the mode is not Actions
                // clears the selection and switches to Actions. Any other tap leaves the launch
                // state alone.
                if (LaunchState.currentPath == item.id &&
                    LaunchState.mode.value != CompanionMode.Actions
                ) {
                    LaunchState.clearSelection()
                    LaunchState.mode.value = CompanionMode.Actions
                }
                // pendingItem is assigned before the view model handles the click.
                navigator.pendingItem = item
                navigator.viewModel.clickTile(item)
            }

            18 -> {
                val item = p1 as LibraryGame
                val navigator = receiver as GameListNavigator
                // The steps run in order: select the game, show the actions, enable the screen,
                // reapply its current focus after resolve, and attach the host.
                navigator.selectItem(item)
                LaunchState.showActions()
                navigator.screen.enabled = true
                val focusState = navigator.screen.currentFocus()
                navigator.screen.applyFocus(focusState.resolve())
                // The host is cast to DispatchAdapter, so any other host type throws
                // ClassCastException here.
                navigator.screen.attachHost(navigator.screen.host as DispatchAdapter)
            }

            else -> {
                // Every caseIndex not listed above, including negative values, lands here. It
                // stores the node's position in the root as the title state and the root's size as
                // the visible state.
                val coordinates = p1 as LayoutCoordinates
                val vm = receiver as StatePair
                vm.titleState.value = coordinates.positionInRoot()
                vm.visibleState.value = coordinates.findRootCoordinates().size
            }
        }
        // Reached only by branches that do not return their own value.
        return Unit
    }

}
