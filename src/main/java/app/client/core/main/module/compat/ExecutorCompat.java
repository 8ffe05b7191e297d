package app.client.core.main.module.compat;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.Executor;

import app.scan.core.main.common.util.MainThreadExecutor;

// Экзекутор для main thread
// Android 9 (28) и выше — getMainExecutor
// Android 8 и ниже — собственная реализация
public final class ExecutorCompat {

    // Возвращает Executor главного потока
    public static final Executor getExecutor(Context context) {

        if (Build.VERSION.SDK_INT >= 28) {
            // Android 9+ — системный executor
            return context.getMainExecutor();
        } else {
            // Android 8 и ниже — собственный executor
            return new MainThreadExecutor();
        }
    }
}
