package firstrun;

import androidx.compose.runtime.Composer;

/**
 * One Ready-step row: which row to show and how its action works.
 */
public interface ReadyRowContent {
  /** @return this Ready row, or {@code null} when it is not shown. */
  public ReadyRow row(FlagState flagState, Composer $composer, int $changed);
}
