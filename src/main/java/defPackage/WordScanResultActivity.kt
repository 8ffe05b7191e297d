/*
 * Shows the outcome of text recognition on a cached image: the image is drawn at the top,
 * recognized lines fill a text field, and buttons copy that text, save the image or close the
 * screen. The base result activity drives it through callbacks: inflateBinding and
 * onBindingCreated set up the views, onOcrText receives a JSON string or null, and
 * onRecognitionDone or onDestroy dismisses the loading dialog. The dialog reference is state
 * shared by those two callbacks.
 */
package defPackage

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.google.gson.Gson

import app.core.base.common.platform.util.ToastUtils as ToastUtil
import app.scanner.base.core.feature.databinding.ActivityWordResultBinding
import lti.ioadisnf.tteeist.tteeist.oinot.image.ImageCache
import app.mobile.core.main.util.ByteStrings
import sdk.client.core.SdkFacade

import trade.intelligence.scanning.matrix.scan.common.CommonResultActivity
import trade.intelligence.scanning.matrix.scan.data.WordResultEntity
import trade.intelligence.scanning.matrix.scan.dialog.LoadingDialog

class WordScanResultActivity : CommonResultActivity<ActivityWordResultBinding>() {

    /**
     * Created in onBindingCreated and set to null once dismissed, so whichever of
     * onRecognitionDone and onDestroy runs later finds nothing to dismiss.
     */
    var loadingDialog: LoadingDialog? = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWordResultBinding {
        return ActivityWordResultBinding.inflate(inflater)
    }

    override fun onBindingCreated(viewBinding: ActivityWordResultBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(viewBinding, savedInstanceState)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this)

        //加载
        loadingDialog = LoadingDialog(this, ByteStrings.decode(byteArrayOf(), byteArrayOf()), {})
        //绘制本地图片
        val bitmap = ImageCache.getCachedBitmap()
        binding.imageTop.setImageBitmap(bitmap)
        binding.footerView.setOnClickListener {
            // Reads the cache again at click time instead of reusing the bitmap drawn above, and
            // does nothing if the cache holds no bitmap.
            ImageCache.getCachedBitmap()?.let {
                requestSaveImage(it)
            }
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
        viewBinding.copyButton.setOnClickListener {
            // The clipboard is written only when the field has text; a toast shows either way,
            // with its message picked by the branch that ran.
            val content = if(binding.inputText.text.toString().isNotEmpty()){
                val cm = getSystemService(ByteStrings.decode(byteArrayOf(), byteArrayOf())) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText(null, binding.inputText.text.toString()))
                ByteStrings.decode(byteArrayOf(), byteArrayOf())
            }else{
                ByteStrings.decode(byteArrayOf(), byteArrayOf())
            }
            ToastUtil.showToast(this, content, 0)
        }
    }

    override fun onOcrText(result: String?) {
        super.onOcrText(result)
        // Recognition can finish after the screen is closing, and views are not touched then.
        if(isFinishing || isDestroyed){
            return
        }
        // With no result, the save footer and copy button are hidden so there is nothing to save
        // or copy.
        if(result == null){
            binding.footerView.visibility = View.GONE
            binding.copyButton.visibility = View.GONE
            ToastUtil.showToast(SdkFacade.getContext(), ByteStrings.decode(byteArrayOf(), byteArrayOf()), 1)
        } else {
            // Gson throws on malformed JSON, and this method does not catch it.
            val wordCheck = Gson().fromJson(
                result,
                WordResultEntity::class.java
            )
            wordCheck?.let {
                // An error_code of 17 hides both buttons and replaces the text; the return inside
                // the inline let exits onOcrText itself.
                if(wordCheck.error_code == 17){
                    binding.footerView.visibility = View.GONE
                    binding.inputText.setText(ByteStrings.decode(byteArrayOf(), byteArrayOf()) )
                    binding.copyButton.visibility = View.GONE
                    return
                }
                it.words_result?.let {
                    // An empty list leaves the field as it was.
                    if(it.isEmpty()){
                        return
                    }
                    var content = ""
                    it.forEach {
                        // Each pass wraps the previous text, so words "a" then "b" give "   \n a
                        // \n b", and a null word adds "null".
                        content = " $content \n ${it?.words}"
                    }
                    binding.inputText.setText(content)
                }
            }
        }
    }

    override fun onRecognitionDone() {
        super.onRecognitionDone()
        // If the activity is already finishing, the dialog is left for onDestroy to dismiss.
        if(!isFinishing && !isDestroyed){
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if(loadingDialog != null){
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }
}
