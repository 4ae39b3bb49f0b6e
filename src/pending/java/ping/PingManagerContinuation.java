/*
 * Carries the suspended state of PingManager.connect between resumptions: the device, the flow,
 * the GATT handle, two counters, the last result and the label of the resume point.
 */
package ping;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import app.continuation.ContinuationBase;
import app.flow.FlowState;

public final class PingManagerContinuation extends ContinuationBase {
   public BluetoothDevice device;
   public FlowState flow;
   public BluetoothGatt gatt;
   public int step;
   public int count;
   public Object result;
   public int label;
   public final PingManager outer;

   public PingManagerContinuation(PingManager outer, ContinuationBase completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // In the Kotlin state-machine convention, the sign bit of label marks a resumption. connect
      // is then re-entered with this continuation and a null first argument.
      this.label |= Integer.MIN_VALUE;
      return PingManager.connect(this.outer, null, this);
   }
}
