/*
 * Packs many small deferred tasks into one Runnable: the caller picks kind and sets target, and
 * run() casts target to the type that kind expects and performs that one task. The tasks include
 * finishing ripples, showing the keyboard, process lifecycle events, media controller hookup,
 * one-shot runnables, spring animation frames, emoji font loading and service connection teardown.
 * A target of the wrong type fails with ClassCastException, and any kind outside 0 to 20 takes the
 * default branch, which treats target as a ViewRef.
 */
package app.actions;

import android.animation.ValueAnimator;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.Trace;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.session.MediaController;

import app.actionmode.ActionModeHolder;
import app.activity.Flusher;
import app.activity.RunnableHolder;
import app.animation.AnimationHandler;
import app.animation.DurationScaleListener;
import app.animation.SpringAnimation;
import app.animation.SpringSimulation;
import app.carousel.layout.FloatPair;
import app.common.util.CommonUtils2;
import app.connection.ConnectionCleanup;
import app.connection.ConnectionStarter;
import app.connection.ConnectionState;
import app.connection.ConnectionStopper;
import app.core.ProfileBridge;
import app.core2.StatusPoller;
import app.emoji.FontMetadataLoader;
import app.events.Notifier;
import app.flow.AnimationStateKt;
import app.fonts.FontEntry;
import app.input2.ComponentHolder;
import app.launcher.NowPlayingController;
import app.launcher.PlaybackRequest;
import app.nearby.internal.AppUtils;
import app.presentation.MainPresentation;
import app.typeface.TypefaceFactory;
import app.uwb.ComponentBuilder;
import app.view.ViewRef;

import chip.ChipDismissHelper;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.collection.SimpleArrayMap;

import java.lang.invoke.VarHandle;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;

public final class DispatchRunnable implements Runnable {
    // Selects which task run() performs on the target.
    public final int kind;
    /**
     * Must be set after construction and before run(), which reads it once.
     */
    public Object target;

    public DispatchRunnable(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                RippleAnimation.finish((RippleAnimation) obj);
                return;
            case 1:
                AndroidContentCaptureManager.a((AndroidContentCaptureManager) obj);
                return;
            case 2:
                TextInputServiceAndroid.a((TextInputServiceAndroid) obj);
                return;
            // Gets the input method service from the view's own context and asks it to show the
            // keyboard for that view, with no flags.
            case 3:
                ((InputMethodManager) ((View) obj).getContext().getSystemService("input_method")).showSoftInput((View) obj, 0);
                return;
            // ON_PAUSE goes out only when c is zero, which also sets d; ON_STOP needs b to be zero
            // and d to be set, here or earlier, and then sets e.
            case 4:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) obj;
                LifecycleRegistry registry = owner.g;
                if (owner.c == 0) {
                    owner.d = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.b == 0 && owner.d) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.e = true;
                    return;
                }
                return;
            case 5:
                DefaultAnalyticsCollector.R((DefaultAnalyticsCollector) obj);
                return;
            case 6:
                AdsMediaSource.d((AdsMediaSource) obj);
                return;
            // Registers progressListener, runs any pending sessionWatcher once and clears it, then
            // stores the controller. An exception from get() or the later calls is caught and
            // ignored, so mediaController keeps its old value.
            case 7:
                NowPlayingController nowPlayingController = (NowPlayingController) obj;
                try {
                    Object obj2 = nowPlayingController.controllerFuture.get();
                    MediaController mediaController = (MediaController) obj2;
                    mediaController.addListener(nowPlayingController.progressListener);
                    PlaybackRequest playbackRequest = nowPlayingController.sessionWatcher;
                    if (playbackRequest != null) {
                        playbackRequest.invoke();
                    }
                    nowPlayingController.sessionWatcher = null;
                    nowPlayingController.mediaController = (MediaController) obj2;
                } catch (Exception e) {
                }
                return;
            // The task is cleared only after it returns, so a second run finds null and does
            // nothing.
            case 8:
                RunnableHolder runnableHolder = (RunnableHolder) obj;
                Runnable runnable = runnableHolder.task;
                if (runnable != null) {
                    runnable.run();
                    runnableHolder.task = null;
                    return;
                }
                return;
            case 9:
                Flusher.flush((Flusher) obj);
                return;
            case 10:
                ChipDismissHelper.dismiss((ChipDismissHelper) obj);
                return;
            case 11:
                ((CarouselLayoutManager) obj).m0();
                return;
            case 12:
                ((StatusPoller) obj).poll();
                return;
            // Drives one Choreographer frame for the spring animations of the handler reached
            // through frameProvider.owner, then schedules another frame while any remain.
            case 13:
                AnimationHandler animationHandler = (AnimationHandler) ((AnimationHandler) obj).frameProvider.owner;
                // uptimeMillis is the frame time used for stepping; uptimeMillis2 is only compared
                // with delayed start times.
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList arrayList = animationHandler.callbacks;
                long uptimeMillis2 = SystemClock.uptimeMillis();
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    SpringAnimation springAnimation = (SpringAnimation) arrayList.get(i3);
                    if (springAnimation != null) {
                        SimpleArrayMap startTimes = animationHandler.callbackRegistry;
                        Long l = (Long) startTimes.get(springAnimation);
                        // A registered start time that is at or after now skips this animation for
                        // the frame; once it has passed, the entry is dropped.
                        if (l != null) {
                            if (l.longValue() >= uptimeMillis2) {
                                continue;
                            }
                            startTimes.remove(springAnimation);
                        }
                        long j = springAnimation.startTime;
                        if (j != 0) {
                            springAnimation.startTime = uptimeMillis;
                            float f = SpringAnimation.getThreadHandler().durationScale;
                            // Elapsed time is divided by the duration scale, for example 16 ms at
                            // scale 2 steps the spring by 8 ms. Since dividing by a scale of 0 is
                            // not possible, Integer.MAX_VALUE ms is used instead. startTime was
                            // just moved to now, so the next frame measures only its own interval.
                            long j2 = f == 0.0f ? Integer.MAX_VALUE : (long) ((uptimeMillis - j) / f);
                            boolean endRequested = springAnimation.endRequested;
                            float pendingPosition = springAnimation.pendingPosition;
                            boolean finished;
                            // An end request skips the physics: any pending target becomes the
                            // final position, and the value snaps there with zero velocity.
                            if (endRequested) {
                                if (pendingPosition != Float.MAX_VALUE) {
                                    springAnimation.spring.finalPosition = pendingPosition;
                                    springAnimation.pendingPosition = Float.MAX_VALUE;
                                }
                                springAnimation.value = (float) springAnimation.spring.finalPosition;
                                springAnimation.velocity = 0.0f;
                                springAnimation.endRequested = false;
                                finished = true;
                            } else {
                                SpringSimulation springSimulation = springAnimation.spring;
                                float f2 = springAnimation.value;
                                float f3 = springAnimation.velocity;
                                // Float.MAX_VALUE marks that no target is pending. A pending
                                // target splits the step: 16 ms becomes 8 ms toward the old final
                                // position, then 8 ms toward the new one from that halfway state.
                                if (pendingPosition != Float.MAX_VALUE) {
                                    long j3 = j2 / 2;
                                    FloatPair updateState = springSimulation.updateState(f2, f3, j3);
                                    SpringSimulation spring = springAnimation.spring;
                                    spring.finalPosition = springAnimation.pendingPosition;
                                    springAnimation.pendingPosition = Float.MAX_VALUE;
                                    FloatPair updateState2 = spring.updateState(updateState.position, updateState.velocity, j3);
                                    springAnimation.value = updateState2.position;
                                    springAnimation.velocity = updateState2.velocity;
                                } else {
                                    FloatPair updateState3 = springSimulation.updateState(f2, f3, j2);
                                    springAnimation.value = updateState3.position;
                                    springAnimation.velocity = updateState3.velocity;
                                }
                                // Clamps the value into the range from -Float.MAX_VALUE to
                                // Float.MAX_VALUE before the settle test.
                                float max3 = Math.max(springAnimation.value, -3.4028235E38f);
                                springAnimation.value = max3;
                                float min = Math.min(max3, Float.MAX_VALUE);
                                springAnimation.value = min;
                                float velocity = springAnimation.velocity;
                                SpringSimulation settleSpring = springAnimation.spring;
                                // settled once both velocity and distance to the final position are under their thresholds
                                if (!(Math.abs(velocity) < settleSpring.velocityThreshold) || !(Math.abs(min - (float) settleSpring.finalPosition) < settleSpring.valueThreshold)) {
                                    finished = false;
                                } else {
                                    // Snaps exactly onto the final position so the last frame
                                    // shows the target.
                                    springAnimation.value = (float) springAnimation.spring.finalPosition;
                                    springAnimation.velocity = 0.0f;
                                    finished = true;
                                }
                            }
                            // Clamped again because the end-request branch sets the value without
                            // going through the clamp above.
                            float min2 = Math.min(springAnimation.value, Float.MAX_VALUE);
                            springAnimation.value = min2;
                            float max4 = Math.max(min2, -3.4028235E38f);
                            springAnimation.value = max4;
                            springAnimation.doAnimationFrame(max4);
                            if (finished) {
                                ArrayList arrayList2 = springAnimation.endListeners;
                                // The slot in callbacks is nulled instead of removed so the
                                // running loop's indices do not shift; listDirty makes the list
                                // get compacted after the loop.
                                springAnimation.started = false;
                                AnimationHandler threadHandler = SpringAnimation.getThreadHandler();
                                threadHandler.callbackRegistry.remove(springAnimation);
                                ArrayList arrayList3 = threadHandler.callbacks;
                                int indexOf = arrayList3.indexOf(springAnimation);
                                if (indexOf >= 0) {
                                    arrayList3.set(indexOf, null);
                                    threadHandler.listDirty = true;
                                }
                                // Resetting startTime to zero gives a restarted animation a fresh
                                // first frame.
                                springAnimation.startTime = 0L;
                                // Each non-null end listener triggers one Notifier.notifyEnd; null
                                // entries are then pruned from the back so removals do not shift
                                // entries not yet checked.
                                for (int i4 = 0; i4 < arrayList2.size(); i4++) {
                                    if (arrayList2.get(i4) != null) {
                                        arrayList2.get(i4).getClass();
                                        Notifier.notifyEnd();
                                    }
                                }
                                for (int size = arrayList2.size() - 1; size >= 0; size--) {
                                    if (arrayList2.get(size) == null) {
                                        arrayList2.remove(size);
                                    }
                                }
                            }
                        } else {
                            // A zero startTime means this is the first frame: only the time is
                            // recorded and the unchanged value is published, so stepping begins on
                            // the next frame.
                            springAnimation.startTime = uptimeMillis;
                            springAnimation.doAnimationFrame(springAnimation.value);
                        }
                    }
                }
                // Walks backward so removing an index never skips the entry after it.
                if (animationHandler.listDirty) {
                    for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                        if (arrayList.get(size2) == null) {
                            arrayList.remove(size2);
                        }
                    }
                    // With no animations left, the duration scale listener is unregistered and its
                    // holder cleared, and no frame is posted below.
                    if (arrayList.size() == 0) {
                        ComponentHolder listenerHolder = animationHandler.frameHandler;
                        ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) listenerHolder.state);
                        listenerHolder.state = null;
                    }
                    animationHandler.listDirty = false;
                }
                // Posts a new frame callback carrying the handler clock; the store-store fence
                // orders the preceding field write before the callback is handed to the
                // Choreographer.
                if (arrayList.size() > 0) {
                    Choreographer choreographer = (Choreographer) animationHandler.scheduler.state;
                    androidx.compose.ui.text.input.b_2 frameCallback = new androidx.compose.ui.text.input.b_2(1);
                    frameCallback.c = animationHandler.clock;
                    VarHandle.storeStoreFence();
                    choreographer.postFrameCallback(frameCallback);
                    return;
                }
                return;
            case 14:
                // Returns at once if no callback is registered. Otherwise it fetches the font,
                // builds a typeface and a metadata repository from the memory-mapped file, and
                // reports the result or any Throwable.
                FontMetadataLoader loader = (FontMetadataLoader) obj;
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontEntry fontInfo = loader.retrieveFontInfo();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        // result code 2 only takes the lock briefly before failing below
                        synchronized (loader.lock) {
                        }
                    }
                    // Any code other than 0 fails the load through the catch below, with the code
                    // in the message.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    ComponentBuilder metadataRepo;
                    // Each Trace section ends in its own finally, so both close, inner first, even
                    // when creating, mapping or parsing throws.
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface typeface = TypefaceFactory.create(loader.context, new FontEntry[]{fontInfo}, 0);
                        MappedByteBuffer mapFile = AnimationStateKt.mapFile(loader.context, fontInfo.uri);
                        // A null file or typeface becomes an exception so that it reaches
                        // onFailed.
                        if (mapFile == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new ComponentBuilder(typeface, AppUtils.parseMetadataBuffer(mapFile));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock because it may have changed while
                    // loading ran outside it; a null callback drops the result.
                    synchronized (loader.lock) {
                        CommonUtils2 callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadataRepo);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable th) {
                    synchronized (loader.lock) {
                        CommonUtils2 callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(th);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            case 15:
                // Posts hideRunnable on the handler to run 1500 ms later; with no runnable,
                // nothing is posted.
                MainPresentation mainPresentation = (MainPresentation) obj;
                app.presentation.HideControlsRunnable hideRunnable = mainPresentation.hideRunnable;
                if (hideRunnable != null) {
                    mainPresentation.handler.postDelayed(hideRunnable, 1500L);
                    return;
                }
                return;
            case 16:
                // Sets h from 2 to 0 on the side sheet held by the ProfileBridge; any other value
                // is left unchanged.
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) ((ProfileBridge) obj).target;
                int i6 = sideSheetBehavior.h;
                if (i6 == 2 && i6 != 0) {
                    sideSheetBehavior.h = 0;
                    return;
                }
                return;
            case 17:
                ActionModeHolder actionModeHolder = (ActionModeHolder) obj;
                ActionMode actionMode = actionModeHolder.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                    return;
                }
                return;
            case 18:
                ((ConnectionStarter) obj).start();
                return;
            case 19:
                ((ConnectionStopper) obj).stop();
                return;
            // Tells each tracked connection that componentName disconnected, then empties the set.
            // Clearing after the loop avoids a ConcurrentModificationException from the for-each
            // iterator.
            case 20:
                ConnectionState connectionState = (ConnectionState) obj;
                HashSet hashSet2 = connectionState.connections;
                for (ServiceConnection connection : (HashSet<ServiceConnection>) hashSet2) {
                    connection.onServiceDisconnected(connectionState.componentName);
                }
                hashSet2.clear();
                ConnectionCleanup.cleanUp(connectionState);
                return;
            // Detaches the view from its parent ViewGroup; a view with no parent, or with a parent
            // that is not a ViewGroup, stays where it is.
            default:
                View view = ((ViewRef) obj).view;
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                    return;
                }
                return;
        }
    }
}
