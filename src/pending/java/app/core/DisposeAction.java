/*
 * A DisposableEffectResult that holds an integer kind and an untyped target and, on dispose, runs
 * the cleanup matching that kind. Each case casts target to one type, so the target must be
 * assigned, and must match the kind, before dispose runs. A mismatch throws ClassCastException.
 * Cleanups include closing or finishing sessions, cancelling a Job, and resetting state fields.
 */
package app.core;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import android.view.ActionMode;

import androidx.compose.runtime.DisposableEffectResult;

import app.launcher.TimedListCache;
import app.viewmodel.UpdateDialogViewModel;

import androidx.compose.material3.TooltipState;
import app.ui.compose2.t3_2;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.Job;

// Dispose callbacks of several effects, selected by kind.
public final class DisposeAction implements DisposableEffectResult
{
    public final int kind;

    public DisposeAction(int kind)
    {
        this.kind = kind;
    }

    /**
     * Set after construction; its runtime type must agree with kind, as each case casts it without
     * checking.
     */
    public Object target;

    @Override
    public final void dispose()
    {
        switch (kind)
        {
            // Calls l() and then m() on the same target, in that order.
            case 0:
                ((y7.p0_2) target).l();
                ((y7.p0_2) target).m();
                break;
            case 1:
                ((t3_2) target).dismiss();
                ((t3_2) target).f.disposeComposition();
                break;
            case 2:
                // A pending continuation is resumed with null only when one exists; if none exists
                // nothing happens.
                e9.l_2 continuation = ((TooltipState) target).c;
                if (continuation != null)
                {
                    continuation.i(null);
                }
                break;
            case 3:
                // With a launcher, its j value is passed to d on its i member; without one, the
                // uninitialized-launcher message goes through da.q_2.w.
                g.f_2 session = (g.f_2) ((ActivityResultLauncherHolder) target).getLauncher();
                if (session != null)
                {
                    session.i.d(session.j);
                }
                else
                {
                    da.q_2.w("Launcher has not been initialized");
                }
                break;
            case 4:
                ((g0.i0_2) target).d = null;
                break;
            case 5:
                // The record's flag is cleared before the reference is dropped, so a record still
                // held elsewhere no longer reads as active.
                g0.s1_2 record = ((g0.b1_2) target).c;
                if (record != null)
                {
                    record.b = false;
                }
                ((g0.b1_2) target).c = null;
                break;
            case 6:
                ((g0.v0_2) target).f = true;
                break;
            case 7:
                ((h4.h_2) target).j.h(null);
                break;
            case 8:
                ((UpdateDialogViewModel) target).repository.textState.i(null, "");
                ((UpdateDialogViewModel) target).repository.valueState.h(null);
                ((UpdateDialogViewModel) target).repository.flagState.i(null, Boolean.TRUE);
                break;
            case 9:
                ((TextFieldSelectionManager) target).p();
                break;
            case 10:
                q0.f_2 toolbar = (q0.f_2) target;
                // Stops e before clearing it, then finishes any open ActionMode and drops the
                // reference.
                toolbar.e.stop();
                toolbar.e.clear();
                ActionMode actionMode = ((q0.f_2) target).h;
                if (actionMode != null)
                {
                    actionMode.finish();
                }
                ((q0.f_2) target).h = null;
                break;
            case 11:
                // The current session value is read and closed only if it is not null.
                s0.b_2 session2 = (s0.b_2) ((BasicTextContextMenuProvider) target).c.getValue();
                if (session2 != null)
                {
                    session2.close();
                }
                break;
            case 12:
                ((Job) target).cancel(null);
                break;
            // Every kind above 12, or below 0, empties the cache's list and sets its timestamp
            // back to 0.
            default:
                ((TimedListCache) target).items = EmptyList.INSTANCE;
                ((TimedListCache) target).timestamp = 0L;
                break;
        }
    }
}
