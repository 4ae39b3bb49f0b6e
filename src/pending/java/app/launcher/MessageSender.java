package app.launcher;

import app.prefs.MessageEvent;
import xc.d1_2;

import java.lang.invoke.VarHandle;

public final class MessageSender {
    public d1_2 eventChannel;

    public final void postMessage(String str) {
        d1_2 channel = this.eventChannel;
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.message = str;
        // The fence publishes the message field before the event is handed to the channel.
        VarHandle.storeStoreFence();
        channel.k(null, messageEvent);
    }
}
