package app.shizuku;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;

import app.shell.IShellService;

/**
 * The user service that Shizuku runs with the shell's rights (ShellServiceManager's session
 * arguments name it): it writes settings values for the launcher.
 */
public final class UserService extends Binder implements IShellService {
    private final ContentResolver resolver;

    public UserService(Context context) {
        this.resolver = context.getContentResolver();
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Writes the value in the "system", "secure" or "global" namespace; 0 when it was written. */
    @Override
    public int putSetting(String namespace, String key, String value) {
        boolean written;
        switch (namespace) {
            case "system": written = Settings.System.putString(resolver, key, value); break;
            case "secure": written = Settings.Secure.putString(resolver, key, value); break;
            default: written = Settings.Global.putString(resolver, key, value);
        }
        return written ? 0 : -1;
    }

    /** The calls of a client in another process (ShellServiceProxy), read in the order it writes them. */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        int result = putSetting(data.readString(), data.readString(), data.readString());
        reply.writeNoException();
        reply.writeInt(result);
        return true;
    }
}
