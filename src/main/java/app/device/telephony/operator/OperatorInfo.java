/*
 * Reads the device's SIM and network operator codes (MCC+MNC strings) through TelephonyManager,
 * caches them in two static fields, and looks up a value in a static table keyed by the first
 * three characters of a code. Each cache field has three states: an empty string means not yet
 * read, a non-empty string is the cached code, and null means a read happened but returned
 * nothing. Once a field is null, the loading getters return "" without reading again.
 * getSimOperator and getNetworkOperator call loadOperators on first use, and one load writes both
 * fields, so either getter also fills the other. The getCached* methods and their MCC variants
 * only read the fields and never load, while isSimPresent queries the SIM state on its own and
 * shares no state with the cache.
 */
package app.device.telephony.operator;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;

import app.mobile.core.main.util.ByteStrings;

/**
 * SIM运营商信息获取工具类
 * 提供SIM卡运营商代码的获取和缓存功能
 * 支持按运营商代码的MCC（前3位）查表
 */
public class OperatorInfo {

    /*
     * 静态变量：MCC映射表、SIM运营商代码、网络运营商代码
     */
    public static final HashMap<String, String> mccMap;
    /**
     * Starts as "" (not yet read). It becomes the operator code after a non-empty read, or null
     * once a read came back empty. getSimOperator uses the difference between "" and null to
     * decide whether to call loadOperators. The field is public and not final, so outside code can
     * overwrite it and change that decision.
     */
    public static String simOperator;
    /**
     * Has the same three states as simOperator, but for the network operator. It is written by the
     * same loadOperators call, so it changes whenever either loading getter triggers a read, not
     * only when getNetworkOperator does.
     */
    public static String networkOperator;

    /**
     * 获取SIM卡运营商代码
     * @param context 上下文
     * @return SIM运营商代码（MCC+MNC格式）
     */
    public static String getSimOperatorForCarrier(Context context) {
        // Pure delegation, so it inherits getSimOperator's caching. The first call may query the
        // system service; later calls return the cached code, or "" after an empty read.
        return getSimOperator(context);
    }

    /**
     * 按SIM运营商代码的MCC查表
     * @param context 上下文
     * @return 映射表中对应的值
     */
    public static String getSimMccEntry(Context context) {
        // Resolves the SIM code first, loading it if needed, then looks up its first three
        // characters; for example, a code "46001" is looked up under "460". The result is "" for
        // an empty or shorter-than-three code, and null when the three-character key has no entry
        // in the table.
        return lookupByMcc(context, getSimOperatorForCarrier(context));
    }

    static {
        // Any exception thrown by a decode call in this block fails class initialization, after
        // which every use of OperatorInfo in the process throws instead of running.
        ByteStrings.decode(new byte[]{}, new byte[]{});
        // Assigned here rather than at its declaration. Because the field is final, this is its
        // only assignment, and the puts below fill the same map in place exactly once, when the
        // class is first initialized.
        mccMap = new HashMap<>();
        // Both caches start as "" (not yet read), which differs from the null state set after an
        // empty read. With "", both loading getters will call loadOperators on first use.
        simOperator = "";
        networkOperator = "";

        // MCC（前3位）映射表
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        // Each put stores a key and a value returned by ByteStrings.decode when the class is
        // initialized. If two keys come out equal, the later put replaces the earlier value, so
        // the order of these lines decides which value survives. Lookups in lookupByMcc only match
        // keys that equal a three-character substring exactly.
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
        mccMap.put(ByteStrings.decode(new byte[]{}, new byte[]{}), ByteStrings.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 按运营商代码的MCC查表
     * @param context 上下文
     * @param mccMnc MCC+MNC代码
     * @return 映射表中对应的值，代码为空或不足3位时返回空字符串
     */
    public static String lookupByMcc(Context context, String mccMnc) {
        // The length check guards substring(0, 3) below, which would throw for strings shorter
        // than three characters. TextUtils.isEmpty also accepts null, so the null "read but empty"
        // state returns "" here rather than failing. Example: "46" returns "" at this point, while
        // "460" and "46001" go on to the lookup.
        if (TextUtils.isEmpty(mccMnc) || mccMnc.length() < 3) {
            return "";
        }
        // 提取MCC（前3位）
        String mcc = mccMnc.substring(0, 3);
        // Only the first three characters form the key, so any MNC suffix is ignored: "46001" and
        // "46011" both look up "460". HashMap.get returns null for an absent key, so this method
        // returns null for an unknown MCC but "" for short or empty input; callers must handle
        // both.
        return mccMap.get(mcc);
    }

    /**
     * 返回已缓存的SIM运营商代码，不触发加载
     * @return SIM运营商代码，为空时返回空字符串
     */
    public static String getCachedSimOperator() {
        // Reads the field only. TextUtils.isEmpty treats both the not-yet-read "" and the
        // read-but-empty null as empty, so both turn into "" here, and a caller cannot tell
        // whether a read has happened.
        if (!TextUtils.isEmpty(simOperator)) {
            return simOperator;
        }
        return "";
    }

    /**
     * 返回已缓存的网络运营商代码，不触发加载
     * @return 网络运营商代码，为空时返回空字符串
     */
    public static String getCachedNetworkOperator() {
        // Same collapse as getCachedSimOperator: "" and null both come back as "", and no load is
        // triggered.
        if (!TextUtils.isEmpty(networkOperator)) {
            return networkOperator;
        }
        return "";
    }

    /**
     * 按已缓存的网络运营商代码的MCC查表
     * @param context 上下文
     * @return 映射表中对应的值
     */
    public static String getCachedNetworkMccEntry(Context context) {
        // Uses whatever loadOperators last stored and never triggers a read. Before any loading
        // getter has run, this looks up "" and returns "" through the length check.
        return lookupByMcc(context, getCachedNetworkOperator());
    }

    /**
     * 按已缓存的SIM运营商代码的MCC查表
     * @param context 上下文
     * @return 映射表中对应的值
     */
    public static String getCachedSimMccEntry(Context context) {
        // Never loads, so its answer depends on whether some earlier call already ran
        // loadOperators. Before that, or after an empty read, the result is "".
        return lookupByMcc(context, getCachedSimOperator());
    }

    /**
     * 获取SIM运营商代码
     * @param context 上下文
     * @return SIM运营商代码；此前读取结果为空时返回空字符串
     */
    public static String getSimOperator(Context context) {
        // 已读取过且结果为空，返回空字符串
        if (simOperator == null) {
            // Returning here without reloading makes one empty read stick for the life of the
            // process. The field changes again only through a direct assignment or a direct
            // loadOperators call, which rewrites both fields.
            return "";
        } else {
            // 如果已缓存，直接返回
            if (!TextUtils.isEmpty(simOperator)) {
                // A non-empty cached code is returned without asking TelephonyManager again. A SIM
                // change after the first successful read is therefore not reflected here.
                return simOperator;
            }
            // 加载运营商信息
            loadOperators(context);
        }
        // After loadOperators, the field holds one of three things: a code; null, from an empty
        // read, which is returned as ""; or still "" if the read threw before assignment. In that
        // last case the next call tries to load again. For example, an exception from
        // getSimOperator leaves "" and allows a retry, while an empty result sets null and stops
        // retries.
        return simOperator == null ? "" : simOperator;
    }

    /**
     * 获取网络运营商代码
     * @param context 上下文
     * @return 网络运营商代码；此前读取结果为空时返回空字符串
     */
    public static String getNetworkOperator(Context context) {
        // 已读取过且结果为空，返回空字符串
        if (networkOperator == null) {
            // Mirrors getSimOperator: a null field means an earlier read found no network
            // operator, and no further read is attempted.
            return "";
        } else {
            // 如果已缓存，直接返回
            if (!TextUtils.isEmpty(networkOperator)) {
                // A cached network code is returned as is, so later network changes are not picked
                // up by this getter.
                return networkOperator;
            }
            // 加载运营商信息
            loadOperators(context);
        }
        // A load triggered here also overwrites simOperator with a fresh read, even if it already
        // held a cached code, because loadOperators always writes both fields.
        return networkOperator == null ? "" : networkOperator;
    }

    /*
     * 获取网络运营商代码（别名）
     * @param context 上下文
     * @return 网络运营商代码
     */
    public static String getNetworkOperatorCode(Context context) {
        // Alias with identical behaviour, including the possible load on first use.
        return getNetworkOperator(context);
    }

    /*
     * 按网络运营商代码的MCC查表
     * @param context 上下文
     * @return 映射表中对应的值
     */
    public static String getNetworkMccEntry(Context context) {
        // The loading counterpart of getCachedNetworkMccEntry: it may read from the system first,
        // then keys the table by the first three characters. It returns "" for empty or short
        // codes and null for an MCC with no entry.
        return lookupByMcc(context, getNetworkOperatorCode(context));
    }

    /*
     * 从系统服务加载SIM和网络运营商信息
     * @param context 上下文
     */
    public static void loadOperators(Context context) {
        // 获取电话管理服务
        TelephonyManager tm = (TelephonyManager) context.getSystemService(
            ByteStrings.decode(new byte[]{}, new byte[]{})
        );
        // The service lookup sits outside the try, but its result is first dereferenced inside it.
        // A null manager therefore surfaces as a NullPointerException that the catch swallows,
        // leaving both fields unchanged and still eligible for a retry. The catch covers every
        // Exception subtype, so no failure here reaches the caller.
        try {
            // 获取SIM和网络运营商代码
            simOperator = tm.getSimOperator();
            // Order matters: simOperator is assigned before the network read. If
            // getNetworkOperator throws, simOperator keeps the raw returned value without the
            // empty-to-null step below, and networkOperator keeps whatever it held before.
            networkOperator = tm.getNetworkOperator();
            // 空值处理
            if (TextUtils.isEmpty(simOperator)) {
                // null is the "read, nothing there" marker that makes the getters stop calling
                // loadOperators for this field. loadOperators itself has no such guard and
                // overwrites both fields every time it is called directly.
                simOperator = null;
            }
            if (TextUtils.isEmpty(networkOperator)) {
                // An empty network read is marked the same way, so getNetworkOperator returns ""
                // from then on without querying again.
                networkOperator = null;
            } else {
                // 截取MCC（结果未使用）
                networkOperator.substring(0, 3);
            }
        } catch (Exception e) {
            // 捕获异常，防止崩溃
        }
    }

    /*
     * 检查SIM卡是否存在
     * @param context 上下文
     * @return true-存在，false-不存在
     */
    public static boolean isSimPresent(Context context) {
        // The manager is used inside a try that catches only IllegalStateException and
        // SecurityException. A null manager, or any other exception, therefore propagates to the
        // caller instead of producing a result.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
            ByteStrings.decode(new byte[]{}, new byte[]{})
        );
        // Defaults to present. Only the exact SIM_STATE_ABSENT value yields false; every other
        // state, such as unknown, not ready or PIN required, counts as present.
        boolean isPresent = true;
        try {
            if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                isPresent = false;
            }
            return isPresent;
        } catch (IllegalStateException e) {
            // A failure to read the state is reported as present, the same answer as a readable
            // state other than absent. Callers cannot tell an error apart from a SIM being there.
            return true;
        } catch (SecurityException e) {
            // A SecurityException is mapped to present as well, so a denied query never reports
            // the SIM as missing.
            return true;
        }
    }

}
