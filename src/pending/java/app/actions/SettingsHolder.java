/*
 * Keeps one ScreenDependencies reference, set once in the constructor and never changed.
 */
package app.actions;

import app.launcher4.ScreenDependencies;

/**
 * Read-only wrapper whose only state is the settings reference passed in at construction.
 */
public final class SettingsHolder {
   public final ScreenDependencies settings;

   public SettingsHolder(ScreenDependencies settings) {
      this.settings = settings;
   }
}
