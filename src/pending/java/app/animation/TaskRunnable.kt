package app.animation

import android.view.inputmethod.InputMethodManager
import android.view.View
import androidx.media3.session.MediaController
import app.animation2.AnimationTicker
import app.canvas.PressFrameLayout
import app.launcher.EsdeEventDispatcher
import app.launcher.PathCallbackTask
import app.launcher.TripleCallbackTask
import app.launcher4.PlayerController
import app.presentation.VideoPresentation
import common.ColumnArrangements
import kotlinx.coroutines.Job as JobHandle
import brian.home.BrirevanApplication
import jr.brian.calvivio.shell.JarnStageActivity
import rikka.shizuku.Shizuku
import startup.ApplicationSetup
import updates.PendingUpdate
import java.lang.invoke.VarHandle

/**
 * Runs one of several small posted tasks, chosen by [taskId], against [target].
 */
class TaskRunnable(@kotlin.jvm.JvmField val taskId: Int) : Runnable {
    @kotlin.jvm.JvmField
    var target: Any? = null
    /**
     * A single Runnable type handles every posted task; taskId selects the branch and target must
     * hold the type that branch casts to, or run() throws ClassCastException.
     */
    override fun run() {
        when (taskId) {
            3 -> {
                val s = target as View
                (s.context.getSystemService("input_method") as InputMethodManager).showSoftInput(s, 0)
            }
            7 -> AnimationTicker.stopTicker(target as AnimationTicker)
            9 -> ColumnArrangements.refresh(target as ColumnArrangements)
            10 -> {
                // A null target is allowed and does nothing.
                val s = target as JobHandle?
                s?.cancel(null)
            }
            11 -> {
                val s = target as EsdeEventDispatcher
                // Once running is false, this branch neither reads the files nor posts the next
                // poll, which ends the chain.
                if (s.running) {
                    val filePath = s.readEsdeFile("esde_system_name.txt")
                    // Each callback is posted only when the file content changed since the last
                    // read, so an unchanged file produces no repeat event.
                    if (filePath != null && filePath != s.lastFilename) {
                        s.lastFilename = filePath
                        val pathTask = PathCallbackTask(2)
                        pathTask.owner = s
                        pathTask.path = filePath
                        // This publishes the task's fields before the task is handed to another
                        // thread.
                        VarHandle.storeStoreFence()
                        s.runOnMainThread(pathTask)
                    }
                    val filePath1 = s.readEsdeFile("esde_game_filename.txt")
                    if (filePath1 != null && filePath1 != s.lastSystem) {
                        s.lastSystem = filePath1
                        val gameName = s.readEsdeFile("esde_game_name.txt")
                        val gameSystem = s.readEsdeFile("esde_game_system.txt")
                        // A game event needs gameSystem. gameName may be null and is passed
                        // through as is.
                        if (gameSystem != null) {
                            val gameTask = TripleCallbackTask(4)
                            gameTask.owner = s
                            gameTask.arg1 = filePath1
                            gameTask.arg2 = gameName
                            gameTask.arg3 = gameSystem
                            VarHandle.storeStoreFence()
                            s.runOnMainThread(gameTask)
                        }
                    }
                    // Poll the ES-DE files again while the dispatcher keeps running.
                    val handler = s.workerHandler
                    if (handler != null) {
                        val nextPoll = TaskRunnable(11)
                        nextPoll.target = s
                        VarHandle.storeStoreFence()
                        // This branch reschedules itself, so the files are read about every 500 ms
                        // while running holds.
                        handler.postDelayed(nextPoll, 500L)
                    }
                }
            }
            13 -> {
                val s = target as JarnStageActivity
                s.stopStage()
            }
            14 -> (target as Shizuku.OnBinderReceivedListener).onBinderReceived()
            15 -> (target as Shizuku.OnBinderDeadListener).onBinderDead()
            17 -> {
                val brirevanApplication = target as BrirevanApplication
                // Each step is wrapped on its own, so a failure in the first does not stop the
                // second, and neither failure reaches the caller.
                runCatching {
                    brirevanApplication.esdePreferencesManagerProvider.get()
                }
                runCatching {
                    ApplicationSetup.initialize(brirevanApplication)
                }
            }
            20 -> PressFrameLayout.sendCancelToChild(target as PressFrameLayout?)
            22 -> {
                val s = target as VideoPresentation
                val t = s.hideRunnable
                // The view is hidden after 1.5 s only when a hide runnable is set.
                if (t != null) {
                    s.handler.postDelayed(t, 1500L)
                }
            }
            23 -> PendingUpdate.dispatch(target as PendingUpdate)
            else -> {
                val s = target as PlayerController
                try {
                    // get() blocks until the controller connection completes. On any exception,
                    // mediaController stays unset.
                    val controller = s.connectFuture.get()
                    (controller as MediaController).addListener(s.sessionListener)
                    val pendingCall = s.pendingCall
                    // A queued call runs once, after the listener is attached and before
                    // mediaController is stored.
                    pendingCall?.invoke()
                    s.pendingCall = null
                    s.mediaController = controller
                } catch (e: Exception) {
                }
            }
        }
    }

}
