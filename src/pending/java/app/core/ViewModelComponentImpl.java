package app.core;

import java.lang.invoke.VarHandle;
import java.util.Map;

import com.google.common.collect.ImmutableMap;
import t5.y_2;
import dagger.internal.LazyClassKeyMap;

/** View model component: maps view model class names to their providers. */
public final class ViewModelComponentImpl extends HiltViewModelComponent {
    public ServiceProvider factoryA;
    public ServiceProvider factoryB;
    public ServiceProvider factoryC;
    public ServiceProvider factoryD;
    public ServiceProvider factoryE;
    public ServiceProvider factoryF;
    public ServiceProvider factoryG;
    public ServiceProvider factoryH;
    public ServiceProvider factoryI;
    public ServiceProvider factoryJ;
    public ServiceProvider factoryK;
    public ServiceProvider factoryL;

    @Override
    public final Map getHiltViewModelAssistedMap() {
        // The assisted map is a shared static, not built per call.
        return ImmutableMap.of();
    }

    @Override
    public final Map getHiltViewModelMap() {
        ImmutableMap map;
        // 12 must equal the number of entries added below.
        y_2.c(12, "expectedSize");
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(12);
        // Keys are class names as strings. A key that no longer matches its view model class
        // leaves that class without a provider.
        builder.put("app.esde.viewmodels.EsdeViewModel", this.factoryA);
        builder.put("c8.c", this.factoryB);
        builder.put("c8.h", this.factoryC);
        builder.put("c8.k", this.factoryD);
        builder.put("c8.l", this.factoryE);
        builder.put("c8.m", this.factoryF);
        builder.put("c8.p", this.factoryG);
        builder.put("app.esde.viewmodels.EsdeSearchViewModel", this.factoryH);
        builder.put("app.esde.viewmodels.EsdeGamesViewModel", this.factoryI);
        builder.put("c8.u", this.factoryJ);
        builder.put("c8.v", this.factoryK);
        builder.put("c8.e0", this.factoryL);
        // Builds a fresh map on every call.
        map = builder.buildOrThrow();
        Map lazyMap = LazyClassKeyMap.of(map);
        VarHandle.storeStoreFence();
        return lazyMap;
    }

}
