package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.input.CompanionMode;
import app.shell.ShellRootKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of the composables that name it, chosen by kind: kind 4 re-runs
 * app.shell.ShellRootKt.ShellRoot with the captured mode and the original changed flags.
 */
public final class RestartLambda implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public CompanionMode mode;
    public int changed;

    public RestartLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer flags) {
        switch (kind) {
            case 4:
                // Bit 0 on the flags forces the re-run.
                ShellRootKt.ShellRoot(mode, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No restart for kind " + kind);
        }
    }
}
