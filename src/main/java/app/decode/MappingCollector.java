package app.decode;

import app.library.LibraryVisibility;
import app.prefs.PrefsState;

import java.util.LinkedHashSet;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Hands each value it collects on to collector, mapped as kind says. Kind 1 turns the settings
 * into the library's visibility record (hidden systems and hidden games); every other kind
 * passes the value on unchanged.
 */
public final class MappingCollector implements FlowCollector {
    public FlowCollector collector;
    public final int kind;

    public MappingCollector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 1: {
                PrefsState settings = (PrefsState) value;
                LibraryVisibility visibility = new LibraryVisibility();
                visibility.hiddenSystems = new LinkedHashSet(settings.hiddenSystems);
                visibility.hiddenGames = settings.hiddenGames;
                return collector.emit(visibility, continuation);
            }
            default:
                return collector.emit(value, continuation);
        }
    }
}
