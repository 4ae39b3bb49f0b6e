package app.core;

import java.lang.invoke.VarHandle;
import java.util.Map;

import t5.t2_2;
import t5.y_2;
import t5.c1_2;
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
        return t2_2.h;
    }

    @Override
    public final Map getHiltViewModelMap() {
        t2_2 map;
        // 12 must equal the number of entries added below.
        y_2.c(12, "expectedSize");
        c1_2 builder = new c1_2(12);
        // Keys are class names as strings. A key that no longer matches its view model class
        // leaves that class without a provider.
        builder.c("m6.b", this.factoryA);
        builder.c("c8.c", this.factoryB);
        builder.c("c8.h", this.factoryC);
        builder.c("c8.k", this.factoryD);
        builder.c("c8.l", this.factoryE);
        builder.c("c8.m", this.factoryF);
        builder.c("c8.p", this.factoryG);
        builder.c("m6.c", this.factoryH);
        builder.c("m6.d", this.factoryI);
        builder.c("c8.u", this.factoryJ);
        builder.c("c8.v", this.factoryK);
        builder.c("c8.e0", this.factoryL);
        // Builds a fresh map on every call.
        map = builder.a(true);
        Map lazyMap = LazyClassKeyMap.of(map);
        VarHandle.storeStoreFence();
        return lazyMap;
    }

}
