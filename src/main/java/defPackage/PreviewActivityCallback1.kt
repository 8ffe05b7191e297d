/*
 * Wraps PreviewActivity.handlePreviewAction as a () -> Unit callback.
 */
package defPackage

class PreviewActivityCallback1(
    private val activity: PreviewActivity
) : () -> Unit {

    override fun invoke() {
        activity.handlePreviewAction()
    }
}
