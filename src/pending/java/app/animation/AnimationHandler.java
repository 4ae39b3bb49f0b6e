/*
 * Holds the per-thread frame state for spring animations. This is the callback registry and list,
 * a dispatcher and a frame provider that both point back to this handler, the frame handler and
 * scheduler, a dirty flag and the current duration scale.
 */
package app.animation;

import app.actions.f_2;

import app.core.l_2;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

import app.input2.m_2;

public final class AnimationHandler {
    // one handler per thread, created lazily by SpringAnimation.getAnimationHandler()
    public static final ThreadLocal sAnimatorHandler = new ThreadLocal<>();
    public SimpleArrayMap callbackRegistry;
    public ArrayList callbacks;
    public l_2 dispatcher;
    public f_2 frameProvider;
    public m_2 frameHandler;
    public boolean dirty;
    public float durationScale;
    public m_2 scheduler;
}
