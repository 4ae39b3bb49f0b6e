package app.nearby.internal;

import android.view.View;

import com.google.android.material.color.MaterialColors;

import dagger.internal.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

/**
 * Shared helpers: the nullable form of a serializer, a Json instance built by a configuration
 * block, the builder check of the generated components, and a theme colour of a view.
 */
public abstract class AppUtils {

    /** For the subclasses. */
    protected AppUtils() {
    }

    /** The nullable form of serializer, for a property of a nullable type. */
    public static <T> KSerializer<T> toNullableType(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    /** A Json instance with the default settings changed by configure. */
    public static Json createPrettyJson(Function1<? super JsonBuilder, Unit> configure) {
        return JsonKt.Json$default(null, configure, 1, null);
    }

    /** Throws IllegalStateException naming type when a component builder was not given value. */
    public static <T> void requireSet(T value, Class<T> type) {
        Preconditions.checkBuilderRequirement(value, type);
    }

    /** The colour that the theme of view gives attribute; throws when the theme lacks it. */
    public static int resolveThemeColor(View view, int attribute) {
        return MaterialColors.getColor(view, attribute);
    }
}
