/*
 * Shows the results of a scanned image as a list, with a loading dialog and an empty state. Result
 * JSON arrives in onOcrText and is parsed according to cameraConfig's result type. It is then
 * turned into a list of Common items ordered by score, highest first, and handed to a lazily built
 * ScanResultAdapter, while the empty view and the list are shown or hidden in turn. preInit opens
 * the loading dialog, and onRecognitionDone or onDestroy closes it. Clicks close the screen,
 * relaunch the camera, or save the cached bitmap or re-query, with binding, cameraConfig and the
 * ImageCache bitmap shared across these paths.
 */
package defPackage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.core.base.common.platform.util.PrefsStore as SettingsStore
import app.core.base.common.platform.util.ToastUtils
import lti.ioadisnf.tteeist.tteeist.oinot.cl.ScreenBinding as ScanResultBinding
import lti.ioadisnf.tteeist.tteeist.oinot.image.ImageCache
import app.client.core.main.ui.adapter.ScanResultAdapter
import app.mobile.core.main.util.ByteStrings.text

import com.blankj.utilcode.util.GsonUtils as JsonUtils
import vendor.ui.window.style.WindowStyler as ScreenUtils

import trade.intelligence.scanning.matrix.base.scan.ResultType
import trade.intelligence.scanning.matrix.scan.common.CommonResultActivity
import trade.intelligence.scanning.matrix.scan.data.Common
import trade.intelligence.scanning.matrix.scan.data.ImageResult
import trade.intelligence.scanning.matrix.scan.data.Multi
import trade.intelligence.scanning.matrix.scan.data.MultiResult
import trade.intelligence.scanning.matrix.scan.data.WineResult
import trade.intelligence.scanning.matrix.scan.dialog.LoadingDialog

import java.util.Collections
import java.util.Comparator

/**
 * The binding type parameter ties the base class to the inflateBinding override below, so every
 * binding.xxx access refers to views of ScanResultBinding.
 */
class ScanResultActivity2 : CommonResultActivity<ScanResultBinding>() {

    /**
     * Counts re-queries started from onSaveClick; only that method changes it, and nothing in this
     * class resets it, so the limit holds for the whole life of the activity.
     */
    private var retryCount = 0

    /**
     * Kept so a later callback can dismiss the same dialog; setting it back to null after
     * dismissal makes any further dismiss call a no-op through the safe call.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Built on the first getAdapter call, which is onBindingCreated, so the settings lookup
     * happens once; the adapter's flag is true only when the stored value equals 1.
     */
    private val adapterLazy by lazy {
        ScanResultAdapter(
            SettingsStore.get(
                this,
                text(byteArrayOf(), byteArrayOf()),
                text(byteArrayOf(), byteArrayOf())
            ) == 1
        )
    }

    /**
     * Does nothing when cameraConfig is null; otherwise the camera screen is launched again with
     * the same configuration.
     */
    private fun onCaptureClick(view: View?) {
        cameraConfig?.let { config ->
            CameraActivity.launcher.launch(this, config, text(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * The empty-state label doubles as a button: its current text picks between saving the cached
     * image and querying again.
     */
    private fun onSaveClick(view: View?) {
        val result = binding.emptyText.text.toString()
        if (result == text(byteArrayOf(), byteArrayOf())) {
            // When no bitmap is cached the click is ignored.
            ImageCache.getBitmap()?.let {
                requestSaveImage(it)
            }
        } else {
            // Trace: retryCount goes 0 to 1, 1 to 2 and 2 to 3 on the first three clicks, each
            // calling initData; on the fourth click 3 > 2, so only the toast is shown.
            if (retryCount > 2) {
                ToastUtils.showToast(this, text(byteArrayOf(), byteArrayOf()), 0)
            } else {
                // 重新查询
                retryCount++
                initData()
            }
        }
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    /**
     * The base handler runs first; the view updates below happen only while the activity is still
     * alive, since its views may no longer be usable after finishing or destruction.
     */
    override fun onOcrText(resultJson: String?) {
        super.onOcrText(resultJson)
        if (isFinishing || isDestroyed) {
            return
        }

        // Null and empty input take the same path: the placeholder view is shown, and the list and
        // the clickable label are hidden.
        if (resultJson.isNullOrEmpty()) {
            binding.emptyText.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.emptyText.text = text(byteArrayOf(), byteArrayOf())
            return
        }

        // runCatching is inline, so a return inside a branch leaves onOcrText itself and skips the
        // visibility changes at the end. If parsing or binding throws, getOrElse ends the call
        // with the views as the block had left them.
        runCatching {
            // A null cameraConfig or resultPage makes the subject null, which matches no listed
            // type and falls to else.
            when (cameraConfig?.resultPage?.type) {
                ResultType.TYPE_COMMON -> {
                    // 通用图像识别
                    val result = JsonUtils.fromJson(resultJson, ImageResult::class.java)
                    // isNullOrEmpty treats a missing list and an empty list alike, and both show
                    // the empty view.
                    if (result.result.isNullOrEmpty()) {
                        // 识别结果为空
                        binding.emptyView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyText.text = text(byteArrayOf(), byteArrayOf())
                        return
                    }
                    // 排序，从大到小
                    sortImageResults(result)
                    // setNewInstance hands the sorted list to the adapter as its new data, in
                    // place of any earlier result.
                    getAdapter().setNewInstance(result.result)
                }

                ResultType.TYPE_RED_WINE -> {
                    // 葡萄酒
                    val result = JsonUtils.fromJson(resultJson, WineResult::class.java)
                    // This type carries a single object rather than a list, so only null is
                    // checked.
                    if (result.result == null) {
                        // 识别结果为空
                        binding.emptyView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyText.text = text(byteArrayOf(), byteArrayOf())
                        return
                    }
                    // The one wine result becomes a single row with a fixed score of 0.8, since no
                    // score is read from the JSON here.
                    val common = Common(
                        score = 0.8f,
                        name = result.result?.wineNameCn
                    )
                    getAdapter().setNewInstance(mutableListOf(common))
                }

                ResultType.TYPE_MULTIPLE_BODY -> {
                    // 多主体识别
                    val result = JsonUtils.fromJson(resultJson, MultiResult::class.java)
                    if (result.result.isNullOrEmpty()) {
                        // 识别结果为空
                        binding.emptyView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyText.text = text(byteArrayOf(), byteArrayOf())
                        return
                    }
                    // 排序，从大到小
                    sortMultiResults(result)
                    // The !! cannot fail because the empty check above returned on null. Each
                    // Multi keeps only its score and name in the new Common.
                    val list = result.result!!.map {
                        Common(
                            score = it.score,
                            name = it.name
                        )
                    }.toMutableList()
                    getAdapter().setNewInstance(list)
                }

                ResultType.TYPE_CAR -> {
                    // 车辆识别
                    val result = JsonUtils.fromJson(resultJson, MultiResult::class.java)
                    if (result.result.isNullOrEmpty()) {
                        // 识别结果为空
                        binding.emptyView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyText.text = text(byteArrayOf(), byteArrayOf())
                        return
                    }
                    // 排序，从大到小
                    sortMultiResults(result)
                    val list = result.result!!.map {
                        Common(
                            score = it.score,
                            name = it.name
                        )
                    }.toMutableList()
                    getAdapter().setNewInstance(list)
                }

                ResultType.TYPE_LOGO -> {
                    // logo识别
                    val result = JsonUtils.fromJson(resultJson, MultiResult::class.java)
                    if (result.result.isNullOrEmpty()) {
                        // 识别结果为空
                        binding.emptyView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyText.text = text(byteArrayOf(), byteArrayOf())
                        return
                    }
                    // 排序，从大到小
                    sortMultiResults(result)
                    val list = result.result!!.map {
                        Common(
                            score = it.probability,
                            name = it.name
                        )
                    }.toMutableList()
                    getAdapter().setNewInstance(list)
                }

                ResultType.TYPE_FRUIT -> {
                    // 水果识别
                    val result = JsonUtils.fromJson(resultJson, MultiResult::class.java)
                    if (result.result.isNullOrEmpty()) {
                        // 识别结果为空
                        binding.emptyView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyText.text = text(byteArrayOf(), byteArrayOf())
                        return
                    }
                    // 排序，从大到小
                    sortMultiResults(result)
                    val list = result.result!!.map {
                        Common(
                            score = it.score,
                            name = it.name
                        )
                    }.toMutableList()
                    getAdapter().setNewInstance(list)
                }

                ResultType.TYPE_VEGETABLES -> {
                    // 蔬菜识别
                    val result = JsonUtils.fromJson(resultJson, MultiResult::class.java)
                    if (result.result.isNullOrEmpty()) {
                        // 识别结果为空
                        binding.emptyView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyText.text = text(byteArrayOf(), byteArrayOf())
                        return
                    }
                    // 排序，从大到小
                    sortMultiResults(result)
                    val list = result.result!!.map {
                        Common(
                            score = it.score,
                            name = it.name
                        )
                    }.toMutableList()
                    getAdapter().setNewInstance(list)
                }

                ResultType.TYPE_FOOD -> {
                    // 菜品识别
                    val result = JsonUtils.fromJson(resultJson, MultiResult::class.java)
                    if (result.result.isNullOrEmpty()) {
                        // 识别结果为空
                        binding.emptyView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyText.text = text(byteArrayOf(), byteArrayOf())
                        return
                    }
                    // 排序，从大到小
                    sortMultiResults(result)
                    val list = result.result!!.map {
                        Common(
                            score = it.probability,
                            name = it.name
                        )
                    }.toMutableList()
                    getAdapter().setNewInstance(list)
                }

                ResultType.TYPE_ANIMAL -> {
                    // 动物识别
                    val result = JsonUtils.fromJson(resultJson, MultiResult::class.java)
                    if (result.result.isNullOrEmpty()) {
                        // 识别结果为空
                        binding.emptyView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyText.text = text(byteArrayOf(), byteArrayOf())
                        return
                    }
                    // 排序，从大到小
                    sortMultiResults(result)
                    val list = result.result!!.map {
                        Common(
                            score = it.score,
                            name = it.name
                        )
                    }.toMutableList()
                    getAdapter().setNewInstance(list)
                }

                ResultType.TYPE_PLANT -> {
                    // 植物识别
                    val result = JsonUtils.fromJson(resultJson, MultiResult::class.java)
                    if (result.result.isNullOrEmpty()) {
                        // 识别结果为空
                        binding.emptyView.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyText.text = text(byteArrayOf(), byteArrayOf())
                        return
                    }
                    // 排序，从大到小
                    sortMultiResults(result)
                    val list = result.result!!.map {
                        Common(
                            score = it.score,
                            name = it.name
                        )
                    }.toMutableList()
                    getAdapter().setNewInstance(list)
                }

                else -> {
                    // do nothing
                }
            }
            // 有结果: 列表代替上一次的空视图
            binding.emptyView.visibility = View.GONE
            // Every branch that did not return ends here, including else. For an unlisted type,
            // the list is shown with whatever the adapter already held.
            binding.recyclerView.visibility = View.VISIBLE
        }.getOrElse {
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ScanResultBinding {
        return ScanResultBinding.inflate(inflater)
    }

    /**
     * Sorts Common items by descending score. Example: scores 0.3 and 0.9 give diff -0.6, so it
     * returns 1 and the 0.9 item goes first.
     */
    class CommonScoreComparator : Comparator<Common> {
        override fun compare(o1: Common?, o2: Common?): Int {
            // A null on either side counts as equal, so null entries keep their place relative to
            // their neighbours.
            if (o1 == null || o2 == null) {
                return 0
            }
            val diff = o1.score - o2.score
            return when {
                diff > 0F -> -1
                diff < 0F -> 1
                else -> 0
            }
        }
    }

    /**
     * Same descending order as CommonScoreComparator, applied to Multi.score.
     */
    class MultiScoreComparator : Comparator<Multi> {
        override fun compare(o1: Multi?, o2: Multi?): Int {
            if (o1 == null || o2 == null) {
                return 0
            }
            // Equal scores give diff 0 and return 0, and Collections.sort is stable, so ties keep
            // their JSON order.
            val diff = o1.score - o2.score
            return when {
                diff > 0F -> -1
                diff < 0F -> 1
                else -> 0
            }
        }
    }

    private fun sortImageResults(result: ImageResult) {
        // Sorts the list inside result in place. The caller then passes that same list to the
        // adapter, so the order must be set before setNewInstance.
        Collections.sort(result.result, CommonScoreComparator())
    }

    private fun sortMultiResults(result: MultiResult) {
        // Sorts in place by Multi.score. The branches then copy it into Common items in this
        // order.
        Collections.sort(result.result, MultiScoreComparator())
    }

    /**
     * Counterpart of preInit. The dialog is dismissed only while the activity is alive, and the
     * field is cleared so onDestroy finds nothing left to dismiss.
     */
    override fun onRecognitionDone() {
        super.onRecognitionDone()
        if (!isFinishing && !isDestroyed) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    private fun getAdapter(): ScanResultAdapter {
        return adapterLazy
    }

    /**
     * The dialog is created only while the activity is alive and stays open until
     * onRecognitionDone or onDestroy.
     */
    override fun preInit() {
        super.preInit()
        if (!isFinishing && !isDestroyed) {
            loadingDialog = LoadingDialog(this)
            loadingDialog?.show()
        }
    }

    /**
     * Dismisses unconditionally, so a dialog still open when the activity is destroyed is not left
     * attached to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * A reused instance queries again through initData, then reloads the title from cameraConfig
     * and the image from ImageCache, as onBindingCreated does on first creation.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initData()
        binding.footer.text = cameraConfig?.title
        binding.image.setImageBitmap(ImageCache.getBitmap())
    }

    companion object {
        init {
            text(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * The layout manager and adapter are set before any result can reach onOcrText. The title and
     * cached image fill the header.
     */
    override fun onBindingCreated(viewBinding: ScanResultBinding, state: Bundle?) {
        super.onBindingCreated(viewBinding, state)
        ScreenUtils.applyBaseStyle(this)
        ScreenUtils.applyResultStyle(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = getAdapter()
        binding.footer.text = cameraConfig?.title
        binding.image.setImageBitmap(ImageCache.getBitmap())

        // The method references fit View.OnClickListener, which is why the three click handlers
        // take an unused View? parameter.
        binding.icon.setOnClickListener(this::onBackClick)
        binding.subtitle.setOnClickListener(this::onCaptureClick)
        binding.emptyText.setOnClickListener(this::onSaveClick)
    }
}
