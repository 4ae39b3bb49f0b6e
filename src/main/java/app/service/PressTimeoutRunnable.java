/*
 * Timeout task posted for a press on HomeInterceptorService. Kind 0 resolves a pending single
 * press, and any other kind resolves a pending long press. Each run first clears the service's
 * stored callback, then dispatches through handlePress only if the matching pending flag in
 * pressState is still set. A press whose flag was already cleared therefore produces no action.
 */
package app.service;

import jr.brian.home.service.HomeInterceptorService;

public final class PressTimeoutRunnable implements Runnable {
    public final int timeoutKind;
    public HomeInterceptorService service;

    public PressTimeoutRunnable(int timeoutKind) {
        this.timeoutKind = timeoutKind;
    }

    @Override
    public final void run() {
        switch (timeoutKind) {
            case 0:
                HomeInterceptorService service1 = service;
                // service must be assigned before run. This drops the service's reference to this
                // timeout before any dispatch.
                service1.singlePressCallback = null;
                PressState state1 = service1.pressState;
                ActionBinding binding1 = null;
                if (state1.singlePressPending) {
                    state1.singlePressPending = false;
                    binding1 = ActionBinding.SINGLE_PRESS;
                }
                if (binding1 != null) {
                    service1.handlePress(binding1);
                }
                break;
            default:
                HomeInterceptorService service2 = service;
                service2.longPressCallback = null;
                PressState state2 = service2.pressState;
                ActionBinding binding2 = null;
                if (state2.longPressPending) {
                    // Setting longPressFired and clearing the single-press flag keeps one press
                    // from also dispatching SINGLE_PRESS.
                    state2.longPressFired = true;
                    state2.longPressPending = false;
                    state2.singlePressPending = false;
                    binding2 = ActionBinding.LONG_PRESS;
                }
                if (binding2 != null) {
                    service2.handlePress(binding2);
                }
                break;
        }
    }
}
