package trade.intelligence.scanning.matrix.scan.data

/** The translation server's answer codes (`code` of its JSON); -1 is a failure the user may retry. */
enum class TranslateResultCode(@JvmField val CODE: Int) {
    /**
     * Each CODE must stay equal to the server's number for that answer.
     */
    SUCCESS(0),
    SESSION_CHICK_ERROR(601),
    TRANSLATE_COUNT_UPPER_LIMIT(602),
    TRANSLATE_ERROR(603),
    UNKNOWN_ERROR(604),
    INPUT_NULL(605),
    OTHERS(-1)
}
