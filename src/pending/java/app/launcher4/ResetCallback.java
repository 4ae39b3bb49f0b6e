package app.launcher4;

public final class ResetCallback implements ie.e_2 {
    public ShellServiceManager panel;

    @Override
    public void a() {
        ShellServiceManager ShellServiceManager = this.panel;
        // panel must be set before a() runs. Both flows go false before shellService is cleared.
        xc.StateFlowImpl mutableStateFlow = ShellServiceManager.rootFlow;
        Boolean bool = Boolean.FALSE;
        mutableStateFlow.k(null, bool);
        xc.StateFlowImpl shellFlow = ShellServiceManager.shellFlow;
        shellFlow.k(null, bool);
        ShellServiceManager.shellService = null;
    }
}
