/*
 * A checked exception that only wraps a cause; AccountPartApi.composeCookieWithSession declares
 * it.
 */
package org.n.account.parts.api;

public class AuthFailure extends Exception {

    public AuthFailure(Throwable cause) {
        super(cause);
    }
}
