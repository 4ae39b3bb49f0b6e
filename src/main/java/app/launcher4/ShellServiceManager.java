/*
 * Tracks whether Shizuku is reachable and its permission granted, binds a shell user service
 * through it, and forwards system-setting writes to that service. Status must be refreshed before
 * registerListener can bind anything, which is the order bindRoot follows. ShellServiceConnection
 * then stores the bound service for putSetting to use.
 */
package app.launcher4;


import app.shell.IShellService;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import rikka.shizuku.Shizuku;

/**
 * rootFlow follows Shizuku.pingBinder(); shellFlow is true only when that holds and Shizuku.checkSelfPermission() returns 0.
 */
public final class ShellServiceManager {

    /**
     * Mutable backing for rootValue, written by refreshStatus.
     */
    public MutableStateFlow rootFlow;
    public StateFlow rootValue;
    public MutableStateFlow shellFlow;
    public StateFlow<Boolean> shellValue;
    /**
     * Null until ShellServiceConnection reports a connection, and null again after a disconnect.
     */
    public IShellService shellService;
    public RefreshCallback refreshCallback;
    public ResetCallback resetCallback;
    public SwitchCallback switchCallback;
    /**
     * Describes the user service to bind: a non-daemon process whose name carries the shell
     * suffix.
     */
    public rikka.shizuku.Shizuku.UserServiceArgs sessionCallback = new Shizuku.UserServiceArgs(new android.content.ComponentName("jr.brian.home", app.shizuku.UserService.class.getName())).daemon(false).processNameSuffix("shell");
    public ShellServiceConnection serviceConnection;

    public final void registerListener() {

        try {

            if (!Shizuku.pingBinder()) {
                return;
            }
            // shellFlow holds the last permission result from refreshStatus, so no bind happens
            // until that has run.
            if (((Boolean) shellFlow.getValue()).booleanValue()) {
                Shizuku.bindUserService(sessionCallback, serviceConnection);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * The focus lock's grant action: with Shizuku running and its permission held, binds the shell at once;
     * without the permission, asks Shizuku for it (switchCallback takes the answer and binds). Every exception
     * is swallowed, as registerListener's are.
     */
    public final void bindRoot() {
        try {
            if (!Shizuku.pingBinder()) {
                return;
            }
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (Shizuku.checkSelfPermission() == 0) {
                refreshStatus();
                registerListener();
            } else {
                Shizuku.requestPermission(0);
            }
        } catch (Exception unused) {
        }
    }

    public final void refreshStatus() {
        MutableStateFlow availableState = rootFlow;
        MutableStateFlow grantedState = shellFlow;
        try {

            // An unreachable Shizuku and any exception below both report false for reachability
            // and for permission.
            if (!Shizuku.pingBinder()) {

                Boolean unavailable = false;

                availableState.setValue(unavailable);

                grantedState.setValue(unavailable);
                return;
            }

            Boolean available = true;
            availableState.setValue(available);

            Boolean granted = Shizuku.checkSelfPermission() == 0;

            grantedState.setValue(granted);
        } catch (Exception unused) {
            Boolean failed = false;

            availableState.setValue(failed);

            grantedState.setValue(failed);
        }
    }

    public final boolean putSetting(String str, String str2) {

        // Writes to the system settings table and returns true only when the service call answers
        // 0.
        if (((Boolean) shellFlow.getValue()).booleanValue()) {
            try {
                IShellService service = shellService;
                if (service != null) {
                    int result = service.putSetting("system", str, str2);

                    return result == 0;
                }
                // With no service bound yet, this call starts a bind and still returns false, so
                // the caller has to try again after the connection arrives.
                registerListener();

            } catch (Exception unused) {
            }
        }
        return false;
    }
}
