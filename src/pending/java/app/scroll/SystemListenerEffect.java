/*
 * Body of a Compose DisposableEffect: it registers a system listener that writes into state. It
 * returns a ListenerDisposer holding the registering object and the listener, and DisposableEffect
 * disposes that result when the effect leaves. Variant 0 and the default both track whether more
 * than one display is attached; they differ only in the variant numbers they pass on. Variant 1
 * registers a broadcast receiver for clock and battery broadcasts.
 */
package app.scroll;

import app.ui.ListenerDisposer;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import com.google.android.gms.common.api.internal.g0_2;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function1;

public final class SystemListenerEffect implements Function1 {
    public MutableState state;
    public Context context;
    public final int variant;

    public SystemListenerEffect(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (variant) {
            case 0: {
                DisposableEffectScope it = (DisposableEffectScope)scope;
                Context countingContext1 = this.context;
                MutableState state$delegate = this.state;
                // The getClass() call fails fast with NullPointerException if no display service
                // comes back.
                Object systemService = countingContext1.getSystemService("display");
                systemService.getClass();
                DisplayManager dm1 = (DisplayManager)systemService;
                MultiDisplayCheck update1 = new MultiDisplayCheck(0);
                update1.displayManager = dm1;
                update1.hasMultipleDisplays = state$delegate;

                // Each fence keeps the preceding field stores ahead of the stores that hand the
                // object on.
                VarHandle.storeStoreFence();
                DisplayChangeListener listener1 = new DisplayChangeListener(0);
                listener1.target = update1;
                VarHandle.storeStoreFence();

                // Nothing calls update1 here, so state keeps its earlier value until the first
                // display add, change or remove event. Callbacks arrive on the main looper.
                dm1.registerDisplayListener(listener1, new Handler(Looper.getMainLooper()));
                ListenerDisposer res3 = new ListenerDisposer(7);
                res3.owner = dm1;
                res3.listener = listener1;
                VarHandle.storeStoreFence();

                return res3;
            }
            case 1: {
                DisposableEffectScope it = (DisposableEffectScope)scope;
                Context ctx = this.context;
                MutableState state$delegate = this.state;
                g0_2 receiver = new g0_2(1, ctx, state$delegate);
                IntentFilter filter = new IntentFilter();
                // TIME_TICK arrives each minute, and TIME_SET and TIMEZONE_CHANGED arrive on clock
                // or zone jumps. BATTERY_CHANGED is sticky, so registration can deliver its latest
                // value at once.
                filter.addAction("android.intent.action.TIME_TICK");
                filter.addAction("android.intent.action.TIME_SET");
                filter.addAction("android.intent.action.TIMEZONE_CHANGED");
                filter.addAction("android.intent.action.BATTERY_CHANGED");
                // 4 = Context.RECEIVER_NOT_EXPORTED
                ctx.registerReceiver(receiver, filter, 4);

                ListenerDisposer res1 = new ListenerDisposer(10);
                res1.owner = ctx;
                res1.listener = receiver;

                VarHandle.storeStoreFence();

                return res1;
            }
            default: {
                DisposableEffectScope it = (DisposableEffectScope)scope;
                Object systemService = this.context.getSystemService("display");
                systemService.getClass();
                DisplayManager dm = (DisplayManager)systemService;
                // Uses the same wiring as variant 0, but with MultiDisplayCheck 1 and
                // DisplayChangeListener 5. Listener 5 takes the default branch, which also calls
                // the target on add, change and remove.
                MultiDisplayCheck update = new MultiDisplayCheck(1);
                update.displayManager = dm;
                update.hasMultipleDisplays = state;

                VarHandle.storeStoreFence();
                DisplayChangeListener listener = new DisplayChangeListener(5);
                listener.target = update;
                VarHandle.storeStoreFence();


                dm.registerDisplayListener(listener, new Handler(Looper.getMainLooper()));
                ListenerDisposer res1 = new ListenerDisposer(18);
                res1.owner = dm;
                res1.listener = listener;
                VarHandle.storeStoreFence();
                return res1;
            }
        }
    }
}
