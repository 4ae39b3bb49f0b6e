/*
 * Combines several edit commands into one, applied to the same buffer in array order; commands
 * must be set before applyTo is called.
 */
package app.input2;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;

public final class CommandBatch implements EditCommand {
    public EditCommand[] commands;

    @Override
    public final void applyTo(EditingBuffer editingBuffer) {
        // Applies each command in order.
        for (EditCommand command : commands) {
            command.applyTo(editingBuffer);
        }
    }
}
