/*
 * Stand-in for the Shizuku server, the host program that runs an app's user services with the
 * shell's rights (it can't be had here). It is handed to the library with
 * Shizuku.onBinderReceived(server, packageName), as Shizuku's manager app does. It attaches the
 * application with the permission that its user gave, and starts each bound user service in this
 * process from the class that the service's arguments name (with the Context constructor that the
 * server offers, one a component), handing its binder to the connection. Asked for the permission,
 * its user answers as they did before. The calls that no part of the program makes are not served.
 */
package shizuku;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import moe.shizuku.server.IRemoteProcess;
import moe.shizuku.server.IShizukuApplication;
import moe.shizuku.server.IShizukuService;
import moe.shizuku.server.IShizukuServiceConnection;
import rikka.shizuku.ShizukuApiConstants;

public final class ShizukuServerStandIn extends IShizukuService.Stub {
    private static final int SHELL_UID = 2000;

    private final Context context;
    private final boolean permitted;
    private IShizukuApplication application;
    /** The user services started, one a component, as the server keeps them. */
    private final Map<String, IBinder> services = new HashMap<>();

    public ShizukuServerStandIn(Context context, boolean permitted) {
        this.context = context;
        this.permitted = permitted;
    }

    @Override
    public void attachApplication(IShizukuApplication application, Bundle args) throws RemoteException {
        this.application = application;
        Bundle reply = new Bundle();
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_UID, SHELL_UID);
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_VERSION, ShizukuApiConstants.SERVER_VERSION);
        reply.putInt(ShizukuApiConstants.BIND_APPLICATION_SERVER_PATCH_VERSION, ShizukuApiConstants.SERVER_PATCH_VERSION);
        reply.putBoolean(ShizukuApiConstants.BIND_APPLICATION_PERMISSION_GRANTED, permitted);
        application.bindApplication(reply);
    }

    @Override
    public boolean checkSelfPermission() {
        return permitted;
    }

    @Override
    public void requestPermission(int requestCode) throws RemoteException {
        Bundle reply = new Bundle();
        reply.putBoolean(ShizukuApiConstants.REQUEST_PERMISSION_REPLY_ALLOWED, permitted);
        application.dispatchRequestPermissionResult(requestCode, reply);
    }

    @Override
    public int addUserService(IShizukuServiceConnection connection, Bundle args) throws RemoteException {
        if (!permitted) {
            throw new SecurityException("Permission denied");
        }
        ComponentName component = args.getParcelable(ShizukuApiConstants.USER_SERVICE_ARG_COMPONENT);
        IBinder service = services.get(component.getClassName());
        if (service == null) {
            try {
                service = (IBinder) Class.forName(component.getClassName()).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No user service " + component, e);
            }
            services.put(component.getClassName(), service);
        }
        connection.connected(service);
        return 0;
    }

    private static UnsupportedOperationException notServed() {
        return new UnsupportedOperationException("not served by the stand-in");
    }

    @Override public int getVersion() { throw notServed(); }
    @Override public int getUid() { throw notServed(); }
    @Override public int checkPermission(String permission) { throw notServed(); }
    @Override public IRemoteProcess newProcess(String[] cmd, String[] env, String dir) { throw notServed(); }
    @Override public String getSELinuxContext() { throw notServed(); }
    @Override public String getSystemProperty(String name, String defaultValue) { throw notServed(); }
    @Override public void setSystemProperty(String name, String value) { throw notServed(); }
    @Override public int removeUserService(IShizukuServiceConnection connection, Bundle args) { throw notServed(); }
    @Override public boolean shouldShowRequestPermissionRationale() { throw notServed(); }
    @Override public void exit() { throw notServed(); }
    @Override public void attachUserService(IBinder binder, Bundle options) { throw notServed(); }
    @Override public void dispatchPackageChanged(android.content.Intent intent) { throw notServed(); }
    @Override public boolean isHidden(int uid) { throw notServed(); }
    @Override public void dispatchPermissionConfirmationResult(int requestUid, int requestPid, int requestCode, Bundle data) { throw notServed(); }
    @Override public int getFlagsForUid(int uid, int mask) { throw notServed(); }
    @Override public void updateFlagsForUid(int uid, int mask, int value) { throw notServed(); }
}
