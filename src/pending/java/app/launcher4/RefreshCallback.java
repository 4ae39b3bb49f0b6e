package app.launcher4;

public final class RefreshCallback implements ie.f_2 {
    public ShellServiceManager panel;

    @Override
    public void a() {
        ShellServiceManager ShellServiceManager = this.panel;
        // panel must be set before a() runs. Status is refreshed before the listener is
        // registered.
        ShellServiceManager.refreshStatus();
        ShellServiceManager.registerListener();
    }
}
