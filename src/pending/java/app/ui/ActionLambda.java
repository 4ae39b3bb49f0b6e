/*
 * A no-argument callback that applies one fixed change to a SettingsLoader, picked by kind, and
 * returns Unit.
 */
package app.ui;

import app.launcher.LauncherUtils;

import app.launcher.SettingsLoader;

import app.music.JarnUtils;

import app.util3.AppUtils;

import config.AppHelpers;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptySet;

public final class ActionLambda implements Function0 {

    public final int kind;
    public SettingsLoader target;

    public ActionLambda(SettingsLoader target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null. Every branch of invoke passes target on, so it must be assigned before
     * invoke runs.
     */
    public ActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 all call applyDefault. Kind 4 passes null to setOption, kind 5 passes an
        // empty set to setItems, and kind 6 sets duration 300 then delay 150. Any other kind
        // passes null to setMusicPath.
        switch (this.kind) {
            case 0: AppUtils.applyDefault(target); break;
            case 1: AppUtils.applyDefault(target); break;
            case 2: AppUtils.applyDefault(target); break;
            case 3: AppUtils.applyDefault(target); break;
            case 4: AppHelpers.setOption(target, null); break;
            case 5: LauncherUtils.setItems(target, EmptySet.INSTANCE); break;
            case 6:
                AppUtils.setDuration(target, 300);
                AppUtils.setDelay(target, 150);
                break;
            default: JarnUtils.setMusicPath(target, null); break;
        }
        return Unit.INSTANCE;
    }
}
