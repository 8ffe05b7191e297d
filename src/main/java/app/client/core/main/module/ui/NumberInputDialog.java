package app.client.core.main.module.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Objects;

import app.client.core.main.module.Drawables;
import app.core.main.module.res.LayoutIds;
import app.client.core.main.module.Layouts;
import app.mobile.core.main.util.ByteStrings;

// Диалог ввода числового значения настройки
//
// Пользователь вводит число, которое сохраняется в Prefs
public abstract class NumberInputDialog extends Dialog implements View.OnClickListener {

    public Activity activity;      // ссылка на активность
    public EditText input;         // поле ввода числа

    // Конструктор: сохраняем активность
    public NumberInputDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    // Куда обратиться после подтверждения в дочернем классе
    public abstract void onConfirm();


    // Основной обработчик кнопок внутри диалога
    @Override
    public void onClick(View view) {

        // Нажали кнопку подтверждения
        if (view.getId() == LayoutIds.confirmButton) {

            // Введённое число: пустое поле, один минус или слишком большое число не читаются
            Integer value;
            try {
                value = Integer.valueOf(input.getText().toString());
            } catch (NumberFormatException e) {
                value = null;
            }

            // Проверка на пустое (или не числовое) поле ввода
            if (value == null) {

                // Показываем сообщение о пустом поле
                Toast.makeText(
                    activity,
                    ByteStrings.text(
                        new byte[]{},
                        new byte[]{}
                    ),
                    Toast.LENGTH_SHORT
                ).show();
                return;
            }

            // Сохраняем значение в SharedPref
            Prefs.put(
                activity,
                ByteStrings.text(
                    new byte[]{},
                    new byte[]{}
                ),
                value
            );

            // Реакция вышестоящего класса
            onConfirm();
        }

        // Закрыть диалог в любом случае
        // (OK или Cancel)
        dismiss();
    }


    // Этап создания диалога
    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        // Устанавливаем xml разметку окна
        setContentView(Layouts.numberDialog);

        // Подключаем click-listener к кнопкам
        findViewById(LayoutIds.confirmButton).setOnClickListener(this);
        findViewById(LayoutIds.cancelButton).setOnClickListener(this);

        // Поле ввода числа
        input = (EditText) findViewById(LayoutIds.valueInput);

        // Загружаем сохранённое значение (по умолчанию 150)
        int value = (Integer) Prefs.get(
            activity,
            ByteStrings.text(
                new byte[]{},
                new byte[]{}
            ),
            150
        );

        // Отображаем текущее значение в диалоге
        input.setText(value + "");

        // Запрет закрытия при клике мимо окна или по Back
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Настраиваем размеры окна диалога
        WindowManager.LayoutParams attributes = getWindow().getAttributes();

        // Ширина — вся доступная ширина экрана
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;

        // Выравнивание по центру
        Objects.requireNonNull(getWindow())
               .setGravity(Gravity.CENTER);

        // Устанавливаем фон
        Objects.requireNonNull(getWindow())
               .setBackgroundDrawableResource(Drawables.dialogBackground);

        // Применяем параметры
        Objects.requireNonNull(getWindow())
               .setAttributes(attributes);
    }
}
