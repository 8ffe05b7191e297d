/*
 * Maps a requested ResultType to a new CameraConfig for the scan camera, pairing a title string, a
 * boolean flag and a ResultPage that names the activity class to open for the result.
 * getCameraConfig first tries an explicit switch over known types. Types the switch does not list
 * go to an isAi() check, which builds a per-type title and routes to ScanPreviewActivity; anything
 * left ends on a generic TYPE_COMMON page. Nothing is cached, so each call builds fresh objects.
 */
package app.scanner.core.core.module.image;

import defPackage.ImageSearchResultActivity;
import defPackage.ScanPreviewActivity;
import defPackage.ScanResultActivity2;
import defPackage.SignResultActivity;
import defPackage.TranslateResultActivity;
import defPackage.WordScanResultActivity;

import kotlin.jvm.internal.Intrinsics;

import app.mobile.core.main.util.ByteStrings;

import trade.intelligence.scanning.matrix.base.scan.ResultType;
import trade.intelligence.scanning.matrix.scan.camera.CameraConfig;
import trade.intelligence.scanning.matrix.scan.camera.ResultPage;

/**
 * 扫描相机入参
 */
public final class ScanConfigProvider {

    /**
     * Shared instance; the provider keeps no other fields, so using it only means calling
     * getCameraConfig.
     */
    public static final ScanConfigProvider INSTANCE = new ScanConfigProvider();

    /**
     * the default config for scan camera
     */
    public CameraConfig getCameraConfig(ResultType resultType) {

        // Switching on an enum reads its ordinal, so a null resultType throws NullPointerException
        // here before any case is tried. Every case returns directly, so none falls through into
        // the next.
        switch (resultType) {

            // The only branch in this method that passes true as the second CameraConfig argument,
            // and the only one whose ResultPage has a null activity class and a literal "" text,
            // so the QR result page names no activity.
            case TYPE_QR_CODE://扫描二维码
                return new CameraConfig(
                        ByteStrings.text(new byte[]{}, new byte[]{}),
                        true,
                        new ResultPage(null, "", ResultType.TYPE_QR_CODE)
                );
            // The ten cases from here down to TYPE_PLANT share ScanResultActivity2 as the result
            // activity. They differ only in their text arguments and in the ResultType they pass
            // on, which repeats the requested type.
            case TYPE_CAR://汽车
                return new CameraConfig(
                        ByteStrings.text(new byte[]{}, new byte[]{}),
                        false,
                        new ResultPage(ScanResultActivity2.class, ByteStrings.text(new byte[]{}, new byte[]{}), ResultType.TYPE_CAR)
                );
            case TYPE_LOGO://品牌LOGO识别
                return new CameraConfig(
                        ByteStrings.text(new byte[]{}, new byte[]{}),
                        false,
                        new ResultPage(ScanResultActivity2.class, ByteStrings.text(new byte[]{}, new byte[]{}), ResultType.TYPE_LOGO)
                );
            case TYPE_MULTIPLE_BODY://人体检测
                return new CameraConfig(
                        ByteStrings.text(new byte[]{}, new byte[]{}),
                        false,
                        new ResultPage(ScanResultActivity2.class, ByteStrings.text(new byte[]{}, new byte[]{}), ResultType.TYPE_MULTIPLE_BODY)
                );
            // The final fallback at the end of the method also builds a page for
            // ScanResultActivity2 with TYPE_COMMON, so unknown non-AI types get the same activity
            // class and ResultType as this case.
            case TYPE_COMMON://通用识别
                return new CameraConfig(
                        ByteStrings.text(new byte[]{}, new byte[]{}),
                        false,
                        new ResultPage(ScanResultActivity2.class, ByteStrings.text(new byte[]{}, new byte[]{}), ResultType.TYPE_COMMON)
                );
            case TYPE_FRUIT://水果
                return new CameraConfig(
                        ByteStrings.text(new byte[]{}, new byte[]{}),
                        false,
                        new ResultPage(ScanResultActivity2.class, ByteStrings.text(new byte[]{}, new byte[]{}), ResultType.TYPE_FRUIT)
                );
            case TYPE_VEGETABLES://蔬菜
                return new CameraConfig(
                        ByteStrings.text(new byte[]{}, new byte[]{}),
                        false,
                        new ResultPage(ScanResultActivity2.class, ByteStrings.text(new byte[]{}, new byte[]{}), ResultType.TYPE_VEGETABLES)
                );
            case TYPE_RED_WINE://红酒
                return new CameraConfig(
                        ByteStrings.text(new byte[]{}, new byte[]{}),
                        false,
                        new ResultPage(ScanResultActivity2.class, ByteStrings.text(new byte[]{}, new byte[]{}), ResultType.TYPE_RED_WINE)
                );
            case TYPE_FOOD://菜式
                return new CameraConfig(
                        ByteStrings.text(new byte[]{}, new byte[]{}),
                        false,
                        new ResultPage(ScanResultActivity2.class, ByteStrings.text(new byte[]{}, new byte[]{}), ResultType.TYPE_FOOD)
                );
            case TYPE_ANIMAL://动物
                return new CameraConfig(
                        ByteStrings.text(new byte[]{}, new byte[]{}),
                        false,
                        new ResultPage(ScanResultActivity2.class, ByteStrings.text(new byte[]{}, new byte[]{}), ResultType.TYPE_ANIMAL)
                );
            case TYPE_PLANT://植物
                return new CameraConfig(
                        ByteStrings.text(new byte[]{}, new byte[]{}),
                        false,
                        new ResultPage(ScanResultActivity2.class, ByteStrings.text(new byte[]{}, new byte[]{}), ResultType.TYPE_PLANT)
                );
            // Flowers leave the ScanResultActivity2 group and route to ImageSearchResultActivity,
            // the only switch case that does.
            case TYPE_FLOWER://花卉
                return new CameraConfig(
                        ByteStrings.text(new byte[]{}, new byte[]{}),
                        false,
                        new ResultPage(ImageSearchResultActivity.class, ByteStrings.text(new byte[]{}, new byte[]{}), ResultType.TYPE_FLOWER)
                );
            // The three word types share WordScanResultActivity, and each passes its own
            // ResultType along.
            case TYPE_WORD_NET_PHOTO://单词识别
                return new CameraConfig(
                        ByteStrings.text(new byte[]{}, new byte[]{}),
                        false,
                        new ResultPage(WordScanResultActivity.class, ByteStrings.text(new byte[]{}, new byte[]{}), ResultType.TYPE_WORD_NET_PHOTO)
                );
            case TYPE_WORD_WRITE_PHOTO://单词识别
                return new CameraConfig(
                        ByteStrings.text(new byte[]{}, new byte[]{}),
                        false,
                        new ResultPage(WordScanResultActivity.class, ByteStrings.text(new byte[]{}, new byte[]{}), ResultType.TYPE_WORD_WRITE_PHOTO)
                );
            case TYPE_WORD_COMMON://单词识别
                return new CameraConfig(
                        ByteStrings.text(new byte[]{}, new byte[]{}),
                        false,
                        new ResultPage(WordScanResultActivity.class, ByteStrings.text(new byte[]{}, new byte[]{}), ResultType.TYPE_WORD_COMMON)
                );
            // Translate and sign each get their own dedicated result activity.
            case TYPE_TRANSLATE://翻译
                return new CameraConfig(
                        ByteStrings.text(new byte[]{}, new byte[]{}),
                        false,
                        new ResultPage(TranslateResultActivity.class, ByteStrings.text(new byte[]{}, new byte[]{}), ResultType.TYPE_TRANSLATE)
                );
            case TYPE_COMMON_SIGN:
                return new CameraConfig(
                        ByteStrings.text(new byte[]{}, new byte[]{}),
                        false,
                        new ResultPage(SignResultActivity.class, ByteStrings.text(new byte[]{}, new byte[]{}), ResultType.TYPE_COMMON_SIGN)
                );
            // Any type without a case, including the AI types named below, leaves the switch and
            // reaches the checks that follow; this branch returns nothing.
            default:
                break;
        }

        // AI types: the title is picked per type and passed through LogUtil
        if (resultType.isAi()) {
            // The nested conditional compares resultType against a fixed list of AI types from top
            // to bottom, and the first match supplies the left operand; an AI type not in the list
            // takes the last text. Intrinsics.stringPlus then appends a second, shared text, and
            // it turns a null left side into "null" rather than throwing. For example, a
            // TYPE_LUNKOU scan gets the TYPE_LUNKOU text followed by that suffix.
            String scanTitle = Intrinsics.stringPlus(resultType == ResultType.TYPE_GANGGUAN ? ByteStrings.text(new byte[]{}, new byte[]{}) : resultType == ResultType.TYPE_FANGGUAN ? ByteStrings.text(new byte[]{}, new byte[]{}) : resultType == ResultType.TYPE_TUOYUANGUAN ? ByteStrings.text(new byte[]{}, new byte[]{}) : resultType == ResultType.TYEP_GANGJIN ? ByteStrings.text(new byte[]{}, new byte[]{}) : resultType == ResultType.TYPE_LUNKOU ? ByteStrings.text(new byte[]{}, new byte[]{}) : resultType == ResultType.TYPE_PANKOUHENGGAN ? ByteStrings.text(new byte[]{}, new byte[]{}) : resultType == ResultType.TYEP_FANGMU ? ByteStrings.text(new byte[]{}, new byte[]{}) : resultType == ResultType.TYEP_YUANMU ? ByteStrings.text(new byte[]{}, new byte[]{}) : resultType == ResultType.TYPE_ZHUZAI ? ByteStrings.text(new byte[]{}, new byte[]{}) : resultType == ResultType.TYPE_ZIFU_HANZI ? ByteStrings.text(new byte[]{}, new byte[]{}) : resultType == ResultType.TYPE_ZHUQIAN ? ByteStrings.text(new byte[]{}, new byte[]{}) : resultType == ResultType.TYPE_NIUKOU ? ByteStrings.text(new byte[]{}, new byte[]{}) : resultType == ResultType.TYPE_XIANGYAN_ZHENGBAO ? ByteStrings.text(new byte[]{}, new byte[]{}) : resultType == ResultType.TYEP_YAOWAN_KELI ? ByteStrings.text(new byte[]{}, new byte[]{}) : resultType == ResultType.TYPE_BULIAOJUAN ? ByteStrings.text(new byte[]{}, new byte[]{}) : resultType == ResultType.TYPE_HANTIAO ? ByteStrings.text(new byte[]{}, new byte[]{}) : resultType == ResultType.TYPE_KUAICHAIJIA ? ByteStrings.text(new byte[]{}, new byte[]{}) : ByteStrings.text(new byte[]{}, new byte[]{}), ByteStrings.text(new byte[]{}, new byte[]{}));
            // Unlike the switch cases, AI types keep the caller's resultType in the ResultPage,
            // pass "" as its text and open ScanPreviewActivity, with the built title carried on
            // the CameraConfig.
            return new CameraConfig(scanTitle, false, new ResultPage(ScanPreviewActivity.class, "", resultType));
        }

        //default to common match for check result.
        return new CameraConfig(ByteStrings.text(new byte[]{}, new byte[]{}),
                false,
                new ResultPage(ScanResultActivity2.class, ByteStrings.text(new byte[]{}, new byte[]{}), ResultType.TYPE_COMMON));
    }
}
