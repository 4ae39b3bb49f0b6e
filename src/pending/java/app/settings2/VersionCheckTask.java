/*
 * Runs one of two short coroutine bodies, picked by which constructor built the task. Kind 0
 * decides at most once whether to show the what's-new screen after an update, record the current
 * version quietly, or do nothing. Kind 1 may pick which key a FocusRegistry should select from a
 * list. create copies the captured values into a fresh task, and invoke runs that copy's body at
 * once. Neither body suspends, so all the work finishes inside invoke.
 */
package app.settings2;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import app.actions.AppInfo;
import app.launcher4.LastSeenVersionStore;
import app.launcher4.WhatsNewAction;
import app.navigation.SettingsEditor;
import app.options.FocusRegistry;
import app.preview.InstallSource;
import app.storage.AppUtils;
import app.ui.compose3.ComposeStateBox;
import brirevan.helpers.HomeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

public final class VersionCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int kind;
    public final boolean forced;

    public final boolean enabled;
    public final Object context;
    public final Object weatherPlayer;

    /**
     * Kind 0: context holds the AppInfo, and weatherPlayer holds a Boolean State that gates the
     * check.
     */
    public VersionCheckTask(boolean z10, boolean z11, AppInfo appInfo, State state, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.enabled = z10;
        this.forced = z11;
        this.context = appInfo;
        this.weatherPlayer = state;
    }

    /**
     * Kind 1: context holds the FocusRegistry, and weatherPlayer holds the list of candidate keys.
     */
    public VersionCheckTask(boolean z10, FocusRegistry registry, boolean z11, List list, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.enabled = z10;
        this.context = registry;
        this.forced = z11;
        this.weatherPlayer = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                return new VersionCheckTask(this.enabled, this.forced, (AppInfo) this.context, (State) this.weatherPlayer, continuation);
            default:
                boolean z10 = this.enabled;
                FocusRegistry registry = (FocusRegistry) this.context;
                boolean z11 = this.forced;
                List list = (List) this.weatherPlayer;
                return new VersionCheckTask(z10, registry, z11, list, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // A fresh copy runs, so each launch starts from its captured values. The body's return
        // value is dropped and Unit is returned.
        switch (kind) {
            case 0:
                ((VersionCheckTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((VersionCheckTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        WhatsNewAction action;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (kind) {
            case 0:
                HomeUtils.throwIfFailure(p0);
                State settingsState = (State) weatherPlayer;
                ComposeStateBox composeStateBox = WhatsNewOnUpdateKt.dismissedState;
                // Nothing happens while the gating state is false.
                if (!((Boolean) settingsState.getValue()).booleanValue()) {
                    return Unit.INSTANCE;
                }

                // Only enabled false with forced true goes on; every other pair of flags returns
                // here.
                if (enabled || !forced) {
                    return Unit.INSTANCE;
                }

                ComposeStateBox composeStateBox2 = WhatsNewOnUpdateKt.dismissedState;
                AppInfo appInfo = (AppInfo) context;
                // handled lives on the shared dismissedState box and is set before any preference
                // is read. The check therefore runs at most once per box, even if this task is
                // launched again.
                if (composeStateBox2.handled) {
                    return Unit.INSTANCE;
                }
                composeStateBox2.handled = true;

                LastSeenVersionStore lastSeenVersionStore = appInfo.settings;
                String strAppVersionName = appInfo.appVersionName();
                InstallSource whatsNewState = AppUtils.getWhatsNewState(appInfo.context);
                String s = lastSeenVersionStore.prefs.getString("last_seen_version", "");
                // A null from preferences is treated as empty, so s is never null below.
                if (s == null) {
                    s = "";
                }
                // An empty current name, or one equal to the stored name, gives Skip. An empty
                // stored name on a fresh install gives RecordQuietly, and any other change gives
                // Show. For example, nothing stored plus a fresh install gives RecordQuietly,
                // while a stored name that differs from a non-empty current one gives Show.
                if (strAppVersionName.length() == 0 || strAppVersionName.equals(s)) {
                    action = WhatsNewAction.Skip;
                } else {
                    action = (s.length() == 0 && whatsNewState == InstallSource.FreshInstall) ? WhatsNewAction.RecordQuietly : WhatsNewAction.Show;
                }

                // Ordinal 0 shows the screen, 1 saves the current name without showing, and 2 does
                // nothing. The show path leaves the stored name unchanged here.
                switch (action.ordinal()) {
                    case 0:
                        // The AppInfo is kept on the box and visible is set true before navigating
                        // to the WhatsNew screen.
                        composeStateBox2.pending = appInfo;
                        ((MutableState) composeStateBox2.visible).setValue(Boolean.TRUE);
                        MutableState mutableState = SettingsStateKt.settingsState;
                        SettingsStateKt.applySettings(ScreenType.WhatsNew, (SettingsEditor) composeStateBox2.navigator);
                        return Unit.INSTANCE;
                    case 1:
                        lastSeenVersionStore.saveLastSeenVersion(strAppVersionName);
                        return Unit.INSTANCE;
                    case 2:
                        return Unit.INSTANCE;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

            default:
                List list = (List) weatherPlayer;
                HomeUtils.throwIfFailure(p0);

                // The selection changes only when enabled is true, forced is false and the
                // registry is not visible.
                if (enabled) {
                    FocusRegistry registry = (FocusRegistry) context;
                    if (!registry.visible && !forced) {
                        String nextKey = null;
                        // The current selection is kept if the list still contains it; otherwise
                        // the first key is used, or null for an empty list. With selection b, the
                        // list [a, b] keeps b and [a, c] picks a.
                        String it = registry.selectedKey;
                        if (it != null) {
                            if (list.contains(it)) {
                                nextKey = it;
                            }
                            if (nextKey == null) {
                                nextKey = (String) CollectionsKt.firstOrNull(list);
                            }
                        } else {
                            nextKey = (String) CollectionsKt.firstOrNull(list);
                        }
                        registry.processNewQueryAndNotify(nextKey);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
