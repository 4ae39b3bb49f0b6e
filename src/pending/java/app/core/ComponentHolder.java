package app.core;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import app.uwb.ComponentBuilder;

import java.lang.invoke.VarHandle;
import java.util.Map;

import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;

public final class ComponentHolder extends ActivityComponentEntryPoint {
    public AppComponent componentBuilder;
    public ComponentHolder parentComponent;
    public ActivityRetainedComponentImpl viewModelFactory;

    @Override
    public final Map getViewModelKeys() {
        // The 12 given to the size check and the builder equals the number of keys added below;
        // keep them in step when a key is added or removed. Every key maps to TRUE.
        t5.y_2.c(12, "expectedSize");
        ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(12);
        Boolean included = Boolean.TRUE;
        mapBuilder.put("app.esde.viewmodels.EsdeViewModel", included);
        mapBuilder.put("app.viewmodels.LandatroViewModel", included);
        mapBuilder.put("app.viewmodels.JingleEditorViewModel", included);
        mapBuilder.put("app.viewmodels.AppDrawerViewModel", included);
        mapBuilder.put("app.viewmodels.RssPlayerViewModel", included);
        mapBuilder.put("app.viewmodels.DialogViewModel", included);
        mapBuilder.put("app.viewmodels.WidgetSettingsViewModel", included);
        mapBuilder.put("app.esde.viewmodels.EsdeSearchViewModel", included);
        mapBuilder.put("app.esde.viewmodels.EsdeGamesViewModel", included);
        mapBuilder.put("app.viewmodels.RssViewModel", included);
        mapBuilder.put("app.viewmodels.ThemeSharingViewModel", included);
        mapBuilder.put("app.viewmodels.QuickSettingsViewModel", included);
        ImmutableMap mapBuild = mapBuilder.buildOrThrow();
        Map viewModelKeys = LazyClassKeyMap.of(mapBuild);
        // Keeps the write of the map ordered before the returned reference is published, so
        // another thread never sees the holder without it.
        VarHandle.storeStoreFence();
        return viewModelKeys;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a fresh key map and a fresh ViewModelComponentBuilderImpl over the same
        // two components.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.componentBuilder, this.viewModelFactory));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.componentBuilder, this.viewModelFactory);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        ComponentBuilder builder = new ComponentBuilder(1);
        // All three fields are set before the fence so they are published together with the
        // builder.
        builder.appComponent = this.componentBuilder;
        builder.retainedComponent = this.viewModelFactory;
        builder.activityComponent = this.parentComponent;
        VarHandle.storeStoreFence();
        return builder;
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        ViewComponentBuilderImpl viewComponentBuilder = new ViewComponentBuilderImpl();
        VarHandle.storeStoreFence();
        return viewComponentBuilder;
    }
}
