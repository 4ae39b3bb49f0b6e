/*
 * Fills in descriptor builders for a sealed-class serializer. The variant 0 instance makes the
 * outer descriptor a class with a type element and a value element, and creates a variant 1
 * instance that lists each subclass under the value element. Both variants read their data from
 * the owning SealedClassSerializer, which must be set before invoke runs.
 */
package serialization;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SealedDescriptorBuilder implements Function1 {
   public SealedClassSerializer owner;
   public final int variant;

   // Variant 0 adds the "type" and "value" elements; any other variant adds one element per subclass serializer.
   @Override
   public final Object invoke(Object input) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      SealedClassSerializer sealEdClassSerializer = this.owner;
      ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder)input;
      switch (variant) {
         case 0:
            ClassSerialDescriptorBuilder.element$default(builder, "type", StringSerializer.INSTANCE.getDescriptor(), null, false, 12, null);
            String serialName = "kotlinx.serialization.Sealed<" + sealEdClassSerializer.baseClass.d() + '>';
            SerialDescriptor[] typeParameters = new SerialDescriptor[0];
            SealedDescriptorBuilder elementsBuilder = new SealedDescriptorBuilder(1);
            elementsBuilder.owner = sealEdClassSerializer;
            // The value element gets a contextual descriptor named after the base class, with
            // elements from the variant 1 builder, one for each registered subclass.
            SerialDescriptor valueDescriptor = SerialDescriptorsKt.buildSerialDescriptor(serialName, SerialKind.CONTEXTUAL.INSTANCE, typeParameters, elementsBuilder);
            ClassSerialDescriptorBuilder.element$default(builder, "value", valueDescriptor, null, false, 12, null);
            List annotations = sealEdClassSerializer.classAnnotations;
            // The annotations of the sealed class are attached to the outer descriptor.
            builder.b = annotations;
            break;
         default:
            // Each map key, a serial name, becomes an element name and takes the descriptor of
            // that subclass serializer.
            for (Map.Entry entry : (Set<Map.Entry>) sealEdClassSerializer.serialNameToSerializer.entrySet()) {
               final String elementName = (String) entry.getKey();
               Serializer elementSerializer = (Serializer) entry.getValue();
               ClassSerialDescriptorBuilder.element$default(builder, elementName, elementSerializer.getDescriptor(), null, false, 12, null);
            }
      }

      return unit;
   }

   public SealedDescriptorBuilder(int variant) {
      this.variant = variant;
   }
}
