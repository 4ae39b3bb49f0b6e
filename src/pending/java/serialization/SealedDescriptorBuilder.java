package serialization;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.launcher.FrontendUtils;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Variant 0 builds the outer descriptor with "type" and "value" elements. It nests a variant 1
 * builder that describes the value's possible subclasses.
 */
public final class SealedDescriptorBuilder implements Function1 {
   public SealedClassSerializer owner;
   public final int variant;

   // Variant 0 adds the "type" and "value" elements; any other variant adds one element per subclass serializer.
   @Override
   public final Object invoke(Object input) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      SealedClassSerializer sealEdClassSerializer = this.owner;
      gd.a_2 builder = (gd.a_2)input;
      switch (variant) {
         case 0:
            gd.a_2.a(builder, "type", StringSerializer.INSTANCE.getDescriptor());
            String serialName = "kotlinx.serialization.Sealed<" + sealEdClassSerializer.baseClass.d() + '>';
            gd.e_2[] typeParameters = new gd.e_2[0];
            // The nested builder shares this owner, so the value lists the same class's subclass
            // serializers.
            SealedDescriptorBuilder elementsBuilder = new SealedDescriptorBuilder(1);
            elementsBuilder.owner = sealEdClassSerializer;
            gd.e_2 valueDescriptor = FrontendUtils.buildStructureDescriptor(serialName, gd.h_2.d, typeParameters, elementsBuilder);
            gd.a_2.a(builder, "value", valueDescriptor);
            List annotations = sealEdClassSerializer.classAnnotations;
            // Class annotations go on the outer descriptor only, not on the nested value
            // descriptor.
            builder.b = annotations;
            break;
         default:
            // Elements follow the map's iteration order. Each serial name appears once because map
            // keys are unique.
            for (Map.Entry entry : (Set<Map.Entry>) sealEdClassSerializer.serialNameToSerializer.entrySet()) {
               final String elementName = (String) entry.getKey();
               Serializer elementSerializer = (Serializer) entry.getValue();
               gd.a_2.a(builder, elementName, elementSerializer.getDescriptor());
            }
      }

      return unit;
   }

   public SealedDescriptorBuilder(int variant) {
      this.variant = variant;
   }
}
