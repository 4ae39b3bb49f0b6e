/*
 * Reads and writes ThemePrimaryPatch as a structure of twelve optional, nullable elements: a
 * ThemeRect box and eleven Int, Float or Boolean layout values. The element indices 0 to 11 fixed
 * in the static block are shared by serialize, deserialize, childSerializers and the
 * ThemePrimaryPatch constructor's argument order, so all four must change together. A null field
 * is left out on write unless the format asks for defaults, and on read each element missing from
 * the input comes back as null, so null means "not set" at both ends.
 */
package app.theme5;

import app.errors.ErrorReporter;
import app.util2.CommonUtils;
import java.lang.invoke.VarHandle;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ThemePrimaryPatchSerializer implements GeneratedSerializer {

   /**
    * The one shared instance; ThemePrimaryPatchCompanion returns it and the descriptor is built
    * around it.
    */
   public static final ThemePrimaryPatchSerializer INSTANCE;
   /**
    * Built once in the static block and reused by every call.
    */
   private static final SerialDescriptor descriptor;

   static {
      ThemePrimaryPatchSerializer instance = new ThemePrimaryPatchSerializer();
      INSTANCE = instance;
      // The count 12 must equal the number of addElement calls that follow.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.core.model.theme.ThemePrimaryPatch", instance, 12);
      // The true flag marks each element optional, so input that omits it is still accepted.
      serialDescriptor.addElement("box", true);
      serialDescriptor.addElement("itemsBefore", true);
      serialDescriptor.addElement("itemsAfter", true);
      serialDescriptor.addElement("focusedScale", true);
      serialDescriptor.addElement("showTitle", true);
      serialDescriptor.addElement("columns", true);
      serialDescriptor.addElement("itemAspect", true);
      serialDescriptor.addElement("spacing", true);
      serialDescriptor.addElement("rows", true);
      serialDescriptor.addElement("focusX", true);
      serialDescriptor.addElement("focusY", true);
      serialDescriptor.addElement("maxItemCount", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // The interface is used raw here, so the cast is what restricts the value to
      // ThemePrimaryPatch.
      ThemePrimaryPatch patch = (ThemePrimaryPatch) value;
      Float maxItemCount = patch.getMaxItemCount();
      Float focusY = patch.getFocusY();
      Float focusX = patch.getFocusX();
      Integer rows = patch.getRows();
      Float spacing = patch.getSpacing();
      Float itemAspect = patch.getItemAspect();
      Integer columns = patch.getColumns();
      Boolean showTitle = patch.getShowTitle();
      Float focusedScale = patch.getFocusedScale();
      Integer itemsAfter = patch.getItemsAfter();
      Integer itemsBefore = patch.getItemsBefore();
      ThemeRect box = patch.getBox();

      // The static descriptor is used so the element indices match those registered above.
      SerialDescriptor descriptor = ThemePrimaryPatchSerializer.descriptor;
      CompositeEncoder writer = encoder.beginStructure(descriptor);

      // A null box is skipped unless shouldEncodeElementDefault returns true, in which case null
      // itself is written; the same rule holds for the eleven elements below.
      if (writer.shouldEncodeElementDefault(descriptor, 0) || box != null) {
         writer.encodeNullableSerializableElement(descriptor, 0, ThemeRectSerializer.INSTANCE, box);
      }

      if (writer.shouldEncodeElementDefault(descriptor, 1) || itemsBefore != null) {
         writer.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, itemsBefore);
      }

      if (writer.shouldEncodeElementDefault(descriptor, 2) || itemsAfter != null) {
         writer.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, itemsAfter);
      }

      if (writer.shouldEncodeElementDefault(descriptor, 3) || focusedScale != null) {
         writer.encodeNullableSerializableElement(descriptor, 3, FloatSerializer.INSTANCE, focusedScale);
      }

      if (writer.shouldEncodeElementDefault(descriptor, 4) || showTitle != null) {
         writer.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, showTitle);
      }

      if (writer.shouldEncodeElementDefault(descriptor, 5) || columns != null) {
         writer.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, columns);
      }

      if (writer.shouldEncodeElementDefault(descriptor, 6) || itemAspect != null) {
         writer.encodeNullableSerializableElement(descriptor, 6, FloatSerializer.INSTANCE, itemAspect);
      }

      if (writer.shouldEncodeElementDefault(descriptor, 7) || spacing != null) {
         writer.encodeNullableSerializableElement(descriptor, 7, FloatSerializer.INSTANCE, spacing);
      }

      if (writer.shouldEncodeElementDefault(descriptor, 8) || rows != null) {
         writer.encodeNullableSerializableElement(descriptor, 8, IntSerializer.INSTANCE, rows);
      }

      if (writer.shouldEncodeElementDefault(descriptor, 9) || focusX != null) {
         writer.encodeNullableSerializableElement(descriptor, 9, FloatSerializer.INSTANCE, focusX);
      }

      if (writer.shouldEncodeElementDefault(descriptor, 10) || focusY != null) {
         writer.encodeNullableSerializableElement(descriptor, 10, FloatSerializer.INSTANCE, focusY);
      }

      if (writer.shouldEncodeElementDefault(descriptor, 11) || maxItemCount != null) {
         writer.encodeNullableSerializableElement(descriptor, 11, FloatSerializer.INSTANCE, maxItemCount);
      }

      // endStructure closes what beginStructure opened and has to follow the last element.
      writer.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ThemePrimaryPatchSerializer.descriptor;
      CompositeDecoder reader = decoder.beginStructure(descriptor);
      // Sequential mode means the format supplies all elements in index order, so they are read
      // straight through without asking for indices.
      boolean sequential = reader.decodeSequentially();
      // Set here rather than in the else branch below, so both branches start with showTitle null.
      Boolean showTitle = null;
      ThemeRect box;
      Integer itemsBefore;
      Integer itemsAfter;
      Float focusedScale;
      Integer columns;
      Float itemAspect;
      Float spacing;
      Integer rows;
      Float focusX;
      Float focusY;
      Float maxItemCount;
      // bit n set means element n was present in the input
      int mask;
      if (sequential) {
         // Null is passed as the previous value because nothing has been read yet.
         box = reader.decodeNullableSerializableElement(descriptor, 0, ThemeRectSerializer.INSTANCE, null);
         IntSerializer intSerializer = IntSerializer.INSTANCE;
         itemsBefore = reader.decodeNullableSerializableElement(descriptor, 1, intSerializer, null);
         itemsAfter = reader.decodeNullableSerializableElement(descriptor, 2, intSerializer, null);
         FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
         focusedScale = reader.decodeNullableSerializableElement(descriptor, 3, floatSerializer, null);
         showTitle = reader.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, null);
         columns = reader.decodeNullableSerializableElement(descriptor, 5, intSerializer, null);
         itemAspect = reader.decodeNullableSerializableElement(descriptor, 6, floatSerializer, null);
         spacing = reader.decodeNullableSerializableElement(descriptor, 7, floatSerializer, null);
         rows = reader.decodeNullableSerializableElement(descriptor, 8, intSerializer, null);
         focusX = reader.decodeNullableSerializableElement(descriptor, 9, floatSerializer, null);
         focusY = reader.decodeNullableSerializableElement(descriptor, 10, floatSerializer, null);
         maxItemCount = reader.decodeNullableSerializableElement(descriptor, 11, floatSerializer, null);
         // 4095 is 0xFFF, the low twelve bits, marking every element as present.
         mask = 4095;
      } else {
         // reading stays 1 until decodeElementIndex reports the end of the structure.
         int reading = 1;
         mask = 0;
         box = null;
         maxItemCount = null;
         focusY = null;
         columns = null;
         rows = null;
         itemAspect = null;
         spacing = null;
         focusX = null;
         focusedScale = null;
         itemsAfter = null;
         itemsBefore = null;
         // Elements may arrive in any order, and a repeated key overwrites the earlier value.
         while (reading != 0) {
            int index = reader.decodeElementIndex(descriptor);
            switch (index) {
               // -1 is the decoder's end-of-structure index; continue then re-checks the loop
               // condition and the loop exits.
               case -1:
                  reading = 0;
                  continue;
               case 0:
                  // The current box is passed as the previous value, so an earlier occurrence of
                  // the same key is visible to the element serializer.
                  box = reader.decodeNullableSerializableElement(descriptor, 0, ThemeRectSerializer.INSTANCE, box);
                  // Case n sets bit n: 1, 2, 4 and so on up to 0x800 for index 11.
                  mask |= 1;
                  continue;
               case 1:
                  itemsBefore = reader.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, itemsBefore);
                  mask |= 2;
                  continue;
               case 2:
                  itemsAfter = reader.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, itemsAfter);
                  mask |= 4;
                  continue;
               case 3:
                  focusedScale = reader.decodeNullableSerializableElement(descriptor, 3, FloatSerializer.INSTANCE, focusedScale);
                  mask |= 0x8;
                  continue;
               case 4:
                  showTitle = reader.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, showTitle);
                  mask |= 0x10;
                  continue;
               case 5:
                  columns = reader.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, columns);
                  mask |= 0x20;
                  continue;
               case 6:
                  itemAspect = reader.decodeNullableSerializableElement(descriptor, 6, FloatSerializer.INSTANCE, itemAspect);
                  mask |= 0x40;
                  continue;
               case 7:
                  spacing = reader.decodeNullableSerializableElement(descriptor, 7, FloatSerializer.INSTANCE, spacing);
                  mask |= 0x80;
                  continue;
               case 8:
                  rows = reader.decodeNullableSerializableElement(descriptor, 8, IntSerializer.INSTANCE, rows);
                  mask |= 0x100;
                  continue;
               case 9:
                  focusX = reader.decodeNullableSerializableElement(descriptor, 9, FloatSerializer.INSTANCE, focusX);
                  mask |= 0x200;
                  continue;
               case 10:
                  focusY = reader.decodeNullableSerializableElement(descriptor, 10, FloatSerializer.INSTANCE, focusY);
                  mask |= 0x400;
                  continue;
               case 11:
                  maxItemCount = reader.decodeNullableSerializableElement(descriptor, 11, FloatSerializer.INSTANCE, maxItemCount);
                  mask |= 0x800;
                  continue;
               default:
                  // Any index outside 0 to 11 goes to ErrorReporter.unknownField and the method
                  // returns null instead of a patch, without reaching endStructure.
                  ErrorReporter.unknownField(index);
                  return null;
            }
         }
      }
      // Reached from both branches once all elements are read.
      reader.endStructure(descriptor);
      // An element whose bit is clear is passed as null; for example input holding only columns
      // and rows gives mask 0x20 | 0x100 = 0x120, so every other argument is null.
      ThemePrimaryPatch themePrimaryPatch = new ThemePrimaryPatch((mask & 1) == 0 ? null : box, (mask & 2) == 0 ? null : itemsBefore, (mask & 4) == 0 ? null : itemsAfter, (mask & 8) == 0 ? null : focusedScale, (mask & 16) == 0 ? null : showTitle, (mask & 32) == 0 ? null : columns, (mask & 64) == 0 ? null : itemAspect, (mask & 128) == 0 ? null : spacing, (mask & 256) == 0 ? null : rows, (mask & 512) == 0 ? null : focusX, (mask & 1024) == 0 ? null : focusY, (mask & 2048) == 0 ? null : maxItemCount);
      // The fence orders the constructor's field writes before the patch is returned.
      VarHandle.storeStoreFence();
      return themePrimaryPatch;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // One serializer per element in index order, so position n must match element n registered
      // in the static block.
      KSerializer box = ThemeRectSerializer.INSTANCE;
      KSerializer itemsBefore = IntSerializer.INSTANCE;
      KSerializer itemsAfter = IntSerializer.INSTANCE;
      KSerializer focusedScale = FloatSerializer.INSTANCE;
      KSerializer showTitle = BooleanSerializer.INSTANCE;
      KSerializer columns = IntSerializer.INSTANCE;
      KSerializer itemAspect = FloatSerializer.INSTANCE;
      KSerializer spacing = FloatSerializer.INSTANCE;
      KSerializer rows = IntSerializer.INSTANCE;
      KSerializer focusX = FloatSerializer.INSTANCE;
      KSerializer focusY = FloatSerializer.INSTANCE;
      KSerializer maxItemCount = FloatSerializer.INSTANCE;
      // Each entry goes through CommonUtils.wrapWithCache before it is returned.
      return new KSerializer[]{CommonUtils.wrapWithCache(box), CommonUtils.wrapWithCache(itemsBefore), CommonUtils.wrapWithCache(itemsAfter), CommonUtils.wrapWithCache(focusedScale), CommonUtils.wrapWithCache(showTitle), CommonUtils.wrapWithCache(columns), CommonUtils.wrapWithCache(itemAspect), CommonUtils.wrapWithCache(spacing), CommonUtils.wrapWithCache(rows), CommonUtils.wrapWithCache(focusX), CommonUtils.wrapWithCache(focusY), CommonUtils.wrapWithCache(maxItemCount)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      // Returns the descriptor built once in the static block.
      return descriptor;
   }
}
