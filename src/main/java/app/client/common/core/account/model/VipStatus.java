/*
 * Immutable pair of an integer membership status and a long expiry time, compared and hashed on
 * both fields. VipSync reads these two values to decide how to update local membership state.
 */
package app.client.common.core.account.model;

import app.mobile.core.main.util.ByteStrings;

public final class VipStatus {

    /**
     * VipSync treats 1 as active and 2 as lapsed; any other code leaves its state unchanged.
     */
    public final int status;

    /**
     * VipSync subtracts System.currentTimeMillis from this value, so it is an epoch time in
     * milliseconds.
     */
    public final long expireTime;

    public VipStatus(int status, long expireTime) {
        this.status = status;
        this.expireTime = expireTime;
    }

    public final int getStatus() {
        return status;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VipStatus)) return false;
        VipStatus that = (VipStatus) other;
        if (status != that.status) return false;
        if (expireTime != that.expireTime) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines status, then expiry, with multiplier 31, matching the fields that equals
        // checks.
        int result = Integer.hashCode(status);
        result = result * 31 + Long.hashCode(expireTime);
        return result;
    }

    @Override
    public String toString() {
        return ByteStrings.decode(new byte[]{}, new byte[]{}) + status + ByteStrings.decode(new byte[]{}, new byte[]{}) + expireTime + ')';
    }

}
