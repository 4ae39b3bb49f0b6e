/*
 * Refreshes a boolean MutableState each time the observed lifecycle reaches ON_RESUME, so a value
 * that changes elsewhere is read again whenever the owner resumes. Kind 0 stores whether the
 * accessibility service is enabled, as HomeUtils reports it; any other kind stores whether the app
 * may request package installs. Every other lifecycle event leaves the state alone.
 */
package app.ui.settings2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import brirevan.helpers.HomeUtils;

import jr.brian.home.service.HomeInterceptorService;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

public final class ResumeStateObserver implements LifecycleEventObserver {
    public final int kind;
    public Context context;
    public MutableState state;

    public ResumeStateObserver(int i) {
        this.kind = i;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                MutableState mutableState = this.state;
                if (event == Lifecycle.Event.ON_RESUME) {
                    // reading the field makes sure the service class is loaded
                    int i = HomeInterceptorService.stability;
                    // The check runs on every resume rather than once, so each return to the
                    // screen reflects the current setting.
                    mutableState.setValue(Boolean.valueOf(HomeUtils.isAccessibilityServiceEnabled(context)));
                    break;
                }
                break;
            default:
                Context context2 = this.context;
                MutableState mutableState2 = this.state;
                if (event == Lifecycle.Event.ON_RESUME) {
                    context2.getClass();
                    // getClass() throws on a null context first; canRequestPackageInstalls reports
                    // whether this app may request installs from unknown sources.
                    mutableState2.setValue(Boolean.valueOf(context2.getPackageManager().canRequestPackageInstalls()));
                    break;
                }
                break;
        }
    }
}
