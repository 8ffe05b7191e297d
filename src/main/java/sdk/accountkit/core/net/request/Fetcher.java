/*
 * Returns a T for a path and a refresh flag, or throws NetException.
 */
package sdk.accountkit.core.net.request;

import org.n.account.net.NetException;

public interface Fetcher<T> {

    T fetch(boolean forceRefresh, String path) throws NetException;

}
