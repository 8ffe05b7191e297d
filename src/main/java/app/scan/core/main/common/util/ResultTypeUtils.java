/*
 * Null-tolerant helpers over ResultType: a null type counts as not AI and as scan type 1,
 * otherwise the type's own values are returned.
 */
package app.scan.core.main.common.util;

import trade.intelligence.scanning.matrix.base.scan.ResultType;

public final class ResultTypeUtils {
    public static final ResultTypeUtils INSTANCE = new ResultTypeUtils();

    public final boolean isAiType(ResultType type) {
        return type != null && type.isAi();
    }

    public final int getScanType(ResultType type) {
        if (type == null) {
            return 1;
        }
        return type.getScanType();
    }
}
