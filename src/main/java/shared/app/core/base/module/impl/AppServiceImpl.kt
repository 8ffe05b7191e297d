package shared.app.core.base.module.impl

import android.content.Context
import app.module.common.core.ui.SessionStore
import app.scanner.common.core.service.ResultReporter
import sdk.client.core.SdkFacade
import trade.intelligence.scanning.matrix.base.scan.ResultType

/**
 * The free home's actions (registered by the main module as the app service): a result type opens the
 * camera for that type, the numbered actions open the scan router's other pages. Which number opens which
 * page is this file's choice where no caller tells: the fourth (the measure tile's other mode) opens the
 * protractor, the seventh (the word tile's) the translation.
 */
object AppServiceImpl : SessionStore {

    private fun router(): ResultReporter = ResultReporter.getInstance()

    override fun onResult(result: ResultType) {
        // No context is passed in, so the SDK's own context opens the camera; the third argument
        // stays empty, as in the sixth and seventh actions.
        router().openResult(SdkFacade.getContext(), result, "")
    }

    override fun getLabel(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    override fun onFirstAction(context: Context) = router().onStart(context)

    /**
     * The second and eighth actions both open the tools page.
     */
    override fun onSecondAction(context: Context) = router().openTools(context)

    override fun onThirdAction(context: Context) = router().onStop(context)

    override fun onFourthAction(context: Context) = router().openProtractor(context)

    override fun onFifthAction(context: Context) = router().openGuaHua(context)

    /**
     * The sixth and seventh skip the router's pages and open the camera for a fixed type, as
     * onResult does.
     */
    override fun onSixthAction(context: Context) = router().openResult(context, ResultType.TYPE_MEASURE, "")

    override fun onSeventhAction(context: Context) = router().openResult(context, ResultType.TYPE_TRANSLATE, "")

    override fun onEighthAction(context: Context) = router().openTools(context)
}
