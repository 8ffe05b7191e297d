package app.scan.sdk.core.feature.listener

import trade.intelligence.scanning.matrix.scan.data.AiResult

/** Answers of an [app.scan.sdk.core.feature.recognize.ImageRecognizer] run: null results on failure. */
interface RecognizeListener {

    fun onRecognizeStart()

    /**
     * Null signals failure, so check for it before reading the list.
     */
    fun onResults(results: ArrayList<AiResult>?)
}
