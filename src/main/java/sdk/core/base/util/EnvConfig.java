/*
 * Loads a properties file under the system root directory into a lazily created shared instance.
 * Lookups can prefer the first output line of a shell command built from a decoded prefix and the
 * key, falling back to the loaded properties.
 */
package sdk.core.base.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import app.mobile.core.main.util.ByteStrings;

public class EnvConfig {
    public static EnvConfig instance;
    public final Properties properties = new Properties();

    /**
     * A missing or unreadable file leaves the properties empty instead of failing construction.
     */
    public EnvConfig() {
        String prop = ByteStrings.decode(new byte[]{}, new byte[]{});
        InputStream is = null;
        try {
            is = new FileInputStream(new File(Environment.getRootDirectory(), prop));
            properties.load(is);
        } catch (Exception e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static String execCommand(String cmd) {
        BufferedReader reader = null;
        String result = null;
        try {
            String prep = ByteStrings.decode(new byte[]{}, new byte[]{});
            Process prc = Runtime.getRuntime().exec(prep + cmd);
            reader = new BufferedReader(new InputStreamReader(prc.getInputStream()), 1024);
            // Only the first output line is returned. It is null if the command produced nothing
            // or exec threw.
            result = reader.readLine();
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    public static EnvConfig getInstance() {
        if (instance == null) {
            synchronized (EnvConfig.class) {
                if (instance == null) {
                    instance = new EnvConfig();
                }
            }
        }
        return instance;
    }

    public String getPropertyOrExec(String key, String defValue) {
        String execRet = execCommand(key);
        // Command output wins when it is non-empty. Otherwise the property is used, and defValue
        // only when that key is absent.
        if (TextUtils.isEmpty(execRet)) {
            return properties.getProperty(key, defValue);
        } else {
            return execRet;
        }
    }

    public String getProperty(String key) {
        return properties.getProperty(key);
    }
}
