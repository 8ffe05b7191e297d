/*
 * A read-only view of an account: its nickname and the value getSupaNo returns.
 */
package org.n.account.parts.api;

public interface Account {

    String getNickname();

    String getSupaNo();
}
