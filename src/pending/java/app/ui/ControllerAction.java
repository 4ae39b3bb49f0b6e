/*
 * No-argument action that calls load, save or reset on the repository of the SettingsViewModel
 * given at construction, then returns Unit.
 */
package app.ui;

import app.coroutines.SettingsViewModel;
import kotlin.Unit;

public final class ControllerAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SettingsViewModel owner;

    public ControllerAction(SettingsViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The operation repeats in threes: kinds 0, 3 and 6 load, kinds 1, 4 and 7 save, kinds 2
        // and 5 reset, and any other kind, e.g. 8 or -1, also resets.
        switch (kind) {
            case 0: {
                // owner.repository is read at call time, so the action uses whatever repository
                // the owner holds when it fires.
                owner.repository.load();
                return Unit.INSTANCE;
            }
            case 1: {
                owner.repository.save();
                return Unit.INSTANCE;
            }
            case 2: {
                owner.repository.reset();
                return Unit.INSTANCE;
            }
            case 3: {
                owner.repository.load();
                return Unit.INSTANCE;
            }
            case 4: {
                owner.repository.save();
                return Unit.INSTANCE;
            }
            case 5: {
                owner.repository.reset();
                return Unit.INSTANCE;
            }
            case 6: {
                owner.repository.load();
                return Unit.INSTANCE;
            }
            case 7: {
                owner.repository.save();
                return Unit.INSTANCE;
            }
            default: {
                owner.repository.reset();
                return Unit.INSTANCE;
            }
        }
    }

}
