/*
 * Bundles many small one-argument functions in one class, with the branch chosen by the kind fixed
 * at construction. invoke casts its argument to whatever that kind expects, and anything else
 * throws ClassCastException. The kinds cover graphics-layer setup, theme-source keys, hex
 * formatting, JSON builder settings, string splitting, file and name filters, counters,
 * capture-group extraction, key binding, cache-entry lookups, state serializer construction, and
 * label or package extraction for apps and widgets. Kinds 0, 1 and 10 only return Unit. Any
 * unlisted kind, negative values included, takes the default branch and returns the app label.
 */
package app.theme3;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.ui.graphics.CompositingStrategy;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.List;

import brian.home.R;

import app.canvas.CanvasApp;
import app.canvas.WidgetProviderInfo;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PrimitivesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.text.StringsKt;
import kotlin.text.MatchResult;
import kotlinx.serialization.descriptors.SerialKind;

public final class MappingFunction implements Function1 {
    public final int kind;

    public MappingFunction(int i) {
        this.kind = i;
    }

    public final Object invoke(Object obj) {
        String concat;
        String key;
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                // Forces the layer to render into an offscreen buffer before it is drawn; kind 4
                // does the same.
                graphicsLayerScope.setCompositingStrategy_aDBOjCE(CompositingStrategy.Companion.getOffscreen__NrFUSI());
                return Unit.INSTANCE;
            case 3:
                // Builds a string key for each theme source. Managed yields null, SystemArt with
                // id snes yields system:snes, SystemGame adds the prefix game: and AppArt adds
                // app:.
                ThemeCatalogView.ThemeSource themeSource = (ThemeCatalogView.ThemeSource) obj;
                if (themeSource.equals(ThemeCatalogView.ThemeSource.Managed.INSTANCE)) {
                    key = null;
                } else if (themeSource instanceof ThemeCatalogView.ThemeSource.SystemArt) {
                    concat = ((ThemeCatalogView.ThemeSource.SystemArt) themeSource).system.id;
                    key = "system:".concat(concat);
                } else if (themeSource instanceof ThemeCatalogView.ThemeSource.SystemGame) {
                    concat = ((ThemeCatalogView.ThemeSource.SystemGame) themeSource).game.id;
                    key = "game:".concat(concat);
                } else {
                    if (!(themeSource instanceof ThemeCatalogView.ThemeSource.AppArt)) {
                        // A ThemeSource that is none of the four handled forms raises
                        // NoWhenBranchMatchedException instead of returning a key.
                        throw new NoWhenBranchMatchedException();
                    }
                    concat = ((ThemeCatalogView.ThemeSource.AppArt) themeSource).app.id;
                    key = "app:".concat(concat);
                }
                return key;
            case 4:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) obj;
                graphicsLayerScope2.setCompositingStrategy_aDBOjCE(CompositingStrategy.Companion.getOffscreen__NrFUSI());
                return Unit.INSTANCE;
            case 5:
                // Formats one byte as two lowercase hex digits: 10 gives 0a, and -1 gives ff
                // because Formatter treats a negative Byte as unsigned.
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 6:
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                jsonBuilder.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 7:
                // Trims the string, then splits on single spaces with no limit. "  a b " gives [a,
                // b], while "a  b" gives [a, , b] with an empty middle entry.
                return StringsKt.split$default(StringsKt.trim((String) obj).toString(), new char[]{' '}, false, 0, 6, null);
            case 8:
                JsonBuilder jsonBuilder2 = (JsonBuilder) obj;
                jsonBuilder2.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 9:
                String str = (String) obj;
                // Accepts a file name when it is exactly theme.json or when kindForExtension
                // returns a non-null result for it.
                return Boolean.valueOf(str.equals("theme.json") || app.theme4.ThemeFileValidator.kindForExtension(str) != null);
            case 10:
                return Unit.INSTANCE;
            case 11:
                // Increments by one, so 4 becomes 5, and Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE; kind 18 does the same.
                return Integer.valueOf(((Integer) obj).intValue() + 1);
            case 12:
                return Boolean.valueOf(((File) obj).isFile());
            case 13:
                // In groupValues, index 0 is the whole match, so index 2 is the second capture
                // group. An optional group that did not match gives an empty string, and a pattern
                // with fewer than two groups throws IndexOutOfBoundsException. Kind 14 does the
                // same.
                return (String) ((List) ((MatchResult) obj).getGroupValues()).get(2);
            case 14:
                return (String) ((List) ((MatchResult) obj).getGroupValues()).get(2);
            case 15:
                final app.input.KeyBindingTable keyBindingTable = (app.input.KeyBindingTable) obj;
                // Confirm gets its default binding only while the update controller is not busy.
                if (!app.datahost.UpdateControllerKt.controller().isBusy()) {
                    keyBindingTable.bindDefault(app.input.ActionType.Confirm, R.string.calvivio_hint_confirm);
                }
                app.input.ActionType actionType = app.input.ActionType.Back;
                Integer backHint = null;
                // The Back hint is likewise set only when idle, but Back is bound in both cases to
                // a reference to the controller's dismiss method.
                if (!app.datahost.UpdateControllerKt.controller().isBusy()) {
                    backHint = R.string.calvivio_hint_back;
                }
                app.datahost.UpdateController updateController = app.datahost.UpdateControllerKt.controller();
                app.input.KeyBindingTable.bind$default(keyBindingTable, actionType, backHint, false, null, null, null, null,
                        new app.ui.settings.FunctionRefAdapter(0, updateController, app.datahost.UpdateController.class, "dismiss", "dismiss()V", 0, 9), 124);
                return Unit.INSTANCE;
            case 16:
                return ((app.filecache.JarnThemeEntry) obj).key;
            case 17:
                File file = ((app.filecache.JarnThemeEntry) obj).file;
                // An entry without a file yields null instead of reading an import record.
                if (file != null) {
                    return app.theme4.EsdeStorage.INSTANCE.readImportRecord(file);
                }
                return null;
            case 18:
                return Integer.valueOf(((Integer) obj).intValue() + 1);
            case 19:
                List list = (List) obj;
                // Uses the first serializer in the list; an empty list makes CollectionsKt.first
                // throw NoSuchElementException.
                KSerializer valueSerializer = (KSerializer) CollectionsKt.first(list);
                q3.g_2 stateFlowSerializer = new q3.g_2(0);
                stateFlowSerializer.b = valueSerializer;
                SerialKind serialKind = valueSerializer.e().a();
                SerialDescriptor descriptor;
                // A primitive element kind gets a primitive descriptor of the same kind under the
                // MutableStateFlow serial name. Any other kind gets a descriptor that wraps the
                // element's own descriptor under that name.
                if (serialKind instanceof PrimitiveKind) {
                    descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.coroutines.flow.MutableStateFlow", (PrimitiveKind) serialKind);
                } else {
                    SerialDescriptor original = valueSerializer.e();
                    // Throws IllegalArgumentException if the new name is blank or equals the
                    // element's own serial name. A primitive original also has the name checked
                    // with checkNameIsNotAPrimitive.
                    if (StringsKt.isBlank("kotlinx.coroutines.flow.MutableStateFlow")) {
                        throw new IllegalArgumentException("Blank serial names are prohibited");
                    }
                    if ("kotlinx.coroutines.flow.MutableStateFlow".equals(original.getSerialName())) {
                        throw new IllegalArgumentException("The name of the wrapped descriptor (kotlinx.coroutines.flow.MutableStateFlow) cannot be the same as the name of the original descriptor (" + original.getSerialName() + ")");
                    }
                    if (original.getKind() instanceof PrimitiveKind) {
                        PrimitivesKt.checkNameIsNotAPrimitive("kotlinx.coroutines.flow.MutableStateFlow");
                    }
                    SerialDescriptor wrapped = SerialDescriptorsKt.SerialDescriptor("kotlinx.coroutines.flow.MutableStateFlow", original);
                    VarHandle.storeStoreFence();
                    descriptor = wrapped;
                }
                stateFlowSerializer.c = descriptor;
                // The store-store fence orders the field writes before the serializer is returned
                // and can be read elsewhere.
                VarHandle.storeStoreFence();
                return stateFlowSerializer;
            case 20:
                List list2 = (List) obj;
                KSerializer valueSerializer2 = (KSerializer) CollectionsKt.first(list2);
                q3.g_2 stateSerializer = new q3.g_2(1);
                // Kind 20 stores in b the serializer that q3.o_2.Companion builds from the element
                // serializer, and stores that serializer's e() result in c.
                stateSerializer.c = (stateSerializer.b = q3.o_2.Companion.serializer(valueSerializer2)).e();
                VarHandle.storeStoreFence();
                return stateSerializer;
            case 21:
                JsonBuilder jsonBuilder3 = (JsonBuilder) obj;
                jsonBuilder3.setIgnoreUnknownKeys(true);
                // Besides ignoring unknown keys, this builder accepts relaxed JSON syntax and
                // coerces unusable input values to property defaults.
                jsonBuilder3.setLenient(true);
                jsonBuilder3.setCoerceInputValues(true);
                return Unit.INSTANCE;
            case 22:
                return ((CanvasApp) obj).label;
            case 23:
                WidgetProviderInfo widgetProviderInfo = (WidgetProviderInfo) obj;
                // Produces the app label, a space, then the widget label, so Clock and Digital
                // give Clock Digital.
                return widgetProviderInfo.appLabel + " " + widgetProviderInfo.getLabel();
            case 24:
                return ((WidgetProviderInfo) obj).id;
            case 25:
                return ((CanvasApp) obj).label;
            case 26:
                // Kinds 22 to 28 and the default each return one field as is: the app label, the
                // widget id or the package name.
                return ((CanvasApp) obj).packageName;
            case 27:
                return ((CanvasApp) obj).label;
            case 28:
                return ((CanvasApp) obj).packageName;
            default:
                return ((CanvasApp) obj).label;
        }
    }
}
