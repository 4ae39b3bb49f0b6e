/*
 * Maps a fixed integer index to a serializer-related object on demand, as a Kotlin Function0 whose
 * invoke runs a switch on every call. Indices 0 to 28 give companion serializers of theme types, a
 * list serializer, two enum serializers built from explicit names, or a set of descriptors. Any
 * other index gives a string-keyed map serializer. Several indices share one target, so callers
 * are told apart by index, not by the type they get back.
 */
package app.theme5;

import app.launcher2.ArtKind;
import java.lang.annotation.Annotation;
import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.collections.CollectionsKt;

/**
 * Lazily supplied serializers, selected by index.
 */
public final class SerializerProvider implements Function0 {
    /**
     * Set once at construction; it alone decides which branch invoke takes.
     */
    public final int index;

    public SerializerProvider(final int index) {
        super();
        this.index = index;
    }

    /**
     * Returns the serializer (or value) for this provider's index.
     */
    @Override
    public final Object invoke() {
        // Nothing is cached here: each call fetches the companion's serializer again or builds a
        // new wrapper, so a caller that needs one instance must keep it.
        return switch (index) {
            case 0 -> {
                yield SystemBase.Companion.serializer();
            }
            case 1 -> {
                yield EditorEdgeSwitch.Companion.serializer();
            }
            case 2 -> {
                yield EditorColorRole.Companion.serializer();
            }
            case 3 -> {
                yield Alignment2.Companion.serializer();
            }
            case 4 -> {
                yield Alignment2.Companion.serializer();
            }
            case 5 -> {
                yield ArtSpec.Companion.serializer();
            }
            case 6 -> {
                yield Corner.Companion.serializer();
            }
            case 7 -> {
                yield new ArrayListSerializer(ArtSpec.Companion.serializer());
            }
            case 8 -> {
                yield ArtFit.Companion.serializer();
            }
            case 9 -> {
                // Unlike the other branches, this yields a Set of SerialDescriptor rather than a
                // serializer: it takes element 1 of ThemeSource's descriptor and collects that
                // element's child descriptors.
                final SerialDescriptor elementDescriptor = ThemeSource.Companion.serializer().getDescriptor().getElementDescriptor(1);
                final Iterable descriptors = SerialDescriptorKt.getElementDescriptors(elementDescriptor);
                yield CollectionsKt.toSet(descriptors);
            }
            case 10 -> {
                yield JarnApplicationHolder.Companion.serializer();
            }
            case 11 -> {
                // Index 11 uses the launcher package's ArtKind, while index 12 uses the theme
                // package's class with the same simple name.
                yield ArtKind.Companion.serializer();
            }
            case 12 -> {
                yield app.theme5.ArtKind.Companion.serializer();
            }
            case 13 -> {
                yield ArtSpec.Companion.serializer();
            }
            case 14 -> {
                yield ArtSpec.Companion.serializer();
            }
            case 15 -> {
                yield ArtFit.Companion.serializer();
            }
            case 16 -> {
                yield ArtSpec.Companion.serializer();
            }
            case 17 -> {
                yield ArtSpec.Companion.serializer();
            }
            case 18 -> {
                yield Alignment2.Companion.serializer();
            }
            case 19 -> {
                yield SystemBase.Companion.serializer();
            }
            case 20 -> {
                yield EditorEdgeSwitch.Companion.serializer();
            }
            case 21 -> {
                yield ArtSpec.Companion.serializer();
            }
            case 22 -> {
                yield Orientation.Companion.serializer();
            }
            case 23 -> {
                yield ArtFit.Companion.serializer();
            }
            case 24 -> {
                // createMarkedEnumSerializer pairs the names with JarnApplicationHolder.values()
                // by position, so the first constant is written as "jarn" and the second as
                // "es-de". The names array and the null-annotation array must keep the constants'
                // order and count.
                yield EnumsKt.createMarkedEnumSerializer("jr.brian.core.model.theme.ThemeSource", JarnApplicationHolder.values(), new String[] {"jarn", "es-de"}, new Annotation[][] {null, null});
            }
            case 25 -> {
                yield GameMode.Companion.serializer();
            }
            case 26 -> {
                yield LazyRegistryThree.Companion.serializer();
            }
            case 27 -> {
                // Uses the same positional pairing for EditorEdgeSwitch: the eight names, from
                // "display" to "captionStrong", match its constants in declaration order.
                yield EnumsKt.createMarkedEnumSerializer("jr.brian.core.model.theme.ThemeTextRole", EditorEdgeSwitch.values(), new String[] {"display", "title", "heading", "body", "label", "labelStrong", "caption", "captionStrong"}, new Annotation[][] {null, null, null, null, null, null, null, null});
            }
            case 28 -> {
                yield Orientation.Companion.serializer();
            }
            default -> {
                // Reached for any index above 28 or below 0; serializes a map from string keys to
                // ThemeTintColors that keeps insertion order.
                yield new LinkedHashMapSerializer(StringSerializer.INSTANCE, ThemeTintColors.Companion.serializer());
            }
        };
    }
}
