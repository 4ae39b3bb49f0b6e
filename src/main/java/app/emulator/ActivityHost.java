/*
 * Callbacks a hosting screen exposes: its Activity, refresh, finish, item display.
 */
package app.emulator;

import android.app.Activity;

import java.util.ArrayList;

public interface ActivityHost {
    Activity getActivity();

    void refresh();

    void finish();

    void showItems(ArrayList arrayList);
}
