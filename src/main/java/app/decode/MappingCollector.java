package app.decode;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow collector that maps every value before it hands it to the downstream collector.
 */
public final class MappingCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final Function1 mapper;

    public MappingCollector(FlowCollector downstream, Function1 mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return this.downstream.emit(this.mapper.invoke(value), continuation);
    }
}
