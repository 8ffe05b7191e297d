/*
 * Lets the user crop an image passed in by Uri, choose a recognition type, then compresses the
 * crop and opens the result screen configured for that type. onBindingCreated wires the guide
 * animation and the close, rotate, submit and type-picker listeners, then calls loadIntentExtras
 * to read the Uri, CameraConfig and result URL from the launching Intent and load the image into
 * the crop view. cameraConfig and resultUrl are shared state: the Intent supplies the first
 * values, a type-list selection replaces cameraConfig, and the submit handler reads both when
 * building the Intent for the result activity.
 */
package defPackage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.zxy.tiny.Tiny;

import app.core.common.base.BindingActivity;

import java.io.Serializable;

import kotlin.Result;

import app.client.core.main.module.ui.Prefs;
import lti.ioadisnf.tteeist.tteeist.oinot.cl.CropBinding;
import app.core.main.module.res.LayoutIds;
import scanner.app.module.core.ui.graphics.BitmapUtils;
import lti.ioadisnf.tteeist.tteeist.oinot.image.ImageCache;
import app.scanner.core.core.module.image.ScanConfigProvider;
import scanner.app.module.core.ui.popup.TypeListPopup;
import scanner.app.module.core.service.BoolPipeHelper;
import app.scanner.common.core.service.SettingsService;
import app.mobile.core.main.util.ByteStrings;

import sdk.client.core.SdkFacade;

import me.jessyan.autosize.internal.CancelAdapt;

import trade.intelligence.scanning.matrix.base.scan.ResultType;
import trade.intelligence.scanning.matrix.scan.camera.CameraConfig;
import trade.intelligence.scanning.matrix.scan.camera.ResultPage;

/**
 * 图片扫描申请检测
 */
public final class CameraScanActivity extends BindingActivity<CropBinding> implements CancelAdapt {

    /**
     * Intent extra key under which loadIntentExtras reads the image Uri; callers must put a Uri
     * under this key.
     */
    public static final String EXTRA_IMAGE_URI = ByteStrings.of(new byte[]{}, new byte[]{});

    /**
     * Source image; a null or unreadable Uri makes loadIntentExtras throw, because MediaStore
     * cannot open it.
     */
    public Uri imageUri;
    public Bitmap sourceBitmap;
    /**
     * Rotated copy kept alongside the crop view; the rotate handler starts it from sourceBitmap
     * and then keeps rotating its own previous result.
     */
    public Bitmap rotatedBitmap;

    /**
     * Starts as the CameraConfig from the Intent (null if the extra is absent or of another type)
     * and is replaced when a list item matches one of the type branches; the submit handler only
     * navigates and finishes when it is non-null.
     */
    public CameraConfig cameraConfig;
    /**
     * Forwarded unchanged to the result activity; loadIntentExtras substitutes a default when the
     * extra is missing, so it is not null after loading.
     */
    public String resultUrl;

    @Override
    public CropBinding inflateBinding(LayoutInflater layoutInflater) {
        return CropBinding.inflate(layoutInflater);
    }

    /***
     * 初始化页面
     */
    @Override
    public void onBindingCreated(final CropBinding binding, Bundle bundle) {
        // 初始化图片压缩工具
        Tiny.getInstance().init(SdkFacade.getApplication());

        // 引导动画提示
        if (Intrinsics.areEqual(Prefs.get(this, ByteStrings.of(new byte[]{}, new byte[]{}), ByteStrings.of(new byte[]{}, new byte[]{})).toString(), ByteStrings.of(new byte[]{}, new byte[]{}))) {
            // The guide is shown only when the stored preference equals the compared value;
            // hintView's click hides both the animation and itself.
            LottieAnimationView lottieAnimationView = findViewById(LayoutIds.guideAnimation);
            lottieAnimationView.setVisibility(View.VISIBLE);
            // 设置动画资源文件夹
            lottieAnimationView.setImageAssetsFolder(ByteStrings.of(new byte[]{}, new byte[]{}));
            lottieAnimationView.setAnimation(ByteStrings.of(new byte[]{}, new byte[]{}));
            lottieAnimationView.loop(true);
            lottieAnimationView.playAnimation();
            binding.hintView.setOnClickListener(v -> {
                lottieAnimationView.setVisibility(View.GONE);
                binding.hintView.setVisibility(View.GONE);
            });
            // Stores a preference value after the guide has been started.
            Prefs.put(this, ByteStrings.of(new byte[]{}, new byte[]{}), ByteStrings.of(new byte[]{}, new byte[]{}));
        }

        // 关闭
        ((TextView)findViewById(LayoutIds.closeButton)).setOnClickListener(v -> finish());

        // 旋转
        ((TextView)findViewById(LayoutIds.rotateButton)).setOnClickListener(v -> {
            // Each tap rotates the previous rotated copy again, so repeated taps accumulate; the
            // first tap starts from sourceBitmap and leaves null if that is null.
            if (rotatedBitmap != null) {
                rotatedBitmap = rotatedBitmap != null ? BitmapUtils.rotate(rotatedBitmap, 6) : null;
            } else {
                rotatedBitmap = sourceBitmap != null ? BitmapUtils.rotate(sourceBitmap, 6) : null;
            }
            // The visible crop view is rotated separately by 90, independent of the bitmap copies
            // above.
            binding.cropImage.rotateImage(90);
        });

        // 提交校验
        ((TextView)findViewById(LayoutIds.submitButton)).setOnClickListener(v -> {
            // Drops taps that come within one second of the previous tap; see isRapidClick.
            if (isRapidClick()) return;

            // Cropping and compression run only when the helper reports ready; otherwise, if
            // SettingsService is ready, the helper's show call runs instead and nothing is
            // submitted.
            if (BoolPipeHelper.instance.get().isReady()) {
                Bitmap croppedBitmap = binding.cropImage.getCroppedImage();
                if (croppedBitmap == null) return;

                // Compression is asynchronous: the cropped bitmap goes to Tiny with default
                // options and the work continues in the callback below.
                Tiny.tteeist options = new Tiny.tteeist();
                stc.pelverio.tteeist.tota.tteeist compressor = Tiny.getInstance().source(croppedBitmap).tteeist();
                compressor.cl(options);
                // Callback stores the compressed bitmap in ImageCache for the next screen, then
                // navigates using the cameraConfig current at callback time.
                compressor.sii((isSuccess, bitmap, t) -> {
                    // 保存裁剪的图片
                    ImageCache.INSTANCE.setLogoBitmap(bitmap);
                    Result.Companion companion = Result.Companion;
                    Object result;
                    try {
                        CameraConfig config = cameraConfig;
                        // With no config selected or passed in, the activity stays open and
                        // nothing is started.
                        if (config != null) {
                            if (config.getResultPage().getResultAct() != null) {
                                Intent intent = new Intent(this, config.getResultPage().getResultAct()) ;
                                intent.putExtra(ByteStrings.of(new byte[]{}, new byte[]{}), config);
                                intent.putExtra(ByteStrings.of(new byte[]{}, new byte[]{}), resultUrl);
                                // RESULT_OK is set for the caller before the result activity
                                // starts; when the result page has no activity class, the screen
                                // still finishes without starting anything.
                                setResult(RESULT_OK);
                                startActivity(intent);
                            }
                            finish();
                        }
                        result = config;
                    } catch (Throwable throwable) {
                        Result.Companion failureCompanion = Result.Companion;
                        // Any Throwable thrown while building or starting the Intent is captured
                        // as a Kotlin Result failure instead of escaping the callback.
                        result = ResultKt.createFailure(throwable);
                    }
                });

            } else if (SettingsService.Companion.getInstance().isReady()) {
                // Reached only when the helper is not ready; passes the SDK app id and 1 to its
                // show method.
                BoolPipeHelper.instance.get().show(SdkFacade.getAppId(), 1);
            }
        });

        ((TextView)findViewById(LayoutIds.typeLabel)).setText(Prefs.get(this, ByteStrings.of(new byte[]{}, new byte[]{}), "").toString());
        // 识别类型选择
        TypeListPopup adapter = new TypeListPopup(this);
        String [] types = {};
        String [] defaultTypes = {};
        String [] fallbackTypes = {""};
        // The stored mode picks which list the popup shows: a match with the first value selects
        // defaultTypes; otherwise, if it also differs from the second value, fallbackTypes is used
        // and resultContainer is hidden; if neither holds, types keeps its initial array.
        String savedMode = Prefs.get(this, ByteStrings.of(new byte[]{}, new byte[]{}), ByteStrings.of(new byte[]{}, new byte[]{})).toString();


        if (Intrinsics.areEqual(savedMode, ByteStrings.of(new byte[]{}, new byte[]{}))) {
            types = defaultTypes;
        }else {
            if (!Intrinsics.areEqual(savedMode, ByteStrings.of(new byte[]{}, new byte[]{}))) {
                types = fallbackTypes;
                binding.resultContainer.setVisibility(View.GONE);
            }
        }
        adapter.setData(types);
        // Effectively final copy of the chosen array so the click lambda can capture it; position
        // indexes into this same array that was passed to setData.
        String [] finalTypes = types;
        // Maps the clicked label to a ResultType: the first five branches fetch a config from
        // ScanConfigProvider and stamp the type onto its result page, and the rest build a new
        // CameraConfig with an explicit result activity. The first matching branch wins; a label
        // that matches none leaves cameraConfig unchanged.
        adapter.setOnItemClickListener((parent, v, position, id) -> {
            // 将选中item值显示
            ((TextView)findViewById(LayoutIds.typeLabel)).setText(finalTypes[position]);

            // Stays null when the provider returns no config, so setType is skipped rather than
            // failing.
            ResultPage page = null;
            if (Intrinsics.areEqual(finalTypes[position], ByteStrings.of(new byte[]{}, new byte[]{}))) {
                cameraConfig = ScanConfigProvider.INSTANCE.getCameraConfig(ResultType.TYPE_GANGGUAN);
                if (cameraConfig != null) {
                    page = cameraConfig.getResultPage();
                }
                if (page != null) {
                    page.setType(ResultType.TYPE_GANGGUAN);
                }
            }else if (Intrinsics.areEqual(finalTypes[position], ByteStrings.of(new byte[]{}, new byte[]{}))) {
                cameraConfig = ScanConfigProvider.INSTANCE.getCameraConfig(ResultType.TYEP_GANGJIN);
                if (cameraConfig != null) {
                    page = cameraConfig.getResultPage();
                }
                if (page != null) {
                    page.setType(ResultType.TYEP_GANGJIN);
                }
            }else if (Intrinsics.areEqual(finalTypes[position], ByteStrings.of(new byte[]{}, new byte[]{}))) {
                cameraConfig = ScanConfigProvider.INSTANCE.getCameraConfig(ResultType.TYEP_FANGMU);
                if (cameraConfig != null) {
                    page = cameraConfig.getResultPage();
                }
                if (page != null) {
                    page.setType(ResultType.TYEP_FANGMU);
                }
            }else if (Intrinsics.areEqual(finalTypes[position], ByteStrings.of(new byte[]{}, new byte[]{}))) {
                cameraConfig = ScanConfigProvider.INSTANCE.getCameraConfig(ResultType.TYEP_YUANMU);
                if (cameraConfig != null) {
                    page = cameraConfig.getResultPage();
                }
                if (page != null) {
                    page.setType(ResultType.TYEP_YUANMU);
                }
            }else if (Intrinsics.areEqual(finalTypes[position], ByteStrings.of(new byte[]{}, new byte[]{}))) {
                cameraConfig = ScanConfigProvider.INSTANCE.getCameraConfig(ResultType.TYEP_YAOWAN_KELI);
                if (cameraConfig != null) {
                    page = cameraConfig.getResultPage();
                }
                if (page != null) {
                    page.setType(ResultType.TYEP_YAOWAN_KELI);
                }
            }else if (Intrinsics.areEqual(finalTypes[position], ByteStrings.of(new byte[]{}, new byte[]{}))) {
                ScanConfigProvider.INSTANCE.getCameraConfig(ResultType.TYPE_MULTIPLE_BODY);
                // Built by hand with ScanResultActivity2 as the result activity; the flower branch
                // below uses ImageSearchResultActivity instead.
                cameraConfig = new CameraConfig(ByteStrings.of(new byte[]{}, new byte[]{}), false, new ResultPage(ScanResultActivity2.class, ByteStrings.of(new byte[]{}, new byte[]{}), ResultType.TYPE_MULTIPLE_BODY));
            }else if (TextUtils.equals(finalTypes[position], ByteStrings.of(new byte[]{}, new byte[]{}))) {
                ScanConfigProvider.INSTANCE.getCameraConfig(ResultType.TYPE_FLOWER);
                cameraConfig = new CameraConfig(ByteStrings.of(new byte[]{}, new byte[]{}), false, new ResultPage(ImageSearchResultActivity.class, ByteStrings.of(new byte[]{}, new byte[]{}), ResultType.TYPE_FLOWER));
            }else if (Intrinsics.areEqual(finalTypes[position], ByteStrings.of(new byte[]{}, new byte[]{}))) {
                ScanConfigProvider.INSTANCE.getCameraConfig(ResultType.TYPE_CAR);
                cameraConfig = new CameraConfig(ByteStrings.of(new byte[]{}, new byte[]{}), false, new ResultPage(ScanResultActivity2.class, ByteStrings.of(new byte[]{}, new byte[]{}), ResultType.TYPE_CAR));
            }else if (Intrinsics.areEqual(finalTypes[position], ByteStrings.of(new byte[]{}, new byte[]{}))) {
                ScanConfigProvider.INSTANCE.getCameraConfig(ResultType.TYPE_VEGETABLES);
                cameraConfig = new CameraConfig(ByteStrings.of(new byte[]{}, new byte[]{}), false, new ResultPage(ScanResultActivity2.class, ByteStrings.of(new byte[]{}, new byte[]{}), ResultType.TYPE_VEGETABLES));
            }else if (Intrinsics.areEqual(finalTypes[position], ByteStrings.of(new byte[]{}, new byte[]{}))) {
                ScanConfigProvider.INSTANCE.getCameraConfig(ResultType.TYPE_ANIMAL);
                cameraConfig = new CameraConfig(ByteStrings.of(new byte[]{}, new byte[]{}), false, new ResultPage(ScanResultActivity2.class, ByteStrings.of(new byte[]{}, new byte[]{}), ResultType.TYPE_ANIMAL));
            }else if (Intrinsics.areEqual(finalTypes[position], ByteStrings.of(new byte[]{}, new byte[]{}))) {
                ScanConfigProvider.INSTANCE.getCameraConfig(ResultType.TYPE_RED_WINE);
                cameraConfig = new CameraConfig(ByteStrings.of(new byte[]{}, new byte[]{}), false, new ResultPage(ScanResultActivity2.class, ByteStrings.of(new byte[]{}, new byte[]{}), ResultType.TYPE_RED_WINE));
            }else if (Intrinsics.areEqual(finalTypes[position], ByteStrings.of(new byte[]{}, new byte[]{}))) {
                ScanConfigProvider.INSTANCE.getCameraConfig(ResultType.TYPE_LOGO);
                cameraConfig = new CameraConfig(ByteStrings.of(new byte[]{}, new byte[]{}), false, new ResultPage(ScanResultActivity2.class, ByteStrings.of(new byte[]{}, new byte[]{}), ResultType.TYPE_LOGO));
            }

            // Refreshes the popup list after the selection.
            adapter.notifyDataSetChanged();
        });

        // 弹窗
        ((LinearLayout)findViewById(LayoutIds.typeSelector)).setOnClickListener(v -> {
            // Clicking the selector row calls dismiss on the popup with the clicked view.
            adapter.dismiss(v);
        });

        // Runs last, after every listener is attached; the Intent's config therefore stays in
        // effect until the user picks a type.
        loadIntentExtras();
    }

    /**
     * -1 makes the first click always pass, since the current time minus -1 far exceeds the
     * one-second window.
     */
    public long lastClickTime = -1L;
    /**
     * Returns true for a tap within 1000 ms of the previous one. The timestamp is updated on both
     * paths, so taps at 0, 800 and 1600 ms each count as rapid (gaps of 800 ms) even though 1600
     * ms has passed since the first.
     */
    public final boolean isRapidClick() {
        long rapidTime = 1000;
        long time = System.currentTimeMillis();
        if (time - lastClickTime <= rapidTime) {
            lastClickTime = time;
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

    public final void loadIntentExtras() {
        try {
            // Reads the Uri, config and URL before decoding, because the decode below needs
            // imageUri and submission later needs the other two.
            imageUri = (Uri) getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
            Serializable config = getIntent().getSerializableExtra(ByteStrings.of(new byte[]{}, new byte[]{}));
            cameraConfig = config instanceof CameraConfig ? (CameraConfig) config : null;
            String stringExtra = getIntent().getStringExtra(ByteStrings.of(new byte[]{}, new byte[]{}));
            // A missing URL extra falls back to a default string instead of null.
            resultUrl = stringExtra == null ? ByteStrings.of(new byte[]{}, new byte[]{}) : stringExtra ;

            // Decodes synchronously on the calling thread; an invalid Uri throws here, before the
            // crop view is touched.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);

            // 图片默认旋转90度
            binding.cropImage.rotateImage(90);
            // 使用此方法设置uri
            binding.cropImage.setImageUriAsync(imageUri);
            // The view receives the image twice, asynchronously from the Uri and directly as the
            // decoded bitmap, with a 90 rotation before and after.
            binding.cropImage.setImageBitmap(bitmap);
            binding.cropImage.rotateImage(90);
        } catch (Throwable throwable) {
            // Rethrows the original exception unwrapped; the return type only lets the throw
            // statement compile.
            throw sneakyThrow(throwable);
        }
    }

    // 不包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic cast is erased at runtime, so checked exceptions pass through without being
        // declared or wrapped.
        throw (T) thrown;
    }
}
