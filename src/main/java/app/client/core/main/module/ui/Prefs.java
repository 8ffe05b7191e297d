package app.client.core.main.module.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.mobile.core.main.util.ByteStrings;

// Простая обёртка над SharedPreferences.
// Используется для хранения и загрузки настроек приложения.
// Поддерживаемые типы: String, Int, Boolean, Float, Long.
public class Prefs {

    // Имя файла SharedPreferences.
    public static final String PREFS_NAME;

    static {
        ByteStrings.text(new byte[]{}, new byte[]{});
        PREFS_NAME = ByteStrings.text(new byte[]{}, new byte[]{});
        ByteStrings.text(new byte[]{},
                new byte[]{});
        ByteStrings.text(new byte[]{},
                new byte[]{});
        ByteStrings.text(new byte[]{},
                new byte[]{});
        ByteStrings.text(new byte[]{}, new byte[]{});
        ByteStrings.text(new byte[]{}, new byte[]{});
        ByteStrings.text(new byte[]{}, new byte[]{});
        ByteStrings.text(new byte[]{}, new byte[]{});
        ByteStrings.text(new byte[]{},
                new byte[]{});
        ByteStrings.text(new byte[]{}, new byte[]{});
        ByteStrings.text(new byte[]{}, new byte[]{});
        ByteStrings.text(new byte[]{}, new byte[]{});
        ByteStrings.text(new byte[]{}, new byte[]{});
        ByteStrings.text(new byte[]{}, new byte[]{});
        ByteStrings.text(new byte[]{}, new byte[]{});
        ByteStrings.text(new byte[]{}, new byte[]{});
        ByteStrings.text(new byte[]{},
                new byte[]{});
        ByteStrings.text(new byte[]{}, new byte[]{});
        ByteStrings.text(new byte[]{},
                new byte[]{});
        ByteStrings.text(new byte[]{}, new byte[]{});
        ByteStrings.text(new byte[]{}, new byte[]{});
        ByteStrings.text(new byte[]{}, new byte[]{});
        ByteStrings.text(new byte[]{}, new byte[]{});
        ByteStrings.text(new byte[]{}, new byte[]{});
    }

    // Универсальный метод записи значения.
    // Поддерживает несколько типов, автоматически выбирая путь сохранения.
    public static void put(Context context, String key, Object value) {

        // Получаем доступ к SharedPreferences по имени PREFS_NAME.
        SharedPreferences prefs = context.getSharedPreferences(
                PREFS_NAME,
                0
        );

        // Редактор для внесения изменений.
        SharedPreferences.Editor editor = prefs.edit();

        // Универсальное сохранение в зависимости от типа переданного объекта.
        if (value instanceof String) {
            editor.putString(key, (String) value);

        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);

        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);

        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);

        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);

        } else {
            // Если тип неизвестен — сохраняем в string формате.
            editor.putString(key, value.toString());
        }

        // Применяем изменения.
        EditorSaver.save(editor);
    }

    // Универсальный метод чтения значения.
    // Возвращает значение соответствующее типу defValue.
    public static Object get(Context context, String key, Object defValue) {

        SharedPreferences prefs = context.getSharedPreferences(
                PREFS_NAME,
                0
        );

        // Чтение в зависимости от типа значения по умолчанию.
        if (defValue instanceof String) {
            return prefs.getString(key, (String) defValue);

        } else if (defValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defValue);

        } else if (defValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defValue);

        } else if (defValue instanceof Float) {
            return prefs.getFloat(key, (Float) defValue);

        } else if (defValue instanceof Long) {
            return prefs.getLong(key, (Long) defValue);
        }

        // Если тип не поддерживается — вернуть null.
        return null;
    }

    // Внутренний helper для сохранения Editor.
    // Вызывает метод Editor, найденный через рефлексию,
    // если его нет или вызов не удался — fallback на commit().
    public static class EditorSaver {

        // Кэшируем найденный через рефлексию метод Editor.
        public static final Method saveMethod = findSaveMethod();

        public static Method findSaveMethod() {
            try {
                Class clazz = SharedPreferences.Editor.class;
                return clazz.getMethod(
                        ByteStrings.text(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        // Универсальный метод сохранения Editor.
        public static void save(SharedPreferences.Editor editor) {
            try {
                // Если метод найден — вызвать его.
                if (saveMethod != null) {
                    saveMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }

            // fallback на commit() — блокирующая запись.
            editor.commit();
        }
    }
}
