package app.core;

import android.os.IInterface;

/**
 * The input service's binder interface ("jr.brian.home.IInputService"): the service itself when it
 * runs in this process, an InputServiceProxy otherwise.
 */
public interface CompanionHolder extends IInterface {
}
