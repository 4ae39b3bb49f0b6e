/*
 * Packs several unrelated deferred jobs into one Runnable, with the job picked by an integer task
 * id. The caller must set target after construction and before posting. run then casts target to
 * the type that id expects and acts on it. Task 11 forms a polling loop: it reads ES-DE text
 * files, hands changed values to the main thread as callback tasks, and reposts a fresh copy of
 * itself every 500 ms while the dispatcher runs. Unknown ids throw.
 */
package app.animation

import android.view.inputmethod.InputMethodManager
import android.view.View
import app.launcher.EsdeEventDispatcher
import app.launcher.PathCallbackTask
import app.launcher.TripleCallbackTask
import app.presentation.VideoPresentation
import kotlinx.coroutines.Job as JobHandle
import rikka.shizuku.Shizuku
import java.lang.invoke.VarHandle

/**
 * Runs one of several small posted tasks, chosen by [taskId], against [target].
 */
class TaskRunnable(@kotlin.jvm.JvmField val taskId: Int) : Runnable {
    /**
     * Untyped on purpose; a target of the wrong type for taskId fails with a ClassCastException
     * inside run.
     */
    @kotlin.jvm.JvmField
    var target: Any? = null
    override fun run() {
        when (taskId) {
            3 -> {
                val s = target as View
                (s.context.getSystemService("input_method") as InputMethodManager).showSoftInput(s, 0)
            }
            // A null target is allowed here and cancels nothing.
            10 -> {
                val s = target as JobHandle?
                s?.cancel(null)
            }
            11 -> {
                val s = target as EsdeEventDispatcher
                // Once running is false, this pass neither reads nor reschedules, which ends the
                // loop.
                if (s.running) {
                    val filePath = s.readEsdeFile("esde_system_name.txt")
                    // A failed read (null) or an unchanged value posts nothing, so steady polls
                    // stay quiet.
                    if (filePath != null && filePath != s.lastFilename) {
                        s.lastFilename = filePath
                        val pathTask = PathCallbackTask(2)
                        pathTask.owner = s
                        pathTask.path = filePath
                        // Keeps the stores to owner and path ahead of the handoff, so the main
                        // thread sees both set.
                        VarHandle.storeStoreFence()
                        s.runOnMainThread(pathTask)
                    }
                    val filePath1 = s.readEsdeFile("esde_game_filename.txt")
                    if (filePath1 != null && filePath1 != s.lastSystem) {
                        s.lastSystem = filePath1
                        val gameName = s.readEsdeFile("esde_game_name.txt")
                        val gameSystem = s.readEsdeFile("esde_game_system.txt")
                        // lastSystem is already updated, so a missing system file drops this
                        // change instead of retrying it; gameName may still be null.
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
                    // Without a worker handler, polling stops after this pass.
                    if (handler != null) {
                        val nextPoll = TaskRunnable(11)
                        nextPoll.target = s
                        VarHandle.storeStoreFence()
                        handler.postDelayed(nextPoll, 500L)
                    }
                }
            }
            // Tasks 14 and 15 just forward the Shizuku binder events to the listener in target.
            14 -> (target as Shizuku.OnBinderReceivedListener).onBinderReceived()
            15 -> (target as Shizuku.OnBinderDeadListener).onBinderDead()
            22 -> {
                val s = target as VideoPresentation
                val t = s.hideRunnable
                if (t != null) {
                    // Only schedules hideRunnable 1500 ms later; a null hideRunnable schedules
                    // nothing.
                    s.handler.postDelayed(t, 1500L)
                }
            }
            else -> throw IllegalArgumentException("TaskRunnable has no task $taskId")
        }
    }

}
