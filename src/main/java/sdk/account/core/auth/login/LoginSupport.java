/*
 * Empty abstract base with no members, so it adds no behaviour.
 */
package sdk.account.core.auth.login;

public abstract class LoginSupport {
}
