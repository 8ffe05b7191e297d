package trade.raptor.matrix.base.util;

import cl.common.util.LogUtil;

import app.mobile.core.main.util.ByteStrings;

public final class InitializeException extends RuntimeException {

    public InitializeException(String msg, Throwable cause) {
        super(msg, cause);
        LogUtil.asyncState(cause, ByteStrings.text(new byte[]{}, new byte[]{}));
    }

}
