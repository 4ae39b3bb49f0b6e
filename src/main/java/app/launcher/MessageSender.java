/*
 * Publishes a text message by wrapping it in a new MessageEvent and setting it as the value of
 * eventChannel, which must be assigned before the first call.
 */
package app.launcher;

import app.prefs.MessageEvent;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.lang.invoke.VarHandle;

public final class MessageSender {
    public MutableStateFlow eventChannel;

    public final void postMessage(String str) {
        MutableStateFlow channel = this.eventChannel;
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.message = str;
        // Orders the message store before the event is published, so no collector sees the event
        // without its text.
        VarHandle.storeStoreFence();
        channel.setValue(messageEvent);
    }
}
