/*
 * Returns the serializer held by LayoutItem's companion without wrapping it.
 */
package app.layout2;

import kotlinx.serialization.KSerializer;

public final class LazySerializers {

  public final KSerializer serializer() {
    return LayoutItem.Companion.serializer();
  }
}
