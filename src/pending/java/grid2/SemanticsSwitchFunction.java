/*
 * Single Function1 whose mode, fixed at construction, selects one of many unrelated one-argument
 * operations: key extractors, a list lookup, KeyBindingTable setup, JsonBuilder setup, character
 * tests and Compose semantics setters. Each case casts the argument to the type it needs, so an
 * argument of another type throws ClassCastException. Cases that configure their argument return
 * Unit.INSTANCE, and the character tests return a Boolean. A mode outside 0 to 28 falls past the
 * switch and marks the argument's semantics as a dialog.
 */
package grid2;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.LiveRegionMode;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import widget.model.WidgetProviderInfo;
import app.faq.JarnCrashEntry;
import app.faq.RecentApp;
import app.bralevex.StringListIndex;
import app.input.ActionType;
import app.input.KeyBindingTable;
import app.nodes.ComposeHelpers;
import app.pritenex.ComposableSpecHolder;
import app.ui2.DefaultCallback;

import app.theme3.CompositionValueSupplier;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

import brian.home.R;

import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.EmptyList;

public final class SemanticsSwitchFunction implements Function1 {
    
    //region Fields & Constants
    
    public final int mode;
    
    //endregion
    
    //region Constructor
    
    public SemanticsSwitchFunction(int i) {
        
        // The mode is the only state and never changes, so one instance always runs the same case.
        this.mode = i;
        
    }
    
    //endregion
    
    @Override
    public final Object invoke(Object item) {
        // Shared Unit value returned by every case that only changes its argument.
        Unit unitResult = Unit.INSTANCE;
        // Starts false; each character test sets it only on a match.
        boolean boolResult = false;
        
        switch (mode) {
            
            //region ============ Functions (0-10) ============
            
            case 0: {
                
                Pair pair = (Pair) item;
                pair.getClass();
                // The first component is cast to Comparable, so a Pair whose first value does not
                // implement it throws ClassCastException.
                return (Comparable) pair.getFirst();
            }
            
            case 1: {
                
                String key = (String) item;
                key.getClass();
                // Looks the key up in the shared StringListIndex.byName map.
                List list = (List) ((Map) StringListIndex.byName).get(key);
                // A key that is missing from the index yields EmptyList.INSTANCE instead of null.
                return list == null ? EmptyList.INSTANCE : list;
            }
            
            case 2: {
                
                String path = (String) item;
                path.getClass();
                // Keeps the text before the first slash, so "a/b/c" gives "a"; with no slash the
                // default keeps the whole string, so "abc" stays "abc".
                return StringsKt.substringBefore$default(path, "/", null, 2, null);
            }
            
            case 3: {
                
                KeyBindingTable table = (KeyBindingTable) item;
                table.getClass();
                // Mask 124 leaves the five arguments after the hint string unset, so only the
                // action, the hint and the supplier are passed; the false and the nulls are
                // placeholders.
                KeyBindingTable.bind$default(table, ActionType.Back, R.string.calvivio_hint_back, false, null, null,
                        null, null, new CompositionValueSupplier(27), 124);
                // Mask 126 also leaves the hint unset, so SwitchScreen is bound with only its
                // action and callback.
                KeyBindingTable.bind$default(table, ActionType.SwitchScreen, null, false, null, null,
                        null, null, new DefaultCallback(8), 126);
                return unitResult;
            }
            
            case 4: {
                
                ((SemanticsPropertyReceiver) item).getClass();
                return unitResult;
            }
            
            case 5: {
                
                RecentApp recentApp = (RecentApp) item;
                recentApp.getClass();
                // Returns the recent app's key field.
                return recentApp.key;
            }
            
            case 6: {
                
                KeyBindingTable table = (KeyBindingTable) item;
                table.getClass();
                // Modes 6, 7 and 10 do the same thing: bind Confirm to the confirm hint string.
                table.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                return unitResult;
            }
            
            case 7: {
                
                KeyBindingTable table = (KeyBindingTable) item;
                table.getClass();
                table.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                return unitResult;
            }
            
            case 8: {
                
                // Builds a key from the tab index together with the fixed string "tab".
                return ComposeHelpers.keyOf((Integer) item, "tab");
            }
            
            case 9: {
                
                JarnCrashEntry crashEntry = (JarnCrashEntry) item;
                crashEntry.getClass();
                // Returns the crash entry's key field.
                return crashEntry.key;
            }
            
            case 10: {
                
                KeyBindingTable table = (KeyBindingTable) item;
                table.getClass();
                table.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                return unitResult;
            }
            
            //endregion
            
            //region ============ Functions (11-20) ============
            
            case 11: {
                
                ((KeyBindingTable) item).getClass();
                // Modes 11 and 12 only check the table for null and bind nothing.
                return unitResult;
            }
            
            case 12: {
                
                ((KeyBindingTable) item).getClass();
                return unitResult;
            }
            
            case 13: {
                
                KeyBindingTable table = (KeyBindingTable) item;
                table.getClass();
                // Binds Adjust to the adjust string.
                table.bindDefault(ActionType.Adjust, R.string.calvivio_utilities_adjust);
                return unitResult;
            }
            
            case 14: {
                
                JsonBuilder flags = (JsonBuilder) item;
                flags.getClass();
                // Mutates the passed JsonBuilder in place and returns no value from it.
                flags.setIgnoreUnknownKeys(true);
                return unitResult;
            }
            
            case 15: {
                
                String str1 = ((WidgetProviderInfo) item).getAppName();
                // Locale.ROOT keeps the lowercasing the same on every device language, so "Maps"
                // always becomes "maps".
                String lowerCase = str1.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                return lowerCase;
            }
            
            case 16: {
                
                String str2 = ((WidgetProviderInfo) item).getLabel();
                // Same lowercasing as mode 15, applied to the label instead of the app name.
                String lowerCase = str2.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                return lowerCase;
            }
            
            case 17: {
                
                JsonBuilder flags = (JsonBuilder) item;
                flags.getClass();
                // Same setup as mode 14: unknown JSON keys are skipped during decoding instead of
                // causing an error.
                flags.setIgnoreUnknownKeys(true);
                return unitResult;
            }
            
            case 18: {
                
                File file = (File) item;
                ArrayList arrayList = ComposableSpecHolder.specs;
                file.getClass();
                // Returns whether the file exists at the time of the call, boxed as a Boolean.
                return Boolean.valueOf(file.exists());
            }
            
            case 19: {
                
                ((Integer) item).getClass();
                // Only checks the Integer for null and returns Unit.
                return unitResult;
            }
            
            case 20: {
                
                GraphicsLayerScope layer = (GraphicsLayerScope) item;
                layer.getClass();
                // Turns on clipping for this graphics layer.
                layer.setClip(true);
                return unitResult;
            }
            
            //endregion
            
            //region ============ Functions (21-28) ============
            
            case 21: {
                
                // Modes 21 and 22 both test for '-'; unboxing a null Character throws
                // NullPointerException.
                if ((Character) item == '-') {
                    boolResult = true;
                }
                return Boolean.valueOf(boolResult);
            }
            
            case 22: {
                
                if (((Character) item).charValue() == '-') {
                    boolResult = true;
                }
                return Boolean.valueOf(boolResult);
            }
            
            case 23: {
                
                char ch = (Character) item;
                // Accepts both upper-case and lower-case T.
                if (ch == 'T' || ch == 't') {
                    boolResult = true;
                }
                return Boolean.valueOf(boolResult);
            }
            
            case 24: {
                
                // Modes 24 and 25 both test for ':'.
                if (((Character) item).charValue() == ':') {
                    boolResult = true;
                }
                return Boolean.valueOf(boolResult);
            }
            
            case 25: {
                
                if (((Character) item).charValue() == ':') {
                    boolResult = true;
                }
                return Boolean.valueOf(boolResult);
            }
            
            case 26: {
                
                char ch2 = (Character) item;
                // ':' is the character right after '9', so this accepts '0' through '9': '5' gives
                // true and ':' gives false.
                if ('0' <= ch2 && ch2 < ':') {
                    boolResult = true;
                }
                return Boolean.valueOf(boolResult);
            }
            
            case 27: {
                
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) item;
                semantics.getClass();
                // A polite live region lets accessibility services announce content changes
                // without interrupting current speech.
                SemanticsPropertiesKt.setLiveRegion_hR3wRGc(semantics, LiveRegionMode.Companion.getPolite_0phEisY());
                return unitResult;
            }
            
            case 28: {
                
                ((SemanticsPropertyReceiver) item).getClass();
                // Only checks the receiver for null; no semantics are set.
                return unitResult;
            }
            
            //endregion
            
        }
        
        // Reached only by modes below 0 or above 28; the argument must be a
        // SemanticsPropertyReceiver.
        SemanticsPropertyReceiver semantics2 = (SemanticsPropertyReceiver) item;
        semantics2.getClass();
        // Marks the node's semantics as a dialog.
        SemanticsPropertiesKt.dialog(semantics2);
        return unitResult;
    }
}
