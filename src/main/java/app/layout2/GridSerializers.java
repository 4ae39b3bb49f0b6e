package app.layout2;

import kotlinx.serialization.KSerializer;

public final class GridSerializers {

  public final KSerializer serializer() {
    // Always returns LegacyCanvasLayoutV1's own serializer singleton, never a new serializer.
    return LegacyCanvasLayoutV1.Companion.serializer();
  }
}
