package app.shizuku;

import android.content.ContentResolver;
import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.MotionEvent;

import app.shell.IShellService;
import brian.home.IInputService;

/**
 * The user service that Shizuku runs with the shell's rights (the shell manager's and the input
 * holder's service arguments name it): it writes settings values, and injects the control pad's
 * sticks as a gamepad's joystick events through the input manager's hidden injectInputEvent.
 */
public final class UserService extends Binder implements IShellService, IInputService {
    private final ContentResolver resolver;
    private final InputManager inputManager;
    /** The left stick's x and y, then the right stick's: each event carries both sticks. */
    private final float[] axes = new float[4];

    public UserService(Context context) {
        this.resolver = context.getContentResolver();
        this.inputManager = context.getSystemService(InputManager.class);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return IShellService.DESCRIPTOR.equals(descriptor) || IInputService.DESCRIPTOR.equals(descriptor) ? this : null;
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

    @Override
    public void sendPrimaryAxes(float x, float y) throws RemoteException {
        axes[0] = x;
        axes[1] = y;
        injectSticks();
    }

    @Override
    public void sendSecondaryAxes(float x, float y) throws RemoteException {
        axes[2] = x;
        axes[3] = y;
        injectSticks();
    }

    private void injectSticks() throws RemoteException {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.setAxisValue(MotionEvent.AXIS_X, axes[0]);
        coords.setAxisValue(MotionEvent.AXIS_Y, axes[1]);
        coords.setAxisValue(MotionEvent.AXIS_Z, axes[2]);
        coords.setAxisValue(MotionEvent.AXIS_RZ, axes[3]);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, new MotionEvent.PointerProperties[] {properties},
                new MotionEvent.PointerCoords[] {coords}, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_JOYSTICK, 0);
        try {
            InputManager.class.getMethod("injectInputEvent", InputEvent.class, int.class).invoke(inputManager, event, 0);
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("injectInputEvent: " + e);
        } finally {
            event.recycle();
        }
    }

    /** The calls of a client in another process (ShellServiceProxy, IInputService.Proxy), read in the order it writes them. */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case FIRST_CALL_TRANSACTION: {
                data.enforceInterface(IShellService.DESCRIPTOR);
                int result = putSetting(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_sendPrimaryAxes:
            case TRANSACTION_sendSecondaryAxes:
                data.enforceInterface(IInputService.DESCRIPTOR);
                if (code == TRANSACTION_sendPrimaryAxes) {
                    sendPrimaryAxes(data.readFloat(), data.readFloat());
                } else {
                    sendSecondaryAxes(data.readFloat(), data.readFloat());
                }
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
