/*
 * Wires one FocusRequester into focus handling, chosen by variant: as the up or down neighbour in
 * FocusProperties, or as a DisposableEffect body that registers it. Variant 1 moves it to the end
 * of FocusRequesterStack.requesters and makes it current, and variant 2 stores it in
 * CommonKt.focusRequester. Both effect variants return a FocusRequesterEffect holding the same
 * requester.
 */
package app.keyboard;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;

import app.library.CommonKt;
import deck.FocusRequesterEffect;
import deck.FocusRequesterStack;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FocusRequesterHandler implements Function1 {

    public final int variant;

    public FocusRequester requester;

    public FocusRequesterHandler(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object a) {
        int v = this.variant;
        Unit unit = Unit.INSTANCE;
        // Read once before the switch, so every branch uses the same requester.
        FocusRequester req = this.requester;
        switch (v) {
            case 0: {

                FocusProperties props = (FocusProperties) a;
                props.getClass();
                props.setUp(req);

                return unit;

            }
            case 1: {

                DisposableEffectScope scope = (DisposableEffectScope) a;
                scope.getClass();

                // move the requester to the top of the stack and make it current
                FocusRequester fr = req;
                ArrayList list = FocusRequesterStack.requesters;
                // Removing first keeps a single entry per requester: one already registered moves
                // to the end, and a new one is simply appended.
                list.remove(fr);
                list.add(fr);

                FocusRequesterStack.current.setValue(fr);

                FocusRequesterEffect effect = new FocusRequesterEffect(0);
                effect.requester = req;

                // Orders the write to effect.requester before the object is returned and
                // published.
                VarHandle.storeStoreFence();
                return effect;
            }
            case 2: {

                DisposableEffectScope scope = (DisposableEffectScope) a;
                scope.getClass();

                CommonKt.focusRequester = req;

                FocusRequesterEffect effect = new FocusRequesterEffect(1);
                effect.requester = req;

                VarHandle.storeStoreFence();

                return effect;
            }
            case 3: {

                FocusProperties props = (FocusProperties) a;
                props.getClass();
                // Only variant 3 sets the down neighbour; 0 and the default branch set up.
                props.setDown(req);

                return unit;
            }
            default: {

                FocusProperties props = (FocusProperties) a;
                props.getClass();
                props.setUp(req);

                return unit;

            }
        }
    }

}
