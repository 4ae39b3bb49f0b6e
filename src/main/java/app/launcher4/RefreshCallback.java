package app.launcher4;

import rikka.shizuku.Shizuku;

public final class RefreshCallback implements Shizuku.OnBinderReceivedListener {
    public ShellServiceManager panel;

    @Override
    public void onBinderReceived() {
        ShellServiceManager ShellServiceManager = this.panel;
        // panel must be set before onBinderReceived() runs. Status is refreshed before the listener is
        // registered.
        ShellServiceManager.refreshStatus();
        ShellServiceManager.registerListener();
    }
}
