/*
 * Keeps a full set of arguments in public fields. When invoked with a Composer, it passes them in
 * order to b_2.c together with two adjusted flag words.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.support.v4.media.session.b_2;

import app.launcher.ActionConsumer;
import app.launcher.PlaybackPrefs;
import app.display.HandleState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.List;

final public class RecomposeScopeBlock implements Function2 {
    public HandleState first;
    public HandleState second;
    public HandleState third;
    public HandleState fourth;
    public int count;
    public List items;
    public Context context;
    public boolean enabled;
    public PlaybackPrefs state;
    public ActionConsumer handler;
    public CoroutineScope scope;
    public Function2 content;
    public int flagsA;
    public int flagsB;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A second argument that is not an Integer throws ClassCastException here. Its value is
        // not used afterwards.
        changed = (Integer) changed;
        // Both flag words pass through updateChangedFlags, but only flagsA has bit 0 set first.
        // For example, a stored 8 becomes 9, while flagsB goes in as stored.
        b_2.c(this.first, this.second, this.third, this.fourth, this.count, this.items, this.context, this.enabled, this.state, this.handler, this.scope,
                this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), RecomposeScopeImplKt.updateChangedFlags(this.flagsB));
        return Unit.INSTANCE;
    }
}
