/*
 * Answers one of two questions about the stage activity in activity, picked by kind: kind 0
 * returns its secondary display id from DisplayHelpers, and any other kind returns whether it is
 * finishing, as a Boolean.
 */
package app.shell;

import app.display.DisplayHelpers;

import jr.brian.calvivio.shell.JarnStageActivity;

import kotlin.jvm.functions.Function0;

public final class StageActivityAction implements Function0 {
    public JarnStageActivity activity;
    public final int kind;

    public StageActivityAction(int i) {
        this.kind = i;
    }

    @Override
    public Object invoke() {
        int i = this.kind;
        JarnStageActivity jarnStageActivity = this.activity;
        switch (i) {
            case 0:
                return DisplayHelpers.secondaryDisplayId(jarnStageActivity);
            default:
                return Boolean.valueOf(jarnStageActivity.isFinishing());
        }
    }
}
