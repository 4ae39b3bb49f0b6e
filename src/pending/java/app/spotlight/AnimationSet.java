/*
 * Groups ViewPropertyAnimatorCompat animators so they share one duration, interpolator and
 * listener and start or cancel together. The started flag guards both calls: start acts only when
 * not started and cancel only when started, so repeating either call has no effect. A set listener
 * is reached through one proxy object built in the constructor and shared by every animator.
 */
package app.spotlight;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AnimationSet {
    public final Serializable animators;
    public Object interpolator;
    public long duration;
    public Object listener;
    public final Object proxyListener;
    public boolean started;

    public AnimationSet() {
        // -1 marks that no shared duration is set.
        this.duration = -1;
        l.i_2 proxy = new l.i_2(0);
        proxy.e = this;
        proxy.c = false;
        proxy.d = 0;
        // Orders the proxy's field writes before the proxy is stored in the final field.
        VarHandle.storeStoreFence();
        this.proxyListener = proxy;
        this.animators = new ArrayList();
    }

    public void cancel() {
        if (this.started) {
            Iterator it = ((ArrayList) this.animators).iterator();
            while (it.hasNext()) {
                ((ViewPropertyAnimatorCompat) it.next()).cancel();
            }
            // Clearing the flag lets start run again.
            this.started = false;
        }
    }

    public void start() {
        if (!this.started) {
            Iterator it = ((ArrayList) this.animators).iterator();
            while (it.hasNext()) {
                ViewPropertyAnimatorCompat animator = (ViewPropertyAnimatorCompat) it.next();
                long duration = this.duration;
                // A negative duration keeps each animator's own duration.
                if (duration >= 0) {
                    animator.setDuration(duration);
                }
                Interpolator interpolator = (Interpolator) this.interpolator;
                if (interpolator != null) {
                    // When no View comes back, this animator gets no interpolator.
                    View view = (View) animator.a.get();
                    if (view != null) {
                        view.animate().setInterpolator(interpolator);
                    }
                }
                // The proxy is attached only when a listener is set; without one, each animator's
                // listener is left unchanged.
                if (((ViewPropertyAnimatorListener) this.listener) != null) {
                    l.i_2 proxy = (l.i_2) this.proxyListener;
                    animator.setListener(proxy);
                }
                View view2 = (View) animator.a.get();
                if (view2 != null) {
                    // An animator with no View is not started, yet the set is still marked
                    // started.
                    view2.animate().start();
                }
            }
            this.started = true;
        }
    }

    public AnimationSet(String str, String str2, long j, List list, List list2, boolean z) {
        this.animators = str;
        this.interpolator = str2;
        this.duration = j;
        this.listener = list;
        this.proxyListener = list2;
        this.started = z;
    }
}
