/*
 * Keeps named counters in a static Properties set that is saved to a private file, with every
 * update run as a Handler message on one Looper. start must run first: it creates the handler and
 * loads the file, and before it increment and scheduleFlush do nothing. Message 1 adds one to a
 * counter and debounces a save, message 2 saves the file, and message 3 logs each positive counter
 * as an event, then clears and saves the empty set.
 */
package draralin.Siia.tteeist.enSttlcpf;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import sdk.core.internal.storage.SessionStore;
import sdk.core.internal.storage.Settings;
import sdk.util.io.stream.IoUtils;
import app.mobile.core.main.util.ByteStrings;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public class CounterStore implements Handler.Callback {

    public static final String FILE_NAME = SessionStore.getPrefix() + ByteStrings.decode(new byte[] {}, new byte[] {});
    /**
     * Set on the first start call, so later calls neither replace the handler nor reload the file.
     */
    public static boolean started;
    public static Handler handler;
    public static final Properties properties = new Properties();
    public final Context context;
    public int pendingCount;

    public CounterStore(Context context) {
        this.context = context;
    }

    public static void start(Context context, Looper looper) {
        if (started) {
            return;
        }
        started = true;
        // The static methods post only to this handler, so this callback instance is the one whose
        // pendingCount tracks unsaved increments.
        handler = new Handler(looper, new CounterStore(context));
        FileInputStream in = null;
        try {
            in = context.openFileInput(FILE_NAME);
            if (in != null) {
                properties.load(in);
            } else {
                StatsReporter.reportCode(22);
            }
        } catch (IOException ignored) {
        } catch (IllegalArgumentException ex) {
            // When loading fails with an argument error whose message holds the decoded text, the
            // file is deleted so counting starts empty, and code 21 is reported.
            if (ex.getMessage() != null && ex.getMessage().contains(ByteStrings.decode(new byte[] {}, new byte[] {}))) {
                context.deleteFile(FILE_NAME);
                StatsReporter.reportCode(21);
            }
        } finally {
            if (in != null) {
                IoUtils.closeInputQuietly(in);
            }
        }
    }

    public static void increment(String name) {
        if (handler == null) {
            return;
        }
        handler.sendMessage(handler.obtainMessage(1, name));
    }

    public static void scheduleFlush() {
        if (handler == null) {
            return;
        }
        handler.removeMessages(3);
        // Each call cancels the pending flush and sets a new one, so a burst of calls gives one
        // flush 3000 ms after the last.
        handler.sendEmptyMessageDelayed(3, 3000);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                String name = (String)msg.obj;
                // The key is the decoded prefix plus the counter name; message 3 finds counters by
                // the same prefix and strips it off again.
                String key = ByteStrings.decode(new byte[] {}, new byte[] {}) + name;
                int sum = 0;
                try {
                    // A missing or unparsable stored value counts as 0, so the first increment of
                    // a name stores 1.
                    sum = Integer.parseInt(properties.getProperty(key, ByteStrings.decode(new byte[] {}, new byte[] {})));
                } catch (NumberFormatException ignored) {
                }
                properties.setProperty(key, String.valueOf(sum + 1));
                pendingCount++;
                // Схлапываем запросы.
                handler.removeMessages(2);
                // Each increment cancels the pending save and sets it 3000 ms later, but once 10
                // increments are unsaved the save goes to the front of the queue; for example nine
                // quick increments give one save 3 s after the last, while a tenth saves at once.
                if (pendingCount < 10) {
                    handler.sendEmptyMessageDelayed(2, 3000);
                } else {
                    handler.sendMessageAtFrontOfQueue(handler.obtainMessage(2));
                }
                break;
            case 2:
                FileOutputStream out = null;
                try {
                    out = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
                    if (out != null) {
                        // MODE_PRIVATE replaces the whole file with the current set; pendingCount
                        // resets only when store succeeds, so after a failed save later increments
                        // keep counting toward ten.
                        properties.store(out, null);
                        pendingCount = 0;
                    }
                    // These returns also keep case 2 from falling through into case 3; a failed
                    // save is dropped with no retry.
                    return false;
                } catch (Exception ignored) {
                    return false;
                } catch (AssertionError ignored) {
                    return false;
                } finally {
                    if (out != null) {
                        IoUtils.closeOutputQuietly(out);
                    }
                }
            case 3:
                // Report every stored counter, then clear and persist the empty set.
                Enumeration<?> enumeration = properties.keys();
                while (enumeration.hasMoreElements()) {
                    String key2 = (String)enumeration.nextElement();
                    String prefix = ByteStrings.decode(new byte[] {}, new byte[] {});
                    if (key2.startsWith(prefix)) {
                        String name2 = key2.substring(prefix.length());
                        int counterValue = 0;
                        try {
                            counterValue = Integer.parseInt(
                                properties.getProperty(key2, ByteStrings.decode(new byte[] {}, new byte[] {})));
                        } catch (NumberFormatException ignored) {
                        }
                        if (counterValue > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString(ByteStrings.decode(new byte[] {}, new byte[] {}), name2);
                            bundle.putInt(ByteStrings.decode(new byte[] {}, new byte[] {}), counterValue);
                            try {
                                Thread.sleep(1);
                            } catch (InterruptedException ignored) {
                            }
                            StatsReporter.tracker().logEvent(67297397, bundle);
                        }
                    }
                }
                // Counters are cleared only after all events are logged, and message 2 then saves
                // the empty set so a restart does not report them again.
                Settings.setTimestamp(System.currentTimeMillis());
                properties.clear();
                handler.sendEmptyMessage(2);
                break;
        }
        return false;
    }
}
