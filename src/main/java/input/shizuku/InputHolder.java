package input.shizuku;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.util.Log;

import app.shizuku.UserService;
import brian.home.IInputService;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import rikka.shizuku.Shizuku;

/**
 * The control pad's input service through Shizuku: whether Shizuku's binder is here (enabled), its
 * permission granted (selection) and the service bound (initialized), with the bound service. The
 * first use registers the Shizuku listeners, which bind the service once Shizuku and its
 * permission are there.
 */
public final class InputHolder {
    public static final MutableStateFlow<Boolean> enabled = StateFlowKt.MutableStateFlow(false);
    public static final MutableStateFlow<Boolean> selection = StateFlowKt.MutableStateFlow(false);
    public static final MutableStateFlow<Boolean> initialized = StateFlowKt.MutableStateFlow(false);
    public static IInputService service;
    public static boolean connected;

    private static final Shizuku.UserServiceArgs serviceArgs = new Shizuku.UserServiceArgs(
            new ComponentName("jr.brian.home", UserService.class.getName())).daemon(false).processNameSuffix("shell");

    static {
        Shizuku.addBinderReceivedListenerSticky(new ShizukuEnableAction());
        Shizuku.addBinderDeadListener(new ShizukuDisableAction());
        Shizuku.addRequestPermissionResultListener(new ShizukuSelectionHandler());
    }

    private InputHolder() {
    }

    /** Records whether Shizuku's permission is granted, and binds the service when it is. */
    public static void connectService() {
        selection.setValue(Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED);
        if (selection.getValue()) {
            bindService();
        }
    }

    public static void bindService() {
        Shizuku.bindUserService(serviceArgs, new ShizukuServiceConnection());
    }

    public static void sendPrimaryAxes(float x, float y) {
        try {
            if (service != null) {
                service.sendPrimaryAxes(x, y);
            }
        } catch (Exception e) {
            Log.e("ShizukuInputManager", "sendPrimaryAxes failed", e);
        }
    }

    public static void sendSecondaryAxes(float x, float y) {
        try {
            if (service != null) {
                service.sendSecondaryAxes(x, y);
            }
        } catch (Exception e) {
            Log.e("ShizukuInputManager", "sendSecondaryAxes failed", e);
        }
    }
}
