/*
 * Runs one of four callback actions for a managed system, chosen by kind at invoke time; callback
 * and system must be set before invoke is called.
 */
package app.systems2;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionLambda implements Function0 {
    public Function1 callback;
    public JarnManagedSystem system;

    public ActionLambda(int kind) { this.kind = kind; }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Kinds 0 and 1 both pass the bare system id to the callback, kind 2 wraps it in an
        // Emulators object with false, and every other kind wraps it in a HiddenGames object.
        switch (kind) {
            case 0:
                this.callback.invoke(this.system.getId());
                return unit;
            case 1:
                this.callback.invoke(this.system.getId());
                return unit;
            case 2: {
                Function1 function1 = this.callback;
                String systemId = this.system.getId();
                function1.invoke(new Emulators(systemId, false));
                return unit;
            }
            default: {
                Function1 function1 = this.callback;
                String systemId = this.system.getId();
                // Throws NullPointerException here if the system has no id, before any HiddenGames
                // object is built.
                systemId.getClass();
                HiddenGames hiddenGames = new HiddenGames(systemId);
                hiddenGames.setSystemId(systemId);
                // Orders the field write before hiddenGames is handed to the callback.
                VarHandle.storeStoreFence();
                function1.invoke(hiddenGames);
                return unit;
            }
        }
    }
    public final int kind;
}
