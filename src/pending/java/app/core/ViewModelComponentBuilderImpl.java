/*
 * Builder for the view-model component. Callers set a SavedStateHandle and a ViewModelLifecycle;
 * both setters reject null and return this for chaining. build passes both values to l5.o, then
 * creates a component whose twelve factory fields are ServiceProviders over the parent
 * AppComponent.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.lang.invoke.VarHandle;

import app.nearby.internal.l5;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;
    public final AppComponent parentComponent;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(AppComponent parentComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.parentComponent = parentComponent;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        if (viewModelLifecycle == null) throw new NullPointerException();
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        if (handle == null) throw new NullPointerException();
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        l5.o(this.savedStateHandle, SavedStateHandle.class);
        l5.o(this.viewModelLifecycle, ViewModelLifecycle.class);
        ViewModelComponentImpl viewModelComponentImpl = new ViewModelComponentImpl();
        // Each provider gets the parent component, an index from 0 to 11, and the same trailing
        // code 1. The index lines up with factoryA to factoryL: for example, index 3 backs
        // factoryD, which ViewModelComponentImpl maps to AppDrawerViewModel.
        ServiceProvider provider = new ServiceProvider(this.parentComponent, 0, 1);
        // Every build makes a new set of twelve providers, so no two built components share one.
        viewModelComponentImpl.factoryA = provider;
        ServiceProvider provider2 = new ServiceProvider(this.parentComponent, 1, 1);
        viewModelComponentImpl.factoryB = provider2;
        ServiceProvider provider3 = new ServiceProvider(this.parentComponent, 2, 1);
        viewModelComponentImpl.factoryC = provider3;
        ServiceProvider provider4 = new ServiceProvider(this.parentComponent, 3, 1);
        viewModelComponentImpl.factoryD = provider4;
        ServiceProvider provider5 = new ServiceProvider(this.parentComponent, 4, 1);
        viewModelComponentImpl.factoryE = provider5;
        ServiceProvider provider6 = new ServiceProvider(this.parentComponent, 5, 1);
        viewModelComponentImpl.factoryF = provider6;
        ServiceProvider provider7 = new ServiceProvider(this.parentComponent, 6, 1);
        viewModelComponentImpl.factoryG = provider7;
        ServiceProvider provider8 = new ServiceProvider(this.parentComponent, 7, 1);
        viewModelComponentImpl.factoryH = provider8;
        ServiceProvider provider9 = new ServiceProvider(this.parentComponent, 8, 1);
        viewModelComponentImpl.factoryI = provider9;
        ServiceProvider provider10 = new ServiceProvider(this.parentComponent, 9, 1);
        viewModelComponentImpl.factoryJ = provider10;
        ServiceProvider provider11 = new ServiceProvider(this.parentComponent, 10, 1);
        viewModelComponentImpl.factoryK = provider11;
        ServiceProvider provider12 = new ServiceProvider(this.parentComponent, 11, 1);
        viewModelComponentImpl.factoryL = provider12;
        // The fence keeps all twelve field writes ordered before the component is returned.
        VarHandle.storeStoreFence();
        return viewModelComponentImpl;
    }

}
