/*
 * Serializes values of an open base class and keeps that class together with a lazily built
 * descriptor. The descriptor comes from a DispatchTask initializer that gets this serializer as
 * its input.
 */
package serialization;

import common.AppUtils;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.library.DispatchTask;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;
import kotlin.reflect.KClass;

public final class PolymorphicSerializer extends AbstractPolymorphicSerializer {
   public final KClass baseClass;
   public final Object lazyDescriptor;

   @Override
   public final SerialDescriptor getDescriptor() {
      return (SerialDescriptor)((Lazy)this.lazyDescriptor).getValue();
   }

   public PolymorphicSerializer(KClass baseClass) {
      super();
      this.baseClass = baseClass;
      // The descriptor is created on first access.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
      DispatchTask initializer = new DispatchTask(18);
      initializer.input = this;
      lazyDescriptor = AppUtils.createFetcher(mode, initializer);
   }

   @Override
   public final KClass h() {
      return this.baseClass;
   }

   @Override
   public final String toString() {
      return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ')';
   }
}
