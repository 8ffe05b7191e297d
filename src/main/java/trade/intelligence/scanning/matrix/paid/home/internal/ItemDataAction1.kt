/*
 * Defines a no-argument action that asks the ResultReporter singleton to open a
 * ResultType.TYEP_YAOWAN_KELI result, passing the SDK context and a ByteStrings-decoded argument.
 */
package trade.intelligence.scanning.matrix.paid.home.internal

import app.scanner.common.core.service.ResultReporter
import app.mobile.core.main.util.ByteStrings
import sdk.client.core.SdkFacade
import trade.intelligence.scanning.matrix.base.scan.ResultType

internal val ItemDataAction1: () -> Unit = {
    ResultReporter.getInstance().openResult(SdkFacade.getContext(), ResultType.TYEP_YAOWAN_KELI, ByteStrings.decode(byteArrayOf(), byteArrayOf()))
}
