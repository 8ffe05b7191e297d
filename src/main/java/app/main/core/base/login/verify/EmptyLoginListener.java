/*
 * Login callback that adds nothing to EmptyLoginCallback; initAccount registers it as the account
 * SDK's login listener.
 */
package app.main.core.base.login.verify;

import sdk.account.core.auth.callback.EmptyLoginCallback;

public final class EmptyLoginListener extends EmptyLoginCallback {
}
