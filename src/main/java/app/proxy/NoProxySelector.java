package app.proxy;


import app.util2.CommonUtils;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * An implementation of {@link ProxySelector} that always declines to proxy connections.
 */
public final class NoProxySelector extends ProxySelector {
  public static final NoProxySelector INSTANCE = new NoProxySelector();

  @Override public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
  }

  /**
   * Every URI gets a one-element list holding Proxy.NO_PROXY, so connections go direct. A null uri
   * throws IllegalArgumentException.
   */
  @Override public List<Proxy> select(URI uri) {
    if (uri != null) {
      return CommonUtils.singletonListOf(Proxy.NO_PROXY);
    }
    throw new IllegalArgumentException("uri must not be null");
  }
}
