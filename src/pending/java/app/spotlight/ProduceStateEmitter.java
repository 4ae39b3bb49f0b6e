/*
 * Flow collector that writes each emitted value into a produceState scope, tagged with the stored
 * game's package name. Variant 0 turns an emitted name into a list of candidate names, and variant
 * 1 turns a GameArt into a map of plain source values. Any other variant wraps an emitted path in
 * a HeldArt. emit never suspends and returns Unit; scope and game must be set before collection
 * starts.
 */
package app.spotlight;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProduceStateScope;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.library.ArtSource;
import app.library.GameArt;
import app.library5.HeldArt;
import app.library5.JarnLibraryGame;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class ProduceStateEmitter implements FlowCollector {
    public ProduceStateScope scope;
    public JarnLibraryGame game;
    public final int variant;

    public ProduceStateEmitter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                String[] strArr = new String[2];
                // The emitted name goes first and the alias second, so the emitted name leads the
                // list.
                strArr[0] = (String) obj;
                MutableState mutableState = this.scope;
                JarnLibraryGame libraryGame = this.game;
                String packageName = libraryGame.packageName;
                strArr[1] = libraryGame.alias;
                ArrayList candidates = (ArrayList) ArraysKt.filterNotNull(strArr);
                ArrayList nonBlank = new ArrayList<>();
                int size = candidates.size();
                int i = 0;
                while (i < size) {
                    Object candidate = candidates.get(i);
                    i++;
                    if (!StringsKt.isBlank((String) candidate)) {
                        nonBlank.add(candidate);
                    }
                }
                // Nulls and blanks are dropped and duplicates removed, keeping first order and
                // comparing case-sensitively: emitted "Foo" with alias "Foo" gives ["Foo"], and
                // emitted "  " with a null alias gives an empty list.
                List names = CollectionsKt.toList(CollectionsKt.toMutableSet(nonBlank));
                mutableState.setValue(new Pair(packageName, names));
                break;
            case 1:
                GameArt gameArt = (GameArt) obj;
                MutableState mutableState2 = this.scope;
                String packageName2 = this.game.packageName;
                Map sources = gameArt.sources;
                // A LinkedHashMap sized for the source count keeps the sources' iteration order.
                Map values = new LinkedHashMap<>(MapsKt.mapCapacity(sources.size()));
                for (Map.Entry entry : (Set<Map.Entry>) sources.entrySet()) {
                    values.put(entry.getKey(), ((ArtSource) entry.getValue()).value);
                }
                mutableState2.setValue(new Pair(packageName2, values));
                break;
            default:
                String str = (String) obj;
                MutableState mutableState3 = this.scope;
                String str2 = this.game.packageName;
                HeldArt heldArt = new HeldArt();
                heldArt.packageName = str2;
                heldArt.path = str;
                // Orders the HeldArt field writes before the object is handed to the state.
                VarHandle.storeStoreFence();
                mutableState3.setValue(heldArt);
                break;
        }
        return unit;
    }
}
