/*
 * Pairs a menu anchor with a channel; closing the session offers Unit on that channel as a signal.
 */
package app.contextmenu;

import kotlin.Unit;

import channels.ChannelHolder;

import menus.SessionCloseable;

public final class MenuSession implements SessionCloseable {
    public MenuAnchor anchor;
    public ChannelHolder scope;

    @Override
    public final void close() {
        this.scope.offer(Unit.INSTANCE);
    }
}
