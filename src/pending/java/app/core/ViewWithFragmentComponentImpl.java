/*
 * Hilt fragment-level component: it hands out a new view-component builder on each call and
 * delegates the view-model factory lookup to the holder field. holder must be set before
 * getHiltInternalFactoryFactory() is called.
 */
package app.core;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.lang.invoke.VarHandle;

public final class ViewWithFragmentComponentImpl extends HiltFragmentComponent {
    public ComponentHolder holder;

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        ViewComponentBuilderImpl viewComponentBuilderImpl = new ViewComponentBuilderImpl();
        // The fence orders the builder's construction before its reference is returned.
        VarHandle.storeStoreFence();
        return viewComponentBuilderImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.holder.getHiltInternalFactoryFactory();
    }
}
