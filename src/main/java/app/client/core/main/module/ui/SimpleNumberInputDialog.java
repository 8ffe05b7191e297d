package app.client.core.main.module.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.core.main.module.res.LayoutIds;
import app.client.core.main.module.Layouts;
import app.mobile.core.main.util.ByteStrings;

// Диалог ввода числового значения с одной кнопкой подтверждения
// Значение сохраняется в Prefs
public abstract class SimpleNumberInputDialog extends Dialog implements View.OnClickListener {

    public Activity activity;   // ссылка на активность, чтобы писать в Prefs и показывать Toast
    public EditText input;      // текстовое поле для ввода числа

    // Конструктор. Получает активность и вызывает super(),
    // сохраняет ссылку на активность для дальнейших вызовов.
    public SimpleNumberInputDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    // Метод, вызываемый после подтверждения в потомке.
    public abstract void onConfirm();

    // Обработчик нажатий на кнопки диалога.
    @Override
    public void onClick(View view) {

        // Введённое число: пустое поле, один минус или слишком большое число не читаются.
        Integer value;
        try {
            value = Integer.valueOf(input.getText().toString());
        } catch (NumberFormatException e) {
            value = null;
        }

        // Проверяем, пустое (или не числовое) ли поле ввода.
        if (value != null) {

            // Сохранение введённого значения в Prefs.
            Prefs.put(
                    activity,
                    ByteStrings.text(
                            new byte[]{},
                            new byte[]{}
                    ),
                    value
            );

            // Вызываем обратный вызов подтверждения.
            onConfirm();

            // Закрываем диалог.
            dismiss();

        } else {
            // Если поле пустое — показать сообщение о необходимости ввода значения.
            Toast.makeText(
                    activity,
                    ByteStrings.text(
                            new byte[]{},
                            new byte[]{}
                    ),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

    // Метод создания окна диалога.
    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        // Подключаем xml-разметку диалога.
        setContentView(Layouts.simpleNumberDialog);

        // Присваиваем обработчик нажатия для кнопки подтверждения.
        findViewById(LayoutIds.saveButton).setOnClickListener(this);

        // Получаем EditText по id и сохраняем в input.
        input = (EditText) findViewById(LayoutIds.numberInput);

        // Загружаем сохранённое значение из Prefs,
        // по умолчанию 100, если значение ещё не сохранено.
        int value = (Integer) Prefs.get(
                activity,
                ByteStrings.text(
                        new byte[]{},
                        new byte[]{}
                ),
                100
        );

        // Отображаем текущее значение в поле ввода диалога.
        input.setText(value + "");

        // Запрещаем закрывать диалог кнопкой "Назад" или нажатием вне его.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

}
