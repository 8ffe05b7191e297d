/*
 * Shared LiveData flag set to true when ApiRequestSender gets reply code 44007.
 */
package app.core.sdk.base.net.api;

import androidx.lifecycle.MutableLiveData;

public final class BooleanCallback extends MutableLiveData<Boolean> {

    public static final BooleanCallback INSTANCE = new BooleanCallback();
}
