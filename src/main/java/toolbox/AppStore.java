package toolbox;

import com.tencent.mmkv.MMKV;

// The tools' MMKV instance, opened by ToolsBoxInitProvider.
public class AppStore {
    /**
     * Stays null until something assigns it; the field has no initializer.
     */
    public static MMKV mmkv;
}
