/*
 * Packs several suspend bodies into one continuation class: caseId picks the body and capture
 * supplies its input. invoke builds a fresh copy through create, so each call gets its own label,
 * then runs invokeSuspend with Unit. Each body is a small state machine. At label 0 it starts a
 * suspending call with this object as the continuation and returns COROUTINE_SUSPENDED if that
 * call suspends. On resume, invokeSuspend runs again at the next label and result carries the
 * call's value. The bodies show a tooltip, build collection and folder backups, await a frame,
 * apply a pending text selection, or read from a Context.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.text.TextRange
import app.backup.BackedUpCollection
import app.backup.BackedUpCollectionMember
import backup.CollectionWithGames
import app.backup.CollectionsBackup
import app.coroutine.SuspendLambda2
import database.LibrarySource
import app.esde2.BackedUpFolder
import app.esde2.LibraryFolderBackup
import handlers.HandlerInvocation
import helpers.BeHelpers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import selection.TextRangeAction
import app.library.SortComparator
import textinput.DefaultTextHandler
import app.systems2.TextHighlightLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Several suspend bodies sharing one class; [caseId] selects the body and [capture] holds its captured value.
 */
class MultiSuspendLambda(val caseId: Int, val capture: Any?, completion: Continuation<Any?>?) : SuspendLambda2(1, completion), Function1<Continuation<Any?>, Any?> {
    /**
     * This is the resume point of the state machine, where 0 means not yet started. Any value a
     * body does not handle throws IllegalStateException.
     */
    var label: Int = 0

    override fun invoke(p1: Continuation<Any?>): Any? {
        // A copy runs instead of this object because label lives on each instance, so the same
        // lambda can be invoked again from the start.
        return (create(p1) as MultiSuspendLambda).invokeSuspend(Unit)
    }
    override fun create(completion: Continuation<*>?): Continuation<*> {
        // The copy keeps caseId and capture, so it runs the same body, while its label starts at
        // 0.
        return MultiSuspendLambda(caseId, capture, completion as Continuation<Any?>?)
    }
    override fun invokeSuspend(result: Any?): Any? {
        when (caseId) {
            0 -> {
                val tooltipState = capture as DismissState
                val coroutineSuspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // label is set before the call starts, so a resume re-enters at label 1
                        // and just returns Unit.
                        label = 1
                        // Runs the suspending call with this lambda as its completion.
                        val outcome = (suspend {
                            suspendCancellableCoroutine<Unit> { continuation ->
                                tooltipState.visibilityState.setTarget(true)
                                // The continuation is stored instead of being resumed here, so
                                // this body stays suspended until code holding the state resumes
                                // or cancels it.
                                tooltipState.coroutineScope = continuation
                            }
                        }).startCoroutineUninterceptedOrReturn(this)
                        if (outcome === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                var value = result
                when (label) {
                    0 -> {
                        val collectionsBackup = capture as CollectionsBackup
                        label = 1
                        value = collectionsBackup.source.getCollectionsWithGames(this)
                        if (value === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // value is the resumed result at label 1, or the direct return value when
                // getCollectionsWithGames finished without suspending.
                val withCollectionsList = value as Iterable<CollectionWithGames>
                // The list is presized to the input count when the input is a Collection.
                // Otherwise it starts at 10, for example for a lazily produced Iterable.
                val arrayList = ArrayList<BackedUpCollection>(if (withCollectionsList is Collection<*>) withCollectionsList.size else 10)
                for (withCollections in withCollectionsList) {
                    val companion = withCollections.collection
                    val string = companion.name
                    val integer = companion.position
                    // Members are sorted with SortComparator(4) before mapping, so the backup
                    // keeps that order. Each member keeps only systemId and relativePath.
                    val arrayList2 = withCollections.members.sortedWith(SortComparator(4))
                    val arrayList3 = ArrayList<BackedUpCollectionMember>(arrayList2.size)
                    for (collectionEntry in arrayList2) {
                        arrayList3.add(BackedUpCollectionMember(collectionEntry.systemId, collectionEntry.relativePath))
                    }
                    arrayList.add(BackedUpCollection(string, integer, arrayList3, withCollections.collection.imagePath))
                }
                return arrayList
            }
            2 -> {
                when (label) {
                    0 -> {
                        // The captured function is called with this object as its continuation.
                        // Its return value, suspended or final, is passed straight back, and a
                        // later resume returns the resumed value through label 1.
                        val function = capture as Function1<Continuation<Any?>, Any?>
                        label = 1
                        return function(this)
                    }
                    1 -> return result
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            3 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                var value = result
                when (label) {
                    0 -> {
                        val libraryFolderBackup = capture as LibraryFolderBackup
                        label = 1
                        value = libraryFolderBackup.store.loadSources(this)
                        if (value === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The same pattern as case 1 applies here: value is either the direct result of
                // loadSources or the value delivered on resume.
                val loadSources = value as Iterable<LibrarySource>
                val arrayList = ArrayList<BackedUpFolder>(if (loadSources is Collection<*>) loadSources.size else 10)
                for (companion in loadSources) {
                    // The exclusive flag is only kept for sources bound to a system.
                    val exclusive = if (companion.systemId == null) null else companion.exclusive
                    arrayList.add(BackedUpFolder(companion.treeUri, companion.displayPath, companion.volumeId, companion.systemId, exclusive))
                }
                return arrayList
            }
            4 -> {
                when (label) {
                    0 -> {
                        val function1 = capture as Function1<Long, Any?>
                        label = 1
                        // withFrameNanos passes the frame time in nanoseconds to function1. Its
                        // result becomes the body's result, either directly or through the resume
                        // at label 1.
                        return (suspend { withFrameNanos(function1) }).startCoroutineUninterceptedOrReturn(this)
                    }
                    1 -> return result
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            5 -> {
                val undoDrawScope = capture as TextHighlightLambda
                val coroutineSuspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        label = 1
                        // If awaitReady suspends, the resume arrives at label 1, which falls
                        // through to the selection handling below.
                        if (undoDrawScope.awaitReady(this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                    }
                    // Label 2 is the resume after the text action completed, so only the finished
                    // flag is left to set.
                    2 -> {
                        undoDrawScope.finished = true
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // pendingSelection yields a pair of text and range, or null. With null nothing is
                // applied and the body only marks itself finished.
                val selection = TextHighlightLambda.pendingSelection(undoDrawScope)
                if (selection != null) {
                    val text = selection.first as String
                    val range = selection.second as TextRange
                    val textHandler = undoDrawScope.textHandler
                    if (textHandler != null) {
                        // label is set to 2 before the action starts, so a resume skips straight
                        // to marking finished.
                        label = 2
                        val handler = textHandler as DefaultTextHandler
                        // Empty text or a collapsed range needs no action. For example, range 3..3
                        // or text "" gives outcome Unit, and the body finishes at once.
                        val outcome: Any? = if (text.length == 0 || range.collapsed) {
                            Unit
                        } else {
                            // The action runs on the handler's context through HandlerInvocation.
                            // If it suspends, finished is set later by the label-2 branch.
                            val action = TextRangeAction(range, text, handler, null)
                            (suspend { withContext(handler.context, HandlerInvocation(handler, action, null)) }).startCoroutineUninterceptedOrReturn(this)
                        }
                        if (outcome === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                }
                // This line is reached when there is no selection or no text handler, or when the
                // action completed without suspending.
                undoDrawScope.finished = true
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        val context = capture as Context
                        label = 1
                        // readFromContext's return value is passed straight back, whether it
                        // suspended or not. A resumed value comes back through label 1.
                        return BeHelpers.readFromContext(context, this)
                    }
                    1 -> return result
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
