/*
 * Suspension frame for the static AltEmulatorImporter.importAltEmulators; its public fields carry
 * the current job, path text, parsed GamelistAltEmulators, seen sets and three maps between
 * suspensions.
 */
package app.esde;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GamelistScanContinuation extends ContinuationImpl {

   public Object result;
   public int state;
   public final app.esde.AltEmulatorImporter importer;
   public GamelistJob job;
   public Iterator iterator;
   public HashSet seenIds;
   public HashSet seenNames;
   public String systemId;
   public String rawPath;
   public String pathText;
   public GamelistAltEmulators alternatives;
   public Object tempValue;
   public HashMap systemMap;
   public LinkedHashMap collectionMap;
   public LinkedHashMap gameMap;


   public GamelistScanContinuation(app.esde.AltEmulatorImporter importer, ContinuationImpl completion) {
      super(completion);
      this.importer = importer;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.state |= Integer.MIN_VALUE;
      // The frame is the only non-null data passed back in, after result is saved and the top bit
      // of state is set.
      return AltEmulatorImporter.importAltEmulators(this.importer, null, this);
   }
}
