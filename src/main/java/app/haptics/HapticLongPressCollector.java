/*
 * Flow collector that plays the long-press haptic for each HoverInteraction it receives; both
 * hover enter and exit are HoverInteraction subtypes. Other interactions are ignored, and emit
 * returns Unit without suspending. hapticFeedback must be set before the first hover value
 * arrives.
 */
package app.haptics;

import androidx.compose.foundation.interaction.HoverInteraction;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class HapticLongPressCollector implements FlowCollector {
   public HapticFeedback hapticFeedback;

   @Override
   public final Object emit(Object interaction, Continuation continuation) {
      if(interaction instanceof HoverInteraction) {
         this.hapticFeedback.performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
      }

      return Unit.INSTANCE;
   }
}
