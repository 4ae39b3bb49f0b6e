package app.shell;

import android.os.IInterface;

/**
 * The shell user service's binder interface ("com.example.home.IShellService") that Shizuku runs
 * for shell commands: the service itself when it runs in this process.
 */
public interface IShellService extends IInterface {
}
