/*
 * Click handler that closes its VideoPresentation; dialog must be set before the first click.
 */
package app.presentation;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
  public VideoPresentation dialog;

  @Override
  public void onClick(View view) {
    this.dialog.dismiss();
  }
}
