/*
 * Abstracts where a login action gets its Android Context from.
 */
package sdk.account.core.auth.login;

import android.content.Context;

public interface ContextHolder {

    Context getContext();
}
