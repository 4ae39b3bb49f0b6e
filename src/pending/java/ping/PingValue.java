package ping;

import app.lambdas.FactoryLambdas;
import app.lang.InitMode;
import app.serial.SerialModel;
import app.util.LazyFactory;

@SerialModel
public abstract class PingValue {
   public static final PingValueCompanion Companion;
   public static final Object serializerLazy;

   static {
      Companion = new PingValueCompanion();
      // The serializer is built on first access through the companion, not at class load.
      serializerLazy = LazyFactory.create(InitMode.PUBLICATION, new FactoryLambdas(19));
   }
}
