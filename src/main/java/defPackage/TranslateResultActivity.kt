/*
 * Shows an OCR result image and its translation. onOcrText parses the recognized JSON into
 * sourceText and a detected language, then translate checks the chosen source language against it
 * and the login session before requestTranslate posts a signed JSON request with OkHttp. The
 * response is parsed on the OkHttp thread, and every view update is posted back with
 * runOnUiThread, ending in onRecognitionDone so the loading dialog from preInit is dismissed. Two
 * pickers share one adapter field and selectedIndex, and they hand picks to SourceLanguageSelector
 * and TargetLanguageSelector, which call translate again. The hint button's text decides whether
 * onActionClick saves the image or retries.
 */
package defPackage

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import sdk.client.core.SdkFacade

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import java.io.IOException
import java.util.concurrent.TimeUnit

import app.core.base.common.platform.util.ToastUtils as ToastUtil
import lti.ioadisnf.tteeist.tteeist.oinot.cl.DetailBinding
import app.core.main.module.res.LayoutIds
import app.scanner.core.main.translate.Strings
import app.core.main.module.res.StringIds
import lti.ioadisnf.tteeist.tteeist.oinot.image.ImageCache
import app.client.core.main.ui.adapter.SelectableListAdapter as LanguageAdapter
import app.scanner.core.main.account.AppConfig
import app.scanner.core.main.account.SessionChecker
import app.scanner.core.main.account.SignManager
import app.mobile.core.main.util.ByteStrings

import androidx.core.content.ContextCompat

import com.google.gson.JsonObject
import com.google.gson.Gson

import trade.intelligence.scanning.matrix.scan.common.CommonResultActivity
import trade.intelligence.scanning.matrix.scan.data.ResultError
import trade.intelligence.scanning.matrix.scan.data.TranslateParam
import trade.intelligence.scanning.matrix.scan.data.TranslateResult
import trade.intelligence.scanning.matrix.scan.data.TranslateResultCode
import trade.intelligence.scanning.matrix.scan.data.TranslateResultSuccess
import trade.intelligence.scanning.matrix.scan.data.WordResultEntity
import trade.intelligence.scanning.matrix.scan.dialog.LoadingDialog

/**
 * The titleView and inputName labels hold the chosen language pair: translate and requestTranslate
 * reread them and overwrite translateParam's language codes on every request.
 */
class TranslateResultActivity : CommonResultActivity<DetailBinding>() {

    /**
     * Created lazily by httpClient and then reused for every request from this activity.
     */
    private var apiClient: OkHttpClient? = null
    /**
     * Non-null from preInit until onRecognitionDone or onDestroy; each preInit replaces it with a
     * new dialog.
     */
    private var loadingDialog: LoadingDialog? = null

    companion object {
        /**
         * Runs once when the companion object is initialised; the decoded value is discarded.
         */
        init {
            ByteStrings.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Shared with both selectors, which set its language codes; requestTranslate refills its
     * fields before serialising it as the request body.
     */
    internal val translateParam = TranslateParam()
    /**
     * Shared by both pickers: if the current label is not found in a list, the index left by the
     * previous search, from either picker, is passed to the adapter.
     */
    private var selectedIndex = 0
    /**
     * Language code from the last OCR result; it stays empty unless OCR reports language 0 to 3,
     * and while empty the mismatch check in translate is off.
     */
    private var detectedLanguage = ""
    /**
     * OCR words joined into one string; while empty, the selectors skip translation and
     * onActionClick reruns initData instead of translate.
     */
    internal var sourceText = ""
        private set
    /**
     * Set once an OCR result parses; needsRetry reports it.
     */
    private var hasResult = false

    /**
     * Counts retries from onActionClick; the fourth retry and any later one are refused with a
     * toast.
     */
    private var retryCount = 0
    /**
     * Incremented after each OCR-driven translate, so the first translate runs without the loading
     * dialog and later ones show it through preInit.
     */
    private var detectionCount = 0

    /**
     * Four names, shown by the source-language picker in showSourceLanguages.
     */
    private lateinit var targetLanguages: MutableList<String>
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: LanguageAdapter

    /**
     * Fifteen names, shown by the target-language picker in showTargetLanguages.
     */
    private lateinit var sourceLanguages: MutableList<String>

    /**
     * Fills both picker lists before any listener can open a picker, since showSourceLanguages and
     * showTargetLanguages read these lateinit lists, then shows the cached bitmap and wires the
     * buttons.
     */
    override fun onBindingCreated(viewBinding: DetailBinding, bundle: Bundle?) {
        super.onBindingCreated(viewBinding, bundle)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(this)
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(this)
        targetLanguages = mutableListOf()
        targetLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        targetLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        targetLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        targetLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))

        sourceLanguages = mutableListOf()
        sourceLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        sourceLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        sourceLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        sourceLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        sourceLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        sourceLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        sourceLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        sourceLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        sourceLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        sourceLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        sourceLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        sourceLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        sourceLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        sourceLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        sourceLanguages.add(ByteStrings.decode(byteArrayOf(), byteArrayOf()))

        binding.topLayout.setImageBitmap(ImageCache.currentBitmap())
        binding.footerView.setOnClickListener { onCloseClick(it) }
        binding.cameraButton.setOnClickListener { onCameraClick(it) }
        binding.hintView.setOnClickListener { onActionClick(it) }
        binding.buttonLabel.setOnClickListener { showSourceLanguages(it) }
        binding.iconRight.setOnClickListener { showTargetLanguages(it) }
        binding.sourceSearchButton.setOnClickListener { onSourceSearchClick(it) }
        binding.targetSearchButton.setOnClickListener { onSearchClick(it) }
    }

    /**
     * Exposes the binding to the two selector classes, which update the same views the pickers
     * toggle.
     */
    internal fun detailBinding(): DetailBinding = binding

    /**
     * Receives the OCR JSON; it may arrive after the activity started finishing, hence the guard.
     */
    override fun onOcrText(s: String?) {
        super.onOcrText(s)
        if (isFinishing || isDestroyed) return
        val body = s
        // No OCR text: show the value panel and label the hint button retry so onActionClick takes
        // the retry path.
        if (body.isNullOrEmpty()) {
            binding.valueView.visibility = View.VISIBLE
            binding.resultView.visibility = View.GONE
            binding.hintView.text = getString(Strings.retry)
        } else {
            // Any exception from parsing or view updates is caught and dropped by runCatching,
            // leaving the views as far as they got.
            runCatching {
                binding.valueView.visibility = View.GONE
                binding.resultView.visibility = View.VISIBLE
                // Set before parsing, so a parse failure still leaves the save-image label.
                binding.hintView.text = resources.getString(Strings.saveImage)

                val resultModel = Gson().fromJson(body, WordResultEntity::class.java)
                if (resultModel != null) {
                    if (!resultModel.words_result.isNullOrEmpty()) {
                        var result = ""
                        // Each word is prefixed with the decoded separator, and a null words value
                        // is appended as the text null; words A and B give separator, A,
                        // separator, B.
                        for (word in resultModel.words_result) result += ByteStrings.decode(byteArrayOf(), byteArrayOf()) + word?.words
                        // sourceText changes only when words_result is non-empty; otherwise the
                        // previous text is kept.
                        sourceText = result
                    }

                    // Languages 0 to 3 set both labels and detectedLanguage; any other value
                    // leaves them as they were.
                    when (resultModel.language) {
                        0 -> {
                            binding.titleView.text = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                            binding.inputName.text = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                            detectedLanguage = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                        }
                        1 -> {
                            binding.titleView.text = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                            binding.inputName.text = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                            detectedLanguage = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                        }
                        2 -> {
                            binding.titleView.text = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                            binding.inputName.text = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                            detectedLanguage = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                        }
                        3 -> {
                            binding.titleView.text = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                            binding.inputName.text = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                            detectedLanguage = ByteStrings.decode(byteArrayOf(), byteArrayOf())
                        }
                    }

                    hasResult = true

                    // translate runs before the increment, so on the first OCR result
                    // detectionCount is 0 and no loading dialog is shown.
                    translate()
                    detectionCount++
                }
            }
        }
    }

    /**
     * Called after OCR, from both selectors and from the retry button. It shows the loading dialog
     * except on the first OCR call, stops on a source-language mismatch, and otherwise makes sure
     * a session exists before requestTranslate.
     */
    internal fun translate() {
        if (detectionCount != 0) preInit()
        if (isFinishing || isDestroyed) return
        // The source language is read from titleView, so a name missing from toLanguageCode gives
        // an empty code, which differs from any non-empty detectedLanguage and shows the mismatch
        // hint.
        val nowLanguageType = toLanguageCode(binding.titleView.text.toString())
        // The chosen source language differs from the detected one: show a hint instead of translating
        if (!TextUtils.equals(nowLanguageType, detectedLanguage) && !TextUtils.equals(detectedLanguage, "")) {
            binding.valueView.visibility = View.GONE
            // Maps the detected code to the name placed into the languageMismatch message; an
            // unknown code gives an empty name.
            val languageName = when (detectedLanguage) {
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
                ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
                else -> ""
            }
            val text = SpannableString(getString(Strings.languageMismatch, languageName))
            // -65536 and -16776961 are the opaque red and blue ARGB ints, and 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE. The first eight characters become red and the rest blue,
            // so the formatted message must have at least eight characters or setSpan throws.
            text.setSpan(ForegroundColorSpan(-65536), 0, 8, 33)
            text.setSpan(ForegroundColorSpan(-16776961), 8, text.length, 33)
            binding.resultView.text = text
            // Dismisses any loading dialog shown by preInit, since no request follows.
            onRecognitionDone()
            return
        }
        // Without a login, checkSession decides: success continues to requestTranslate, and
        // failure shows a session error with SESSION_CHICK_ERROR.CODE through handleResult.
        if (!draralin.nteiit.tteeist.tteeist.ioadisnf.AccountSession.isLoggedIn(SdkFacade.getContext())) {
            SessionChecker.getInstance().checkSession(SdkFacade.getContext(), false) {
                if (it) requestTranslate(nowLanguageType)
                else handleResult(TranslateResult(TranslateResultCode.SESSION_CHICK_ERROR.CODE, resources.getString(Strings.sessionCheckFailed), ByteStrings.decode(byteArrayOf(), byteArrayOf()), ResultError(601)))
            }
        } else requestTranslate(nowLanguageType)
    }

    /**
     * Builds and sends the translation POST. The body is the whole translateParam as JSON, and one
     * header carries a signature over five of its fields.
     */
    private fun requestTranslate(sourceLanguage: String) {
        translateParam.input = sourceText
        translateParam.packageName = packageName
        translateParam.appId = AppConfig.getInstance().appId(SdkFacade.getContext())
        translateParam.sourceLanguage = sourceLanguage
        // The target code comes from the inputName label; a name not in toLanguageCode sends an
        // empty code.
        translateParam.targetLanguage = toLanguageCode(binding.inputName.text.toString())

        // The five signed fields, keyed by decoded names; values may be null.
        val placeholdersMap = ArrayMap<String, String?>()
        placeholdersMap[ByteStrings.decode(byteArrayOf(), byteArrayOf())] = translateParam.input
        placeholdersMap[ByteStrings.decode(byteArrayOf(), byteArrayOf())] = translateParam.sourceLanguage
        placeholdersMap[ByteStrings.decode(byteArrayOf(), byteArrayOf())] = translateParam.targetLanguage
        placeholdersMap[ByteStrings.decode(byteArrayOf(), byteArrayOf())] = translateParam.packageName
        placeholdersMap[ByteStrings.decode(byteArrayOf(), byteArrayOf())] = translateParam.appId

        val jsonParser = Gson()
        val jsonBody = jsonParser.toJson(translateParam)
        val okHttpClient = httpClient()
        val mediaType = ByteStrings.decode(byteArrayOf(), byteArrayOf()).toMediaType()
        val requestBody = jsonBody.toRequestBody(mediaType)

        // Sorted key/value pairs that get signed
        val paramsBuilder = StringBuilder()
        val keys = ArrayList<String>(placeholdersMap.keys)
        // Keys are sorted so the signed string does not depend on map order.
        keys.sort()
        // Each pair is key, first separator, value, second separator, and a null value is appended
        // as the text null. Keys b and a give a sep1 va sep2 b sep1 vb sep2, and then the trailing
        // sep2 is removed.
        for (key in keys) {
            paramsBuilder.append(key)
            paramsBuilder.append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
            paramsBuilder.append(placeholdersMap[key])
            paramsBuilder.append(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        }
        val paramsStr = paramsBuilder.removeSuffix(ByteStrings.decode(byteArrayOf(), byteArrayOf()))

        // A null signature becomes empty; the session suffix is appended only to a non-empty
        // signature and only when getSession returns data.
        var s2 = SignManager.getInstance().sign(SdkFacade.getContext(), paramsStr.toString()) ?: ""
        if (s2 != "") {
            val data = SignManager.getInstance().getSession()
            if (data != null) {
                s2 += ByteStrings.decode(byteArrayOf(), byteArrayOf()) + data.idSaea
            }
        }

        // The URL is a decoded prefix, the configured host and a decoded path.
        val urlStr = ByteStrings.decode(byteArrayOf(), byteArrayOf()) + AppConfig.getInstance().host(SdkFacade.getContext()) + ByteStrings.decode(byteArrayOf(), byteArrayOf())

        val requestBuilder = Request.Builder()
        requestBuilder.addHeader(ByteStrings.decode(byteArrayOf(), byteArrayOf()), s2)
        requestBuilder.url(urlStr)
        requestBuilder.post(requestBody)
        val request = requestBuilder.build()
        // enqueue runs the call off the main thread and calls back on an OkHttp thread, so the
        // view changes below go through runOnUiThread.
        okHttpClient?.newCall(request)?.enqueue(object : Callback {
            // Network failure: show networkError with the retry label so the next hint click
            // retries, and dismiss the loading dialog.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    if (!isFinishing && !isDestroyed) {
                        binding.valueView.visibility = View.VISIBLE
                        binding.valueView.text = getString(Strings.networkError)
                        binding.resultView.visibility = View.GONE
                        binding.hintView.text = getString(Strings.retry)
                        onRecognitionDone()
                    }
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // Responses that arrive after the activity starts finishing are ignored.
                if (isFinishing || isDestroyed) return
                // string() reads the whole body once; a missing body gives null, which Gson
                // returns as a null JsonObject, leading to the generic failure below.
                val respBodyStr = response.body?.string()
                var resultModel: JsonObject? = null
                try {
                    resultModel = jsonParser.fromJson(respBodyStr, JsonObject::class.java)
                } catch (e: Exception) {
                }

                val result: TranslateResult
                if (resultModel != null) {
                    // Success only when the decoded code field reads as an Int equal to
                    // SUCCESS.CODE; a missing or non-numeric field yields null and takes the error
                    // branch.
                    if (runCatching { resultModel.get(ByteStrings.decode(byteArrayOf(), byteArrayOf())).asInt }.getOrNull() == TranslateResultCode.SUCCESS.CODE) {
                        var success: TranslateResultSuccess? = null
                        try {
                            success = jsonParser.fromJson(respBodyStr, TranslateResultSuccess::class.java)
                        } catch (e: Exception) {
                        }
                        if (success != null) {
                            val translateData = success.data
                            // The data goes through a regex replacement and then has a decoded
                            // substring removed before it is rendered as HTML.
                            val formatted = Regex(ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                                .replace(translateData, ByteStrings.decode(byteArrayOf(), byteArrayOf()))
                                .replace(ByteStrings.decode(byteArrayOf(), byteArrayOf()), "")
                            runOnUiThread {
                                binding.valueView.visibility = View.GONE
                                binding.resultView.visibility = View.VISIBLE
                                binding.hintView.text = getString(Strings.saveImage)
                                // Flag 0 is FROM_HTML_MODE_LEGACY.
                                binding.resultView.text = androidx.core.text.HtmlCompat.fromHtml(formatted, 0)
                                onRecognitionDone()
                            }
                            // Returns so the generic handleResult at the end does not replace the
                            // success view.
                            return
                        } else {
                            // A success code with a body that does not parse as
                            // TranslateResultSuccess is reported as OTHERS.CODE with
                            // translateFailed.
                            result = TranslateResult(TranslateResultCode.OTHERS.CODE, resources.getString(Strings.translateFailed), ByteStrings.decode(byteArrayOf(), byteArrayOf()), ResultError(-1))
                        }
                    } else {
                        // Any non-success code is parsed as a TranslateResult; a Gson failure is
                        // replaced by the same generic OTHERS result.
                        var resultModel2: TranslateResult? = null
                        try {
                            resultModel2 = jsonParser.fromJson(respBodyStr, TranslateResult::class.java)
                        } catch (e: Exception) {
                            resultModel2 = TranslateResult(TranslateResultCode.OTHERS.CODE, resources.getString(Strings.translateFailed), ByteStrings.decode(byteArrayOf(), byteArrayOf()), ResultError(-1))
                        }

                        val code = resultModel2?.code
                        // Every code, listed or not, is shown through handleResult on the UI
                        // thread.
                        when {
                            code == TranslateResultCode.SESSION_CHICK_ERROR.CODE -> runOnUiThread { handleResult(resultModel2!!) }
                            code == TranslateResultCode.TRANSLATE_COUNT_UPPER_LIMIT.CODE -> runOnUiThread { handleResult(resultModel2!!) }
                            code == TranslateResultCode.TRANSLATE_ERROR.CODE -> runOnUiThread { handleResult(resultModel2!!) }
                            code == TranslateResultCode.UNKNOWN_ERROR.CODE -> runOnUiThread { handleResult(resultModel2!!) }
                            code == TranslateResultCode.INPUT_NULL.CODE -> runOnUiThread { handleResult(resultModel2!!) }
                            else -> runOnUiThread { handleResult(resultModel2!!) }
                        }
                        return
                    }
                } else {
                    // The body is not a JSON object: generic translateFailed result.
                    result = TranslateResult(TranslateResultCode.OTHERS.CODE, resources.getString(Strings.translateFailed), ByteStrings.decode(byteArrayOf(), byteArrayOf()), ResultError(-1))
                }
                runOnUiThread { handleResult(result) }
            }
        })
    }

    /**
     * Shows a failure message. The hint becomes retry only when result.code is -1 and stays the
     * save-image label for any other code, which makes the hint button save the image instead of
     * retrying; the test reads result.code, not the ResultError.
     */
    private fun handleResult(result: TranslateResult) {
        binding.valueView.visibility = View.VISIBLE
        binding.valueView.text = result.msg
        binding.resultView.visibility = View.GONE
        binding.hintView.text = if (result.code != -1) getString(Strings.saveImage) else resources.getString(Strings.retry)
        onRecognitionDone()
    }

    /**
     * Opens or closes the source picker. It preselects the index of titleView's name in
     * targetLanguages, builds a new adapter over that list and stores it in the shared adapter
     * field used by the search buttons.
     */
    private fun showSourceLanguages(v: View) {
        for (i in targetLanguages.indices) {
            val currentItem = targetLanguages[i]
            val selectedText = binding.titleView.text
            if (TextUtils.equals(currentItem, selectedText)) {
                selectedIndex = i
                break
            }
        }
        recyclerView = findViewById(LayoutIds.sourceLanguageList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = LanguageAdapter(targetLanguages, selectedIndex, SourceLanguageSelector(this))
        recyclerView.adapter = adapter
        // Opening hides the target panel and colours titleView blue, then resets inputName to the
        // normal colour; closing hides the panel and resets titleView.
        val activeTextView: TextView = if (binding.sourceListPanel.visibility == View.GONE) {
            binding.sourceListPanel.visibility = View.VISIBLE
            binding.rightColumn.visibility = View.GONE
            binding.titleView.setTextColor(Color.BLUE)
            binding.inputName
        } else {
            binding.sourceListPanel.visibility = View.GONE
            binding.titleView
        }
        activeTextView.setTextColor(ContextCompat.getColor(this, StringIds.textNormal))
    }

    /**
     * Mirrors showSourceLanguages for the target side: searches sourceLanguages for inputName's
     * name, toggles rightColumn and passes picks to TargetLanguageSelector.
     */
    private fun showTargetLanguages(v: View) {
        for (i in sourceLanguages.indices) {
            if (TextUtils.equals(sourceLanguages[i], binding.inputName.text)) {
                selectedIndex = i
                break
            }
        }
        recyclerView = findViewById(LayoutIds.targetLanguageList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = LanguageAdapter(sourceLanguages, selectedIndex, TargetLanguageSelector(this))
        recyclerView.adapter = adapter
        val activeTextView: TextView = if (binding.rightColumn.visibility == View.GONE) {
            binding.rightColumn.visibility = View.VISIBLE
            binding.sourceListPanel.visibility = View.GONE
            binding.inputName.setTextColor(Color.BLUE)
            binding.titleView
        } else {
            binding.rightColumn.visibility = View.GONE
            binding.inputName
        }
        activeTextView.setTextColor(ContextCompat.getColor(this, StringIds.textNormal))
    }

    /**
     * Filters whichever picker adapter was built last; adapter is lateinit, so a click before
     * either picker was opened throws UninitializedPropertyAccessException.
     */
    private fun onSourceSearchClick(v: View) {
        val filterText = binding.sourceLanguage.text.toString().trim()
        adapter.filter(filterText)
    }

    /**
     * Same as onSourceSearchClick, with the inputEmail text.
     */
    private fun onSearchClick(v: View) {
        val filterText = binding.inputEmail.text.toString().trim()
        adapter.filter(filterText)
    }

    /**
     * Maps a display name to the code sent to the server and compared with detectedLanguage; an
     * unknown name maps to the empty string.
     */
    internal fun toLanguageCode(language: String): String = when (language) {
        ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
        ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
        ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
        ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
        ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
        ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
        ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
        ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
        ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
        ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
        ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
        ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
        ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
        ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
        ByteStrings.decode(byteArrayOf(), byteArrayOf()) -> ByteStrings.decode(byteArrayOf(), byteArrayOf())
        else -> ""
    }

    /**
     * Lazily creates one OkHttpClient under the activity's lock and returns the cached instance on
     * later calls.
     */
    private fun httpClient(): OkHttpClient? {
        synchronized(this) {
            if (apiClient == null) {
                synchronized(this) {
                    apiClient = OkHttpClient()
                    val httpClient = apiClient
                    val builder = httpClient?.newBuilder()
                    if (builder != null) {
                        builder.connectTimeout(15L, TimeUnit.SECONDS)
                        builder.readTimeout(15L, TimeUnit.SECONDS)
                    }
                    if (builder != null) {
                        builder.writeTimeout(15L, TimeUnit.SECONDS)
                        builder.build()
                    }
                }
            }
        }
        return apiClient
    }

    /**
     * The base result is ignored; retry is reported only once an OCR result has parsed.
     */
    override fun needsRetry(): Boolean { super.needsRetry(); return hasResult }

    override fun inflateBinding(layoutInflater: LayoutInflater): DetailBinding {
        return DetailBinding.inflate(layoutInflater)
    }

    /**
     * Shows a new LoadingDialog, which onRecognitionDone or onDestroy dismisses.
     */
    override fun preInit() {
        super.preInit()
        if (isFinishing || isDestroyed) return
        loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
    }

    /**
     * Skipped when finishing; onDestroy then dismisses the dialog.
     */
    override fun onRecognitionDone() {
        super.onRecognitionDone()
        if (isFinishing || isDestroyed) return
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Dismisses any dialog still showing so it does not outlive the activity window.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun onCloseClick(v: View) = finish()

    /**
     * Opens the camera only when the base class has a cameraConfig, and finishes this screen in
     * both cases.
     */
    private fun onCameraClick(v: View) {
        val cameraConfig = cameraConfig
        if (cameraConfig != null) {
            CameraActivity.start(this, cameraConfig, ByteStrings.decode(byteArrayOf(), byteArrayOf()))
        }
        finishAfterTransition()
    }

    /**
     * The hint label selects the action: the save-image label saves the current bitmap, and any
     * other label retries.
     */
    private fun onActionClick(v: View) {
        if (TextUtils.equals(binding.hintView.text, getString(Strings.saveImage))) {
            ImageCache.currentBitmap()?.let { requestSaveImage(it) }
        } else {
            // retryCount values 0, 1 and 2 pass, so three retries are allowed and the fourth click
            // only shows the toast.
            if (retryCount > 2) {
                ToastUtil.showToast(this, ByteStrings.decode(byteArrayOf(), byteArrayOf()), 0)
                return
            }
            // With no OCR text, the base initData runs again; otherwise only the translation is
            // repeated.
            retryCount++
            if (TextUtils.equals(sourceText, "")) super.initData() else translate()
        }
    }

    /**
     * A new image delivered to this existing activity reruns the base initData and shows the new
     * bitmap.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        super.initData()
        binding.topLayout.setImageBitmap(ImageCache.currentBitmap())
    }
}
