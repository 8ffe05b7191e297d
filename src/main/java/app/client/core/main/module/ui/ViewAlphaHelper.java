package app.client.core.main.module.ui;

import android.view.View;

import java.lang.ref.WeakReference;

// Помощник для управления прозрачностью View (alpha)
// Используется для эффекта затемнения при нажатии
public class ViewAlphaHelper {

    // Флаг включения helper-а
    public boolean enabled = true;

    // WeakReference — чтобы не создавать утечку памяти
    public WeakReference<View> viewRef;

    // Runnable, который выполняется для обновления alpha в главном потоке
    public Runnable alphaRunnable = new Runnable() {
        @Override
        public void run() {

            View view = viewRef.get();
            if (view != null) {

                // isPressed → alpha = 0.3
                // обычное состояние → alpha = 1.0 (полная непрозрачность)
                view.setAlpha(view.isPressed() ? 0.3f : 1.0f);
            }
        }
    };

    // Конструктор: связывает helper с конкретным View
    public ViewAlphaHelper(View view) {
        viewRef = new WeakReference<>(view);
    }

    // Служебный метод доступа к ссылке на View
    public static WeakReference getViewRef(ViewAlphaHelper helper) {
        return helper.viewRef;
    }

    // Устанавливает новый alpha сразу
    // alpha → 1.0 если on = true, иначе 0.4
    public void restoreAlpha(boolean on) {

        if (enabled) {

            View view = viewRef.get();
            if (view != null) {

                // Убираем ожидающий пост на главном потоке
                view.removeCallbacks(alphaRunnable);

                // Устанавливаем alpha в зависимости от флага
                view.setAlpha(on ? 1.0f : 0.4f);
            }
        }
    }

    // Установка ожидания изменения alpha через 30 мс
    public void scheduleDim(boolean on) {

        if (enabled) {

            View view = viewRef.get();
            if (view != null && view.isEnabled()) {

                // Через 30 мс вызовет alphaRunnable.run()
                view.postDelayed(alphaRunnable, 30L);
            }
        }
    }
}
