/*
 * Holds one activity's links to the singleton and retained components, which its builder sets.
 * Each view model factory is built from this class's key map and a view model component builder
 * over those two links. Fragment components point back to this object, so their view models take
 * the same path. View component builders get no link.
 */
package brian.home;

import android.app.Activity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;

import java.lang.invoke.VarHandle;
import java.util.Map;

/**
 * The activity component of one activity (ActivityComponentBuilderImpl builds it). ActivityInjector
 * casts each activity's entry point to this class and reads its bindings from singletonComponent.
 */
public final class ApplicationComponentImpl extends HomeActivityComponent {
    public ApplicationComponentImpl2 singletonComponent;
    /**
     * Passed to every view model component builder, so one activity's view models share its
     * retained component.
     */
    public ActivityRetainedComponentImpl retainedComponent;
    public Activity activity;

    /**
     * The view models this activity gets from the view model component: the keys of
     * ViewModelComponentImpl's map (keep the two lists equal), each mapped to TRUE.
     */
    @Override
    public final Map getViewModelKeys() {
        // The expected size matches the 17 names below. buildOrThrow throws if a name appears
        // twice.
        ImmutableMap.Builder keys = ImmutableMap.builderWithExpectedSize(17);
        for (String name : new String[] {"app.canvas3.CanvasViewModel", "app.pritenex.EditorViewModel", "app.coroutines.AppSearchViewModel", "app.coroutines.CleanerViewModel", "app.coroutines.SettingsViewModel", "app.coroutines.ToggleViewModel", "app.home.AppsSortOrder", "app.coroutines.WallpaperPrefsViewModel",
                "app.home.HomeViewModel", "app.pritenex.MainViewModel", "app.coroutines.WallpaperViewModel", "app.pritenex.PriteNexViewModel", "app.coroutines.WidgetViewModel", "app.home.WidgetViewModel",
                "app.pritenex.ComposableSpecHolder", "app.ui.WidgetViewModel", "app.home.AddJingleViewModel"}) {
            keys.put(name, Boolean.TRUE);
        }
        // LazyClassKeyMap lets lookups by view model class match these class-name keys.
        return LazyClassKeyMap.of(keys.buildOrThrow());
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new key map and a new builder are made on each call; nothing is cached here.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call returns a new builder bound to the same two components.
        return new ViewModelComponentBuilderImpl(this.singletonComponent, this.retainedComponent);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        FragmentComponentBuilderImpl builder = new FragmentComponentBuilderImpl();
        builder.activityComponent = this;
        // The fence orders the activityComponent write before the builder is handed out.
        VarHandle.storeStoreFence();
        return builder;
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // Unlike the fragment builder, this builder is given no component before it is returned.
        ViewComponentBuilderImpl builder = new ViewComponentBuilderImpl();
        VarHandle.storeStoreFence();
        return builder;
    }
}
