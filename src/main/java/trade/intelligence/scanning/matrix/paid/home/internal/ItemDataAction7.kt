/*
 * Defines a no-argument action that opens a ResultType.TYPE_ZHUQIAN result through the
 * ResultReporter singleton, using the SDK context and a ByteStrings-decoded argument.
 */
package trade.intelligence.scanning.matrix.paid.home.internal

import app.scanner.common.core.service.ResultReporter
import app.mobile.core.main.util.ByteStrings
import sdk.client.core.SdkFacade
import trade.intelligence.scanning.matrix.base.scan.ResultType

internal val ItemDataAction7: () -> Unit = {
    ResultReporter.getInstance().openResult(SdkFacade.getContext(), ResultType.TYPE_ZHUQIAN, ByteStrings.decode(byteArrayOf(), byteArrayOf()))
}
