@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.animation

import android.animation.ValueAnimator
import android.content.ServiceConnection
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.view.View
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.session.MediaController
import app.animation2.AnimationTicker
import app.bridge.MetadataHolder
import app.canvas.PressFrameLayout
import app.launcher.EsdeEventDispatcher
import app.launcher.LauncherUtils
import app.launcher.PathCallbackTask
import app.launcher.TripleCallbackTask
import app.launcher4.PlayerController
import app.library.readFontMetadata
import app.presentation.VideoPresentation
import app.ui.dispatch.SelectionActionHolder
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import common.ColumnArrangements
import common.PendingRunnable
import compose.lambda.ImportJob
import emoji.FontMetadataLoader
import fonts.TypefaceFactory
import jobs.JobHandle
import brian.home.BrirevanApplication
import jr.brian.calvivio.shell.JarnStageActivity
import services.ServiceBinding
import services.ServiceBindings
import services.ServiceCallback
import services.ServiceTask
import spring.FrameAnimationScheduler
import spring.SpringMotion
import startup.ApplicationSetup
import support.EndNotifier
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
            0 -> {
                // The view is removed only when its parent is a ViewGroup, so a detached view is
                // left as is.
                val s = (target as InsetsState).view
                val parent = s.parent
                if (parent is ViewGroup) {
                    (parent as ViewGroup).removeView(s)
                }
            }
            1 -> AndroidContentCaptureManager.a(target as AndroidContentCaptureManager)
            2 -> TextInputServiceAndroid.a(target as TextInputServiceAndroid)
            3 -> {
                val s = target as View
                (s.context.getSystemService("input_method") as InputMethodManager).showSoftInput(s, 0)
            }
            4 -> {
                val s = target as ProcessLifecycleOwner
                // ON_PAUSE is sent only when no owner is resumed. ON_STOP also requires the pause
                // to have gone out, so STOP never goes out before PAUSE.
                s.dispatchPauseIfNeeded()
                s.dispatchStopIfNeeded()
            }
            5 -> DefaultAnalyticsCollector.R(target as DefaultAnalyticsCollector)
            6 -> AdsMediaSource.d(target as AdsMediaSource)
            7 -> AnimationTicker.stopTicker(target as AnimationTicker)
            8 -> {
                val pendingHolder = target as PendingRunnable
                val pending = pendingHolder.pending
                // pending is cleared only after run() returns, so a throwing runnable stays set
                // and runs again next time.
                if (pending != null) {
                    pending.run()
                    pendingHolder.pending = null
                }
            }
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
                    val filePath = EsdeEventDispatcher.readEsdeFile("esde_system_name.txt")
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
                    val filePath1 = EsdeEventDispatcher.readEsdeFile("esde_game_filename.txt")
                    if (filePath1 != null && filePath1 != s.lastSystem) {
                        s.lastSystem = filePath1
                        val gameName = EsdeEventDispatcher.readEsdeFile("esde_game_name.txt")
                        val gameSystem = EsdeEventDispatcher.readEsdeFile("esde_game_system.txt")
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
            12 -> {
                val s = target as ImportJob
                val sideSheetBehavior = s.behavior as SideSheetBehavior<*>
                val g = sideSheetBehavior.g
                if (g == 2 && g != 0) {
                    sideSheetBehavior.g = 0
                }
            }
            13 -> {
                val s = target as JarnStageActivity
                s.stopStage()
            }
            14 -> (target as ServiceTask).perform()
            15 -> (target as ServiceCallback).perform()
            16 -> {
                val binding = target as ServiceBinding
                val hashSet = binding.connections as HashSet<ServiceConnection>
                for (s in hashSet) {
                    s.onServiceDisconnected(binding.componentName)
                }
                hashSet.clear()
                ServiceBindings.release(binding)
            }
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
            18 -> {
                // Advances every running spring animation by one frame.
                val dispatcher = (target as FrameAnimationScheduler).dispatcher
                val scheduler = dispatcher.owner as FrameAnimationScheduler
                val frameTime = SystemClock.uptimeMillis()
                val animations = scheduler.animations
                val now = SystemClock.uptimeMillis()
                for (i in 0 until animations.size) {
                    val motion = animations[i] as SpringMotion? ?: continue
                    val delays = scheduler.delayedStartTimes
                    val startTime = delays.get(motion) as Long?
                    if (startTime != null) {
                        // An animation with a start time that has not yet passed is skipped this
                        // frame. Once the time is reached, its delay entry is dropped.
                        if (startTime >= now) continue
                        delays.remove(motion)
                    }
                    val lastFrame = motion.lastFrameTime
                    // On an animation's first frame, only its time is recorded and its current
                    // value is written. Stepping starts on the next frame.
                    if (lastFrame == 0L) {
                        motion.lastFrameTime = frameTime
                        motion.setPropertyValue(motion.value)
                    } else {
                        motion.lastFrameTime = frameTime
                        val scale = SpringMotion.frameScheduler().durationScale
                        // Elapsed time is divided by the animator duration scale, so 16 ms at
                        // scale 0.5 steps 32 ms. A scale of 0 steps Int.MAX_VALUE ms, so the
                        // spring covers effectively unbounded time in one step.
                        val deltaTime = if (scale == 0.0f) 2147483647L else ((frameTime - lastFrame) / scale).toLong()
                        val pendingPosition = motion.pendingFinalPosition
                        var finished: Boolean
                        // skipToEnd jumps straight to the final position, applying any pending
                        // target first, and ends the animation.
                        if (motion.skipToEnd) {
                            if (pendingPosition != Float.MAX_VALUE) {
                                motion.spring.finalPosition = pendingPosition.toDouble()
                                motion.pendingFinalPosition = Float.MAX_VALUE
                            }
                            motion.value = motion.spring.finalPosition.toFloat()
                            motion.velocity = 0.0f
                            motion.skipToEnd = false
                            finished = true
                        } else {
                            val spring = motion.spring
                            val value = motion.value
                            val velocity = motion.velocity
                            if (pendingPosition != Float.MAX_VALUE) {
                                // With a new target pending, half the step runs toward the old
                                // target and half toward the new one. Integer halving drops odd
                                // milliseconds: a 17 ms step runs as 8 + 8.
                                val halfTime = deltaTime / 2L
                                val midState = spring.updateValues(value, velocity, halfTime)
                                val nextSpring = motion.spring
                                nextSpring.finalPosition = motion.pendingFinalPosition.toDouble()
                                motion.pendingFinalPosition = Float.MAX_VALUE
                                val endState = nextSpring.updateValues(midState.value, midState.velocity, halfTime)
                                motion.value = endState.value
                                motion.velocity = endState.velocity
                            } else {
                                val state = spring.updateValues(value, velocity, deltaTime)
                                motion.value = state.value
                                motion.velocity = state.velocity
                            }
                            // This clamps the value into the finite float range so an overshooting
                            // step cannot write an infinite value.
                            motion.value = Math.max(motion.value, -3.4028235E38f)
                            motion.value = Math.min(motion.value, Float.MAX_VALUE)
                            val clampedValue = motion.value
                            val currentVelocity = motion.velocity
                            val currentSpring = motion.spring
                            // The spring counts as settled only when both speed and distance to
                            // the target are under their thresholds. It then snaps exactly to the
                            // target with zero velocity.
                            if (!(Math.abs(currentVelocity) < currentSpring.velocityThreshold) ||
                                !(Math.abs(clampedValue - currentSpring.finalPosition.toFloat()) < currentSpring.valueThreshold)
                            ) {
                                finished = false
                            } else {
                                motion.value = motion.spring.finalPosition.toFloat()
                                motion.velocity = 0.0f
                                finished = true
                            }
                        }
                        motion.value = Math.min(motion.value, Float.MAX_VALUE)
                        motion.value = Math.max(motion.value, -3.4028235E38f)
                        motion.setPropertyValue(motion.value)
                        if (finished) {
                            val endListeners = motion.endListeners
                            motion.running = false
                            val handler = SpringMotion.frameScheduler()
                            handler.delayedStartTimes.remove(motion)
                            val handlerAnimations = handler.animations
                            val index = handlerAnimations.indexOf(motion)
                            if (index >= 0) {
                                // The slot is set to null instead of removed so indices in the
                                // running loop stay valid. listDirty triggers compaction after the
                                // loop.
                                handlerAnimations[index] = null
                                handler.listDirty = true
                            }
                            motion.lastFrameTime = 0L
                            var t1 = 0
                            while (t1 < endListeners.size) {
                                if (endListeners[t1] != null) {
                                    EndNotifier.notifyEnd()
                                    return
                                }
                                t1++
                            }
                            // Walking backwards lets removeAt drop null entries without shifting
                            // entries that have not been visited yet.
                            var t2 = endListeners.size - 1
                            while (t2 >= 0) {
                                if (endListeners[t2] == null) {
                                    endListeners.removeAt(t2)
                                }
                                t2--
                            }
                        }
                    }
                }
                if (scheduler.listDirty) {
                    var i3 = animations.size - 1
                    while (i3 >= 0) {
                        if (animations[i3] == null) {
                            animations.removeAt(i3)
                        }
                        i3--
                    }
                    // When no animations remain, the duration scale listener is unregistered and
                    // its holder is cleared.
                    if (animations.size == 0) {
                        val listenerHolder = scheduler.scaleListenerHolder
                        ValueAnimator.unregisterDurationScaleChangeListener(listenerHolder.database as ValueAnimator.DurationScaleChangeListener)
                        listenerHolder.database = null
                    }
                    scheduler.listDirty = false
                }
                // The next frame is requested only while animations remain, so the frame loop
                // stops on its own once all have finished.
                if (animations.size > 0) {
                    val frameSource = scheduler.frameSource
                    val frameRunnable = scheduler.frameRunnable
                    val choreographer = frameSource.state as Choreographer
                    val frameCallback = androidx.compose.ui.text.input.b_2(1)
                    frameCallback.c = frameRunnable
                    VarHandle.storeStoreFence()
                    choreographer.postFrameCallback(frameCallback)
                }
            }
            19 -> {
                val s = target as FontMetadataLoader
                synchronized(s.lock) {
                    // A null callback means this loader needs no result, so no fetch is made.
                    if (s.callback == null) {
                        return
                    }
                }
                try {
                    val fontInfo = s.fetchFontInfo()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(s.lock) {}
                    }
                    // Any result code other than 0 is reported to the callback through onError.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadata: MetadataHolder
                    try {
                        // Each beginSection is paired with an endSection in a finally block, so
                        // trace sections stay balanced when creation throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceFactory.create(s.context, arrayOf(fontInfo), 0)
                        val bufferFromUri = LauncherUtils.mapUriToBuffer(s.context, fontInfo.uri)
                        if (bufferFromUri == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            metadata = MetadataHolder(typeface, readFontMetadata(bufferFromUri))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read and called under the lock, so it cannot change between
                    // the null check and the call.
                    synchronized(s.lock) {
                        val callback = s.callback
                        callback?.onResult(metadata)
                    }
                    // cleanUp runs on both the success path and the error path.
                    s.cleanUp()
                } catch (e: Throwable) {
                    synchronized(s.lock) {
                        val callback = s.callback
                        callback?.onError(e)
                    }
                    s.cleanUp()
                }
            }
            20 -> PressFrameLayout.sendCancelToChild(target as PressFrameLayout?)
            21 -> {
                val s = target as SelectionActionHolder
                val actionMode = s.actionMode
                actionMode?.finish()
            }
            22 -> {
                val s = target as VideoPresentation
                val t = s.hideRunnable
                // The view is hidden after 1.5 s only when a hide runnable is set.
                if (t != null) {
                    s.handler.postDelayed(t, 1500L)
                }
            }
            23 -> PendingUpdate.dispatch(target as PendingUpdate)
            24 -> (target as CarouselLayoutManager).m0()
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
