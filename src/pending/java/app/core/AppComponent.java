/*
 * Application-wide component that holds the providers for shared services and hands out builders
 * for narrower components. createRepositoryBundle gathers five manager groups from their providers
 * into one ManagerContainer. retainedComponentBuilder and serviceComponentBuilder each wrap
 * singletonComponent in a new ComponentHolder. Injectors such as ActivityInjector read the public
 * provider fields directly, so those fields must be assigned before any injection runs.
 */
package app.core;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.lang.invoke.VarHandle;
import java.util.Set;

import t5.n1_2;
import com.google.common.collect.ImmutableSet;
import dagger.internal.Provider;
import app.input2.ComponentHolder;
import app.launcher.AppManagers;
import app.launcher.FeatureManagers;
import app.launcher.ManagerContainer;
import app.launcher.PageManagers;
import app.launcher.SystemManagers;
import app.launcher.UiManagers;

/** Singleton component holding the application-wide providers. */
public final class AppComponent extends HiltSingletonComponent
        {
    public ApplicationContextModule applicationContextModule;
    public Provider providerA;
    public Provider settingsStoreProvider;
    public Provider callbacksProvider;
    public Provider providerD;
    public Provider providerE;
    public Provider providerF;
    public Provider providerG;
    public Provider providerH;
    public Provider providerI;
    public Provider providerJ;
    public Provider providerK;
    public Provider providerL;
    public Provider featureManagersProvider;
    public Provider providerN;
    public Provider providerO;
    public Provider providerP;
    public Provider providerQ;
    public Provider providerR;
    public Provider providerS;
    public Provider systemManagersProvider;
    public Provider settingsSyncerProvider;
    public Provider updateRepositoryProvider;
    public Provider providerW;
    public Provider providerX;
    public Provider providerY;
    public Provider providerZ;
    public Provider providerA0;
    public Provider providerB0;
    public Provider providerC0;
    public Provider providerD0;
    public Provider providerE0;
    public Provider providerF0;
    public Provider instanceProviderC;
    public Provider instanceProviderD;
    public Provider instanceProviderE;
    public Provider instanceProviderF;
    public Provider instanceProviderG;
    public Provider instanceProviderH;
    public Provider instanceProviderI;
    public Provider instanceProviderJ;
    public Provider instanceProviderK;
    public Provider instanceProviderL;
    public Provider instanceProviderM;
    public Provider uiManagersProvider;
    public Provider instanceProviderO;
    public Provider instanceProviderP;
    public Provider instanceProviderQ;
    public Provider instanceProviderR;
    public Provider appManagersProvider;
    public Provider instanceProviderT;
    public Provider instanceProviderU;
    public Provider instanceProviderV;
    public Provider instanceProviderW;
    public Provider pageManagersProvider;
    public Provider instanceProviderY;
    public Provider instanceProviderZ;
    /**
     * Reference the two builder methods store into their holders. They read this field rather than
     * this, so it must be set before they are called.
     */
    public AppComponent singletonComponent;

    /**
     * Returns the stored module as is, with no null check.
     */
    public static ApplicationContextModule getApplicationContextModule(AppComponent singletonComponent) {
        return singletonComponent.applicationContextModule;
    }

    /**
     * All five providers are queried first, in the order ui, app, page, feature, system, and only
     * then null-checked. A null from any of them throws NullPointerException before a container is
     * created.
     */
    public final ManagerContainer createRepositoryBundle() {
        UiManagers ui = (UiManagers) this.uiManagersProvider.get();
        AppManagers app = (AppManagers) this.appManagersProvider.get();
        PageManagers page = (PageManagers) this.pageManagersProvider.get();
        FeatureManagers feature = (FeatureManagers) this.featureManagersProvider.get();
        SystemManagers system = (SystemManagers) this.systemManagersProvider.get();
        if (ui == null) throw new NullPointerException();
        if (app == null) throw new NullPointerException();
        if (page == null) throw new NullPointerException();
        if (feature == null) throw new NullPointerException();
        if (system == null) throw new NullPointerException();
        ManagerContainer container = new ManagerContainer();
        container.ui = ui;
        container.app = app;
        container.page = page;
        container.feature = feature;
        container.system = system;
        // The fence keeps the five field writes ordered before any later store of the container
        // reference, so a thread that reads that reference does not see unset fields.
        VarHandle.storeStoreFence();
        return container;
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        // The method always returns an empty immutable set, whatever value this static read
        // yields.
        int ignored = n1_2.d;
        return ImmutableSet.of();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        AppComponent appComponent = this.singletonComponent;
        // Both builder methods create a ComponentHolder with the singleton component as its state.
        // They differ only in the constructor code: 3 here and 4 in serviceComponentBuilder.
        ComponentHolder holder = new ComponentHolder(3);
        holder.state = appComponent;
        VarHandle.storeStoreFence();
        return holder;
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        AppComponent appComponent = this.singletonComponent;
        ComponentHolder holder = new ComponentHolder(4);
        holder.state = appComponent;
        VarHandle.storeStoreFence();
        return holder;
    }

}
