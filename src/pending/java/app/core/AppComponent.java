package app.core;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.lang.invoke.VarHandle;
import java.util.Set;

import t5.n1_2;
import t5.v2_2;
import z5.c_2;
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
    public c_2 providerA;
    public c_2 settingsStoreProvider;
    public c_2 callbacksProvider;
    public c_2 providerD;
    public c_2 providerE;
    public c_2 providerF;
    public c_2 providerG;
    public c_2 providerH;
    public c_2 providerI;
    public c_2 providerJ;
    public c_2 providerK;
    public c_2 providerL;
    public c_2 featureManagersProvider;
    public c_2 providerN;
    public c_2 providerO;
    public c_2 providerP;
    public c_2 providerQ;
    public c_2 providerR;
    public c_2 providerS;
    public c_2 systemManagersProvider;
    public c_2 settingsSyncerProvider;
    public c_2 updateRepositoryProvider;
    public c_2 providerW;
    public c_2 providerX;
    public c_2 providerY;
    public c_2 providerZ;
    public c_2 providerA0;
    public c_2 providerB0;
    public c_2 providerC0;
    public c_2 providerD0;
    public c_2 providerE0;
    public c_2 providerF0;
    public c_2 instanceProviderC;
    public c_2 instanceProviderD;
    public c_2 instanceProviderE;
    public c_2 instanceProviderF;
    public c_2 instanceProviderG;
    public c_2 instanceProviderH;
    public c_2 instanceProviderI;
    public c_2 instanceProviderJ;
    public c_2 instanceProviderK;
    public c_2 instanceProviderL;
    public c_2 instanceProviderM;
    public c_2 uiManagersProvider;
    public c_2 instanceProviderO;
    public c_2 instanceProviderP;
    public c_2 instanceProviderQ;
    public c_2 instanceProviderR;
    public c_2 appManagersProvider;
    public c_2 instanceProviderT;
    public c_2 instanceProviderU;
    public c_2 instanceProviderV;
    public c_2 instanceProviderW;
    public c_2 pageManagersProvider;
    public c_2 instanceProviderY;
    public c_2 instanceProviderZ;
    /**
     * Parent handed to the retained and service builders.
     */
    public AppComponent singletonComponent;

    /**
     * Returns the field as stored, null if it was never set.
     */
    public static ApplicationContextModule getApplicationContextModule(AppComponent singletonComponent) {
        return singletonComponent.applicationContextModule;
    }

    /**
     * Every provider is resolved before any null check. If one yields null, NullPointerException
     * is thrown and no container is built.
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
        // A new container is built on every call, even when the providers hand back shared
        // managers.
        ManagerContainer container = new ManagerContainer();
        container.ui = ui;
        container.app = app;
        container.page = page;
        container.feature = feature;
        container.system = system;
        // Orders the five field writes before the reference is published, so another thread that
        // sees the container also sees its fields.
        VarHandle.storeStoreFence();
        return container;
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        int ignored = n1_2.d;
        return v2_2.k;
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        AppComponent appComponent = this.singletonComponent;
        // Each call returns a new holder whose state is singletonComponent. The service builder
        // does the same with 4 instead of 3.
        ComponentHolder holder = new ComponentHolder(3);
        holder.state = appComponent;
        // Publishes holder.state before the holder escapes.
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
