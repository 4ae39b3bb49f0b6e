/*
 * For each Player.Listener the ListenerSet passes in, the PlayerInfo held in c and that listener
 * go to one of twenty-two static MediaControllerImplBase helpers. b picks the helper: each value
 * from 0 to 20 has its own, and any other value falls to A. c is read when the event is invoked,
 * not at construction. So it must be set before the event is queued, and any later change reaches
 * the listeners still to be called.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class k0_2 implements ListenerSet.Event {
    // Selects which listener call invoke() makes.
    public final int b;
    /**
     * The same reference is handed to every listener this event reaches.
     */
    public PlayerInfo c;

    public k0_2(int type) {
        this.b = type;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object argument) {
        int type = this.b;
        PlayerInfo playerInfo = this.c;
        // The cast throws ClassCastException if the set holds listeners of another type.
        Player.Listener listener = (Player.Listener) argument;
        switch (type) {
            case 0:
                MediaControllerImplBase.d1(playerInfo, listener);
                break;
            case 1:
                MediaControllerImplBase.g0(playerInfo, listener);
                break;
            case 2:
                MediaControllerImplBase.O0(playerInfo, listener);
                break;
            case 3:
                MediaControllerImplBase.l0(playerInfo, listener);
                break;
            case 4:
                MediaControllerImplBase.M(playerInfo, listener);
                break;
            case 5:
                MediaControllerImplBase.Y(playerInfo, listener);
                break;
            case 6:
                MediaControllerImplBase.A0(playerInfo, listener);
                break;
            case 7:
                MediaControllerImplBase.y0(playerInfo, listener);
                break;
            case 8:
                MediaControllerImplBase.s0(playerInfo, listener);
                break;
            case 9:
                MediaControllerImplBase.p0(playerInfo, listener);
                break;
            case 10:
                MediaControllerImplBase.T0(playerInfo, listener);
                break;
            case 11:
                MediaControllerImplBase.m(playerInfo, listener);
                break;
            case 12:
                MediaControllerImplBase.J(playerInfo, listener);
                break;
            case 13:
                MediaControllerImplBase.v0(playerInfo, listener);
                break;
            case 14:
                MediaControllerImplBase.H(playerInfo, listener);
                break;
            case 15:
                MediaControllerImplBase.j0(playerInfo, listener);
                break;
            case 16:
                MediaControllerImplBase.e1(playerInfo, listener);
                break;
            case 17:
                MediaControllerImplBase.V0(playerInfo, listener);
                break;
            case 18:
                MediaControllerImplBase.Z(playerInfo, listener);
                break;
            case 19:
                MediaControllerImplBase.j(playerInfo, listener);
                break;
            case 20:
                MediaControllerImplBase.r1(playerInfo, listener);
                break;
            // Reached by any b outside 0 to 20, for example 21 or -1.
            default:
                MediaControllerImplBase.A(playerInfo, listener);
                break;
        }
    }
}
