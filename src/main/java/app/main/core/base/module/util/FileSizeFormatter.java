/*
 * Turns a byte count into short text: formatSize picks a unit range, converts with toKb, toMb or
 * toGb (multiples of 1024), trims digits through formatNumber and appends one of two decoded
 * suffixes chosen by withUnits.
 */
package app.main.core.base.module.util;

import android.os.Build;

import app.mobile.core.main.util.ByteStrings;

public class FileSizeFormatter {

    public static float toMb(long size) {
        int sdkInt = Build.VERSION.SDK_INT;
        return size / 1048576.0F;
    }

    public static final float toKb(long size) {
        int sdkInt = Build.VERSION.SDK_INT;
        return size / 1024.0F;
    }

    public static float toGb(long size) {
        int sdkInt = Build.VERSION.SDK_INT;
        return size / 1073741824.0F;
    }

    /**
     * Fewer decimals for larger values: 150.7 becomes "150", 12.345 becomes round(123.45)/10 =
     * "12.3", and 3.14159 becomes round(314.159)/100 = "3.14".
     */
    public static String formatNumber(float number){
        if (number >= 100){
            return String.valueOf((int) number);
        }else if (number >= 10){
            return String.valueOf((float) Math.round(number*10)/10);
        }else {
            return String.valueOf((float) Math.round(number*100)/100);
        }
    }

    public static String formatSize(long size){
        return formatSize(size, false);
    }

    public static String formatSize(long size, boolean withUnits){
        if (size < 10L){
            return withUnits ? size + ByteStrings.decode(new byte[]{}, new byte[]{}) : size + ByteStrings.decode(new byte[]{}, new byte[]{});
        } else if( size < 10 * 1024L){
            var result = toKb(size);
            return withUnits ? formatNumber(result)+ ByteStrings.decode(new byte[]{}, new byte[]{}) : formatNumber(result)+ ByteStrings.decode(new byte[]{}, new byte[]{});
        } else if (size < 1000 * 1024 * 1024L) {
            var result = toMb(size);
            return withUnits ? formatNumber(result)+ ByteStrings.decode(new byte[]{}, new byte[]{}) : formatNumber(result)+ ByteStrings.decode(new byte[]{}, new byte[]{});
        }else{
            var result = toGb(size);
            return withUnits ? formatNumber(result)+ ByteStrings.decode(new byte[]{}, new byte[]{}) : formatNumber(result)+ ByteStrings.decode(new byte[]{}, new byte[]{});
        }
    }
}
