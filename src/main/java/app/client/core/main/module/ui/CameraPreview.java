package app.client.core.main.module.ui;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.mobile.core.main.util.ByteStrings;

// Превью камеры
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public Camera camera = null;        // камера, переданная в конструктор
    public SurfaceHolder holder = null; // Surface для превью

    // Создаёт превью для камеры
    public CameraPreview(Context context, Camera camera) {

        super(context);

        // Сохраняем ссылку на камеру
        this.camera = camera;

        // Получаем holder Surface
        holder = getHolder();

        // Назначаем callback для управления превью
        holder.addCallback(this);

        // Устаревший флаг типа Surface
        // Используется Camera API 1 (android.hardware.Camera)
        @SuppressWarnings("deprecation")
        int surfaceType = SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS;
        holder.setType(surfaceType);
    }

    // Обработчик изменения размеров Surface
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

        // Ничего не показываем, если Surface не готов
        if (holder.getSurface() == null) return;

        try {
            // Останавливаем превью перед перенастройкой
            camera.stopPreview();
        } catch (Exception e) {
            // блок намеренно пустой — здесь нет полезного действия, но ошибка нам не мешает
        }

        Log.i(
            ByteStrings.text(
                new byte[]{},
                new byte[]{}
            ),
            ByteStrings.text(
                new byte[]{},
                new byte[]{}
            )
            + width
        );
        Log.i(
            ByteStrings.text(
                new byte[]{},
                new byte[]{}
            ),
            ByteStrings.text(
                new byte[]{},
                new byte[]{}
            )
            + height
        );

        try {
            // Устанавливаем Surface для вывода превью
            camera.setPreviewDisplay(holder);
            // Стартуем превью камеры
            camera.startPreview();
        } catch (Exception e) {
            // блок намеренно пустой — здесь нет полезного действия, но ошибка нам не мешает
        }
    }

    // Вызывается при создании Surface
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {

            // Подключаем камеру к Surface
            camera.setPreviewDisplay(holder);

            // Запускаем превью камеры
            camera.startPreview();

        } catch (Exception e) {
            // блок намеренно пустой — здесь нет полезного действия, но ошибка нам не мешает
        }
    }

    // Вызывается при уничтожении Surface
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
