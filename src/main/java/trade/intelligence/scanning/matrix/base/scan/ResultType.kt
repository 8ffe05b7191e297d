package trade.intelligence.scanning.matrix.base.scan

/**
 * What a scan recognises. The AI types are the counting scans (the paid home's grids): their result is a
 * picture with the found objects marked and counted; the others are recognised or read by the server.
 * [scanType] is the type's number for the scan requests (1 when there is no type).
 */
enum class ResultType(val isAi: Boolean = false) {
    /**
     * Declaration order fixes each scanType, so new types belong at the end.
     */
    TYPE_QR_CODE,
    TYPE_COMMON,
    TYPE_MULTIPLE_BODY,
    TYPE_CAR,
    TYPE_LOGO,
    TYPE_FRUIT,
    TYPE_VEGETABLES,
    TYPE_RED_WINE,
    TYPE_FOOD,
    TYPE_ANIMAL,
    TYPE_PLANT,
    TYPE_FLOWER,
    TYPE_COMMON_SIGN,
    TYPE_WORD_NET_PHOTO,
    TYPE_WORD_WRITE_PHOTO,
    TYPE_WORD_COMMON,
    TYPE_TRANSLATE,
    TYPE_MEASURE,
    TYPE_GANGGUAN(true),
    TYPE_FANGGUAN(true),
    TYPE_TUOYUANGUAN(true),
    TYEP_GANGJIN(true),
    TYPE_LUNKOU(true),
    TYPE_PANKOUHENGGAN(true),
    TYEP_FANGMU(true),
    TYEP_YUANMU(true),
    TYPE_ZHUZAI(true),
    TYPE_ZIFU_HANZI(true),
    TYPE_ZHUQIAN(true),
    TYPE_NIUKOU(true),
    TYPE_XIANGYAN_ZHENGBAO(true),
    TYEP_YAOWAN_KELI(true),
    TYPE_BULIAOJUAN(true),
    TYPE_HANTIAO(true),
    TYPE_KUAICHAIJIA(true);

    /**
     * For example, TYPE_QR_CODE is 1, TYPE_MEASURE is 18 and TYPE_GANGGUAN is 19. Reordering
     * changes every later number sent.
     */
    val scanType: Int
        get() = ordinal + 1
}
