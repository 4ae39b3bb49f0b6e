/*
 * Keeps the state of one spring-driven property animation. The six ViewProperty constants read and
 * write a view's alpha, scale and rotation, and a SpringSimulation computes position and velocity.
 * getAnimationHandler builds the AnimationHandler that frame callbacks on a thread share, once per
 * thread. doAnimationFrame writes a value to the target and then looks after the list of update
 * listeners.
 */
package app.animation;

import app.actions.f_2;

import app.core.l_2;

import android.os.Looper;
import android.view.Choreographer;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

import app.support.j_2;

import androidx.collection.SimpleArrayMap;

import app.input2.m_2;

import app.nearby.internal.l5;

import w0.u_2;

public final class SpringAnimation {
    public static final ViewProperty SCALE_X = new ViewProperty(1);
    public static final ViewProperty SCALE_Y = new ViewProperty(2);
    public static final ViewProperty ROTATION = new ViewProperty(3);
    public static final ViewProperty ROTATION_X = new ViewProperty(4);
    public static final ViewProperty ROTATION_Y = new ViewProperty(5);
    public static final ViewProperty ALPHA = new ViewProperty(0);
    public float velocity;
    public float value;
    public j_2 target;
    public l5 property;
    public boolean running;
    public long lastFrameTime;
    public float minimumChange;
    public ArrayList endListeners;
    public ArrayList updateListeners;
    public SpringSimulation spring;
    public float pendingPosition;
    public boolean endRequested;

    /**
     * The Choreographer and Looper are captured from the calling thread on first use, so the first
     * call must come from the thread that should drive frames. Choreographer.getInstance throws if
     * that thread has no Looper. Later calls on the same thread return the same handler.
     */
    public static AnimationHandler getAnimationHandler() {
        ThreadLocal handlers = AnimationHandler.sAnimatorHandler;
        if (handlers.get() == null) {
            m_2 frameHandler = new m_2(26);
            frameHandler.c = Choreographer.getInstance();
            frameHandler.d = Looper.myLooper();
            // Each fence makes the fields written so far visible before the object is stored where
            // other code can reach it.
            VarHandle.storeStoreFence();
            AnimationHandler handler = new AnimationHandler();
            handler.callbackRegistry = new SimpleArrayMap(0);
            handler.callbacks = new ArrayList<>();
            l_2 dispatcher = new l_2();
            dispatcher.b = handler;
            VarHandle.storeStoreFence();
            handler.dispatcher = dispatcher;
            f_2 frameProvider = new f_2(13);
            frameProvider.c_3 = handler;
            VarHandle.storeStoreFence();
            handler.frameProvider = frameProvider;
            handler.dirty = false;
            // 1.0 leaves durations unscaled until a different scale is written in.
            handler.durationScale = 1.0F;
            handler.frameHandler = frameHandler;
            VarHandle.storeStoreFence();
            handlers.set(handler);
        }
        return (AnimationHandler) handlers.get();
    }

    /**
     * The property is written to the target before the listeners are scanned.
     */
    public final void doAnimationFrame(float value) {
        ArrayList listeners = this.updateListeners;
        this.property.M(this.target, value);
        for (int index = 0; index < listeners.size(); index++) {
            if (listeners.get(index) != null) {
                u_2.a();
                return;
            }
        }
        // drop listeners that were cleared while iterating
        for (int index = listeners.size() - 1; index >= 0; index--) {
            if (listeners.get(index) == null) {
                listeners.remove(index);
            }
        }
    }
}
