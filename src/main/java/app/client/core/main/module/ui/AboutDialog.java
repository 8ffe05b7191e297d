package app.client.core.main.module.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.Objects;

import app.client.core.main.module.Drawables;
import app.core.main.module.res.LayoutIds;
import app.client.core.main.module.Layouts;

// AboutDialog — диалоговое окно с двумя кнопками.
// При нажатии любой кнопки диалог закрывается.
public class AboutDialog extends Dialog implements View.OnClickListener {

    // Конструктор, принимает активность.
    public AboutDialog(Activity activity) {
        super(activity);
    }

    // Обработчик кликов кнопки. Закрывает диалог.
    @Override
    public void onClick(View view) {
        // Закрытие диалогового окна.
        dismiss();
    }

    // Метод вызывается при создании диалога.
    @Override
    public void onCreate(Bundle bundle) {
        // Вызов метода родительского класса.
        super.onCreate(bundle);

        // Устанавливаем разметку диалога.
        setContentView(Layouts.aboutDialog);

        // Назначаем слушателя для первой кнопки.
        findViewById(LayoutIds.closeButton).setOnClickListener(this);

        // Назначаем слушателя для второй кнопки.
        findViewById(LayoutIds.okButton).setOnClickListener(this);

        // Запрещаем закрывать диалог внешним кликом и кнопкой [BACK].
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Настраиваем ширину диалога на весь экран.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;

        // Устанавливаем расположение диалога — по центру.
        Objects.requireNonNull(getWindow()).setGravity(Gravity.CENTER);

        // Задаём фон диалога — Drawable, определённый в drawables.
        Objects.requireNonNull(getWindow())
               .setBackgroundDrawableResource(Drawables.dialogBackground);

        // Применяем измененные параметры окна.
        Objects.requireNonNull(getWindow())
               .setAttributes(attributes);
    }
}
