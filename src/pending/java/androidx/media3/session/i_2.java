/*
 * Forwards browser c, string d, int e and library params f, followed by the listener it is given,
 * to one of two browser calls; any nonzero b picks the first.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class i_2 implements Consumer {
  public MediaBrowserImplBase c;
  public String d;
  public int e;
  public MediaLibraryService.LibraryParams f;
  // Selects which call accept() dispatches to.
  public final int b;

  public i_2(int id) {
    this.b = id;
  }

  @Override
  public final void accept(Object listener) {
    if (b != 0) {
      MediaBrowserImplBase.u1(c, d, e, f, (MediaBrowser.Listener) listener);
      return;
    }
    MediaBrowserImplBase.t1(c, d, e, f, (MediaBrowser.Listener) listener);
  }
}
