/*
 * Backs the driver's image screens: it loads records through DriverApi and hands each result to
 * the DriverDetailView, requests camera and image permissions before opening the picker or a
 * stored picture, and compresses photos before uploading them with a COS TransferManager. Network
 * calls go through addDisposable from XBasePresenter, and every outcome reaches the screen through
 * baseView callbacks or a toast. Uploads need a TransferManager from the caller, and loadCosKey
 * delivers temporary credentials to the view. The submit methods ask for confirmation in a
 * two-button dialog before anything is sent.
 */
package com.zenvano.sfdriver.module.upIoad;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.imagecompressor.ImageCompressManager;
import com.donkingliang.imagecompressor.bean.ImageInstance;
import com.donkingliang.imagecompressor.config.CompressConfig;
import com.donkingliang.imagecompressor.exception.CompressException;
import com.donkingliang.imagecompressor.listener.ImageCompressListener;
import com.donkingliang.imagecompressor.util.FileUtils;
import com.donkingliang.imageselector.ShowPicActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.utils.ImageUtil;
import com.donkingliang.imageselector.utils.VersionUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferManager;
import com.zenvano.sfdriver.base.XBaseBean;
import com.zenvano.sfdriver.base.XBaseObserver;
import com.zenvano.sfdriver.base.XBasePresenter;
import com.zenvano.sfdriver.beans.bean.carTwoType;
import com.zenvano.sfdriver.beans.bean.isResult;
import com.zenvano.sfdriver.beans.model.AuthData;
import com.zenvano.sfdriver.beans.model.OrderOtherImg;
import com.zenvano.sfdriver.beans.model.QcloudKey;
import com.zenvano.sfdriver.beans.request.DriverDetailBean;
import com.zenvano.sfdriver.beans.request.DriverFileImg;
import com.zenvano.sfdriver.beans.request.GoodsImg;
import com.zenvano.sfdriver.beans.request.OrderOtherImgBean;
import com.zenvano.sfdriver.beans.request.ReceiptImg;
import com.zenvano.sfdriver.beans.request.files;
import com.zenvano.sfdriver.module.boxhint.HintDialogActivity;
import com.zenvano.sfdriver.module.esign.H5Activity;
import com.zenvano.sfdriver.util.ActivityUtil;
import com.zenvano.sfdriver.util.DensityUtils;
import com.zenvano.sfdriver.util.DialogUtils;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.StringUtils;
import com.zenvano.sfdriver.util.ToastUtil;
import com.zenvano.sfdriver.util.config.ConfigManager;
import com.zenvano.sfdriver.util.config.PropertyUtils;

import api.DriverApi;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import detail.DriverDetailView;

/**
 * Presenter bound to one DriverDetailView; callbacks from Retrofit observers, Glide, the
 * compressor and COS tasks all report back through baseView.
 */
class UploadPresenter extends XBasePresenter<DriverDetailView> {

    private boolean androidQ = VersionUtils.isAndroidQ();

    UploadPresenter(DriverDetailView view) {
        super(view);
    }


    /**
     * 图片显示优化：根据图片和容器比例自动选择最佳缩放方式
     */
    private void fitImageBitmap(ImageView iv, Bitmap bitmap) {
        // The bitmap is set before any checks, so a null bitmap still clears the view, and a view
        // that is not laid out yet (width or height 0) shows the image with its current scale
        // type.
        iv.setImageBitmap(bitmap);
        if (bitmap != null) {
            int bmWidth = bitmap.getWidth();
            int bmHeight = bitmap.getHeight();

            int ivWidth = iv.getWidth();
            int ivHeight = iv.getHeight();

            // Any zero dimension leaves the scale type unchanged, which also keeps the divisions
            // below from dividing by zero.
            if (bmWidth != 0 && bmHeight != 0 && ivWidth != 0 && ivHeight != 0) {
                // 计算宽高比
                float bmRatio = (float) bmHeight / (float) bmWidth;
                float ivRatio = (float) ivHeight / (float) ivWidth;

                // Ratios are height over width: a 1000x2000 bitmap (2.0) in a 500x500 view (1.0)
                // gets CENTER_CROP, which fills the view and crops top and bottom; a 2000x1000
                // bitmap (0.5), or one with an equal ratio, gets FIT_CENTER and is shown whole.
                if (bmRatio > ivRatio) {
                    // 图片更高，采用高度填充模式裁剪多余部分
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    // 图片更宽，采用宽度填充模式确保完整显示
                    iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
        }
    }

    /**
     * 格式化文件大小显示：MB 使用两位小数，KB 不足 10 时补 0
     */
    public static String formatFileSize(String filePath) {
        // 创建 File 对象
        File file = new File(filePath);

        // 检查文件是否存在
        if (!file.exists()) {
            // A missing file yields this message text in place of a size, so callers always get a
            // string back.
            return "文件不存在";
        }

        // 获取文件大小（单位：字节）
        long fileSizeInBytes = file.length();
        // Both divisions truncate: 1,500 bytes give 1 KB.
        long fileSizeInKB = fileSizeInBytes / 1024;
        // MB is rounded to two decimals by scaling by 100, rounding and dividing back. Trace for
        // 2,048,000 bytes: KB is 2000, MB is round(195.3125) / 100 = 1.95, remainingKB is 2000 %
        // 1024 = 976. Because remainingKB is below 1024, remainingKB / 1024 is always 0, so the KB
        // part starts with the full KB count and the returned text is "1.95 MB, 2000.976 KB".
        double fileSizeInMB = Math.round((double) fileSizeInBytes / (1024 * 1024) * 100) / 100.0;

        // 计算剩余的 KB
        long remainingKB = fileSizeInKB % 1024;

        // 格式化输出：MB 两位小数，KB 不足 10 补 0
        return fileSizeInMB + " MB, " + ((fileSizeInKB - (remainingKB / 1024) * 1024) + "." + (remainingKB < 10 ? "0" : "") + remainingKB) + " KB";
    }

    /**
     * Fetches the receipt images for one business code and passes the result to showReceiptImage;
     * onError does nothing here.
     */
    public void loadReceipt(String bsnsCode) {
        addDisposable(retrofitService.createRs(DriverApi.class).getReceipt(bsnsCode), new XBaseObserver<XBaseBean<ReceiptImg>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<ReceiptImg> response) {
                baseView.showReceiptImage(response.result);
            }

            @Override
            public void onError(int type, String msg) {
            }
        });
    }

    /**
     * Loads the upload log for a business code and then requests the upload count in both
     * outcomes: after showing the images on success, and directly on error.
     */
    public void loadOrderOtherImgs(String bsnsCode) {
        addDisposable(retrofitService.createRs(DriverApi.class).getUploadLog(bsnsCode), new XBaseObserver<XBaseBean<List<OrderOtherImg>>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<List<OrderOtherImg>> response) {
                baseView.showOtherImages(response.result);
                //获取图片上传数量
                loadOrderImgCount(bsnsCode);
            }

            @Override
            public void onError(int type, String msg) {
                loadOrderImgCount(bsnsCode);
            }
        });
    }

    /**
     * The count arrives as the Integer result and is passed to showCarTypes with null as its first
     * argument.
     */
    public void loadOrderImgCount(String bsnsCode) {
        addDisposable(retrofitService.createRs(DriverApi.class).getUploadPicCount(bsnsCode), new XBaseObserver<XBaseBean<Integer>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<Integer> response) {
                baseView.showCarTypes(null, response.result);
            }

            @Override
            public void onError(int type, String msg) {
            }
        });
    }

    /**
     * 根据屏幕宽度按比例计算各容器的布局参数。
     */
    void applyLayoutParams(Context context) {
        // 获取设备的实际显示宽度，用于后续比例运算
        int screenWidth = DensityUtils.getScreenWidth(context);
        // 主卡片：宽为屏宽 0.768，高为该宽度的 0.555
        LinearLayout.LayoutParams mainCardLP =
                new LinearLayout.LayoutParams((int) (screenWidth * 0.768), (int) ((int) (screenWidth * 0.768) * 0.555));
        // 左侧留 19dp 外边距
        mainCardLP.setMargins(DensityUtils.dp2px(context, 19), 0, DensityUtils.dp2px(context, 0), 0);

        // 主卡片内层图片：占满卡片，四周留白
        LinearLayout.LayoutParams mainCardImgLP =
                new LinearLayout.LayoutParams(-1, -1);
        // Sizes are truncated to whole pixels. On a 1080 px wide screen the main card is 829 px
        // wide (829.44) and 460 px tall, because its height is taken from the already truncated
        // width (829 x 0.555 = 460.1). The -1 values are MATCH_PARENT for both dimensions of the
        // inner image.
        mainCardImgLP.gravity = Gravity.CENTER;
        mainCardImgLP.setMargins(DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 3), DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 3));

        // 双列卡片（左）：宽度=屏宽 0.405，高度按 0.618 缩放
        LinearLayout.LayoutParams viceCardLP =
                new LinearLayout.LayoutParams((int) (screenWidth * 0.405), (int) (screenWidth * 0.405 * 0.618));
        // 右侧留 5dp 间距
        viceCardLP.setMargins(DensityUtils.dp2px(context, 0), 0, DensityUtils.dp2px(context, 5), 0);

        // 双列卡片（右）：与左侧尺寸一致，左侧留 5dp 间距
        LinearLayout.LayoutParams bottomViceCardLP =
                new LinearLayout.LayoutParams((int) (screenWidth * 0.405), (int) (screenWidth * 0.405 * 0.618));
        // On a 1080 px screen both vice cards are 437 x 270 px (1080 x 0.405 = 437.4, 437.4 x
        // 0.618 = 270.3); unlike the main card, their height uses the untruncated width.
        bottomViceCardLP.setMargins(DensityUtils.dp2px(context, 5), 0, DensityUtils.dp2px(context, 0), 0);

        // 大卡片整体：宽度=屏宽 0.85，高度按 0.593 缩放
        LinearLayout.LayoutParams bigCardLP =
                new LinearLayout.LayoutParams((int) (screenWidth * 0.85), (int) (screenWidth * 0.85 * 0.593));
        // On a 1080 px screen the big card is 918 x 544 px (918 x 0.593 = 544.4).
        bigCardLP.gravity = Gravity.CENTER;
        // 右侧留 5dp 边距
        bigCardLP.setMargins(DensityUtils.dp2px(context, 0), DensityUtils.dp2px(context, 0), DensityUtils.dp2px(context, 5), 0);

        // 大卡片内层图片：占满卡片区域并在内侧预留 4/3dp 留白
        LinearLayout.LayoutParams bigCardImgLP =
                new LinearLayout.LayoutParams(-1, -1);
        bigCardImgLP.gravity = Gravity.CENTER;
        bigCardImgLP.setMargins(DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 3), DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 3));

        // The notes area shares the big card's width with a height of 0.3 of it, 918 x 275 px on a
        // 1080 px screen, and it gets no margins.
        LinearLayout.LayoutParams notesLP = new LinearLayout.LayoutParams((int) (screenWidth * 0.85), (int) (screenWidth * 0.85 * 0.3));
        notesLP.gravity = Gravity.CENTER;

        // 宽度=屏宽 0.84，高度按 0.507 缩放，上边距 10dp
        LinearLayout.LayoutParams completeCardLP =
                new LinearLayout.LayoutParams((int) (screenWidth * 0.84), (int) (screenWidth * 0.84 * 0.507));
        // On a 1080 px screen this card is 907 x 459 px (907.2 x 0.507 = 459.95, truncated).
        completeCardLP.setMargins(DensityUtils.dp2px(context, 0), DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 0), 0);
        completeCardLP.gravity = Gravity.CENTER;

        // All eight objects share one type, so a swapped argument would still compile; their order
        // has to match the parameter order of applyImageLayout.
        baseView.applyImageLayout(mainCardLP, mainCardImgLP, viceCardLP, bottomViceCardLP, bigCardLP, bigCardImgLP, notesLP, completeCardLP);
    }

    /**
     * The drawable is set by hand in a SimpleTarget, so no transformation is applied; the Glide
     * request is tied to the ImageView's own context.
     */
    void loadAvatar(Context context, ImageView imageView, @NonNull String url) {
        Glide.with(imageView.getContext()).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
            }
        });

    }

    /**
     * 加载图片并显示，加载结果通知视图。
     */
    void loadCompressedImage(Context context, ImageView imageView, String url, String pictureId) {
        // When StringUtils.isNull reports the url, nothing is loaded and the view gets no callback
        // at all.
        if (!(StringUtils.isNull(url))) {
            // A signature made from the current time gives every call a new cache key and disk
            // caching is off, so each call fetches the image again. The override uses the view's
            // current size, which is read when this line runs.
            Glide.with(context).asBitmap()
                    .override(imageView.getWidth(), imageView.getHeight())
                    .signature(new com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis()))
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .transforms(new CenterCrop(), new RoundedCorners(20))
                    )
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            baseView.showDriverInfo("ok", pictureId);
                            // Returning false lets Glide still deliver the bitmap to the target
                            // below; this listener only tells the view about success along with
                            // the picture id.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            baseView.showDriverInfo("error", "上传失败，请重试");
                            // On failure the view receives an error text instead of the picture
                            // id, and false leaves Glide's normal failure handling in place.
                            return false;
                        }
                    })
                    .load(url)
                    .into(new SimpleTarget<Bitmap>(imageView.getWidth(), imageView.getWidth()) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The delivered bitmap is checked against the view's current size and
                            // scaled with ImageUtil.zoomBitmap when it is wider or taller; a
                            // 600x400 bitmap in a 500x500 view is zoomed, a 400x400 one is used as
                            // delivered.
                            int bitmapWidth = resource.getWidth();
                            int bitmapHeight = resource.getHeight();

                            // 检查图片尺寸是否不超过目标视图尺寸
                            if (bitmapWidth <= imageView.getWidth() && bitmapHeight <= imageView.getHeight()) {
                                // Both branches go through applyBitmap, so fitImageBitmap chooses
                                // the scale type from the bitmap's and the view's proportions.
                                applyBitmap(UploadPresenter.this, imageView, resource);
                            } else {
                                // 缩放以适应目标视图
                                Bitmap scaledBitmap = ImageUtil.zoomBitmap(resource, imageView.getWidth(), imageView.getHeight());
                                applyBitmap(UploadPresenter.this, imageView, scaledBitmap);
                            }
                        }
                    });
        }
    }

    /**
     * Linear scan that returns at the first entry whose pictureType matches, with b set to true
     * and i set to its index. With no match, an empty list included, the new isResult is returned
     * without either setter being called; a null list throws on size().
     */
    public isResult findPictureResult(List<files> files, int pictureType) {
        isResult isResult = new isResult();
        for (int i = 0; i < files.size(); i++) {
            files item = files.get(i);
            if (item.getPictureType() == pictureType) {
                isResult.setB(true);
                isResult.setI(i);
                return isResult;
            }
        }
        return isResult;
    }

    /**
     * Loads the driver's stored document images for showDriverImage; an error only shows the
     * message as a toast.
     */
    public void loadDriverFiles() {
        addDisposable(retrofitService.createRs(DriverApi.class).queryCarHangInfo(), new XBaseObserver<XBaseBean<DriverFileImg>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<DriverFileImg> response) {
                baseView.showDriverImage(response.result);
            }

            @Override
            public void onError(int type, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Compresses one image and uploads the compressed copy. On success the view gets
     * showCarNumber; a compression or upload failure goes to showDriverInfo with "error".
     * DeleteSrc is checked only after a successful upload.
     */
    void compressAndUpload(final TransferManager transferManager, final String filePath, Boolean DeleteSrc) {
        //DeleteSrc：上传成功后是否删除源文件
        List<String> paths = new ArrayList<>();
        paths.add(filePath);

        //第一步，先拿到格式化的日期，作为存储目录方便分类
        String serviceTime = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The environment picks the key prefix: production keys start with android/<yyyyMMdd>/,
        // every other environment with android/test/<yyyyMMdd>/, using the device's current date.
        ConfigManager.EnvironmentType environmentType = PropertyUtils.environmentMap();
        File file = new File(filePath);
        final String cosPath;
        // The rest of the key is the stored phone, then longitude and latitude from SpUtil, the
        // current milliseconds and the file name, giving
        // android/<day>/<phone>/<lon>,<lat>@<millis>@<name>; the millisecond stamp keeps keys
        // apart when the same file name is uploaded again.
        if (environmentType == ConfigManager.EnvironmentType.PRODUCT)
            cosPath = "android" + "/" + serviceTime + "/" + SpUtil.getString("phone") + "/" + SpUtil.getString("applon") + "," + SpUtil.getString("applat") + "@" + System.currentTimeMillis() + "@" + file.getName();
        else
            cosPath = "android" + "/" + "test" + "/" + serviceTime + "/" + SpUtil.getString("phone") + "/" + SpUtil.getString("applon") + "," + SpUtil.getString("applat") + "@" + System.currentTimeMillis() + "@" + file.getName();
        // The source is kept, images are limited to 2048 px, and the target is 512,000 bytes (512
        // x 1000). Output is JPEG under image_compressed in the current activity's files
        // directory, so ActivityUtil.getCurrentActivity() must return an activity when this runs.
        CompressConfig config = CompressConfig.builder()
                .keepSource(true)//保持原图
                .comPressType(2)//压缩方式
                .maxPixel(2048)//最大像素
                .targetSize(512 * 1000)//目标压缩大小
                .format(Bitmap.CompressFormat.JPEG, Bitmap.Config.ARGB_8888)//输出格式
                .outputDir(ActivityUtil.getCurrentActivity().getFilesDir().getAbsolutePath() + File.separator + "image_compressed/")//压缩输出文件路径
                .build();

        ImageCompressManager.builder()
                .paths(paths)
                .config(config)
                .listener(new ImageCompressListener() {
                    @Override
                    public void onStart() {
                        LogUtil.e("ttttimg", "ImageCompressor ===>开始压缩");
                        // paths holds only filePath, so index 0 is the source being compressed.
                        LogUtil.e("ttttimg", String.format("源文件总大小=%s", formatFileSize(paths.get(0).toString())));
                    }

                    @Override
                    public void onSuccess(List<ImageInstance> imageList) {
                        LogUtil.e("ttttimg", "ImageCompressor ===>压缩成功");
                        LogUtil.e("ttttimg", String.format("新文件总大小=%s", formatFileSize(imageList.get(0).getOutPutPath())));
                        // Only the first output is uploaded, matching the single input path; the
                        // bucket name is passed exactly as written and the fourth argument is
                        // null.
                        COSXMLTask task = transferManager.upload("android-driver-YOUR_APPID", cosPath, imageList.get(0).getOutPutPath(), null);
                        // 设置结果监听
                        task.setCosXmlResultListener(new CosXmlResultListener() {
                            @Override
                            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                                // The original is deleted only after the upload has succeeded, and
                                // refreshMedia is then called with the same path.
                                if (DeleteSrc) {
                                    FileUtils.deleteFile(filePath);
                                    FileUtils.refreshMedia(ActivityUtil.getCurrentActivity(), filePath);
                                }
                                // The view receives the original path, not the compressed file's
                                // path, together with the access URL of the uploaded object.
                                baseView.showCarNumber(filePath, result.accessUrl);
                            }

                            // 上传失败
                            @Override
                            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                                // The client exception's message wins; the service error message
                                // is used only when there is no client exception, and the fixed
                                // fallback text when both are null.
                                String errorMessage = (exception != null) ? exception.getMessage() :
                                        (serviceException != null) ? serviceException.getErrorMessage() : "未知错误";
                                baseView.showDriverInfo("error", "上传失败，请重试\n" + errorMessage);
                            }
                        });

                    }

                    @Override
                    public void onFail(boolean isAll, List<ImageInstance> imageList, CompressException exception) {
                        // A compression failure reports to the view and starts no upload.
                        baseView.showDriverInfo("error", "图片压缩失败，请重新拍照上传");
                    }
                }).compress();
    }

    /**
     * Compresses and uploads each path on its own, with its own compressor and COS task,
     * collecting the access URLs in one shared list; showImageList fires once that list holds as
     * many URLs as there were inputs. Compression here targets 1,024,000 bytes, twice the
     * single-image target.
     */
    void compressAndUploadMultiple(final TransferManager transferManager, ArrayList<String> filePaths, Boolean DeleteSrc) {
        // Null or empty input returns at once with no view callback.
        if (filePaths == null || filePaths.size() == 0) {
            return;
        }
        // The expected count is fixed before any task starts; completion is detected by comparing
        // it with cosPaths.size().
        int number = filePaths.size();
        ArrayList<String> cosPaths = new ArrayList<>();
        //第一步，先拿到格式化的日期，作为存储目录方便分类
        String serviceTime = new SimpleDateFormat("yyyyMMdd").format(new Date());
        ConfigManager.EnvironmentType environmentType = PropertyUtils.environmentMap();
        CompressConfig config = CompressConfig.builder()
                .keepSource(true)//保持原图
                .comPressType(2)//压缩方式
                .maxPixel(2048)//最大像素
                .targetSize(1024 * 1000)//目标压缩大小
                .format(Bitmap.CompressFormat.JPEG, Bitmap.Config.ARGB_8888)//输出格式
                .outputDir(ActivityUtil.getCurrentActivity().getFilesDir().getAbsolutePath() + File.separator + "image_compressed/")//压缩输出文件路径
                .build();

        // Each iteration builds its own key and one-element path list, so the callbacks below
        // capture that image's values; the compress calls are started one after another without
        // waiting for earlier ones to finish.
        for (String path : filePaths) { // 使用for循环逐个启动compress
            File file = new File(path);
            final String cosPath;
            if (environmentType == ConfigManager.EnvironmentType.PRODUCT)
                cosPath = "android" + "/" + serviceTime + "/" + SpUtil.getString("phone") + "/" + SpUtil.getString("applon") + "," + SpUtil.getString("applat") + "@" + System.currentTimeMillis() + "@" + file.getName();
            else
                cosPath = "android" + "/" + "test" + "/" + serviceTime + "/" + SpUtil.getString("phone") + "/" + SpUtil.getString("applon") + "," + SpUtil.getString("applat") + "@" + System.currentTimeMillis() + "@" + file.getName();
            List<String> paths = new ArrayList<>();
            paths.clear();
            paths.add(path);
            ImageCompressManager.builder()
                    .paths(paths)
                    .config(config)
                    .listener(new ImageCompressListener() {
                        @Override
                        public void onStart() {
                            LogUtil.e("ttttimg", "ImageCompressor ===>多图开始压缩");
                            LogUtil.e("ttttimg", String.format("源文件总大小=%s", formatFileSize(paths.get(0).toString())));
                        }

                        @Override
                        public void onSuccess(List<ImageInstance> imageList) {
                            LogUtil.e("ttttimg", "ImageCompressor ===>多图压缩成功+" + cosPath);
                            LogUtil.e("ttttimg", String.format("新文件总大小=%s", formatFileSize(imageList.get(0).getOutPutPath())));
                            COSXMLTask task = transferManager.upload("android-driver-YOUR_APPID", cosPath, imageList.get(0).getOutPutPath(), null);
                            // 设置进度监听
                            task.setCosXmlProgressListener((complete, target) -> {
                                // 可以添加上传进度的UI反馈
                            });

                            // 设置结果监听
                            task.setCosXmlResultListener(new CosXmlResultListener() {
                                @Override
                                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                                    // URLs are appended in the order the success callbacks arrive.
                                    // With three paths, only the third success brings the size to
                                    // 3, which equals number, and triggers the deletion and
                                    // showImageList; the earlier successes only append.
                                    cosPaths.add(result.accessUrl);
                                    if (number == cosPaths.size()) {
                                        // The sources are deleted only after every upload has
                                        // succeeded, and then all of them together.
                                        if (DeleteSrc) {
                                            for (String src : filePaths) {
                                                FileUtils.deleteFile(src);
                                                FileUtils.refreshMedia(ActivityUtil.getCurrentActivity(), src);
                                            }
                                        }
                                        baseView.showImageList(cosPaths);
                                    }
                                }

                                @Override
                                public void onFail(CosXmlRequest request, CosXmlClientException exception,
                                                   CosXmlServiceException serviceException) {
                                    String errorMessage = (exception != null) ? exception.getMessage() :
                                            (serviceException != null) ? serviceException.getErrorMessage() : "未知错误";
                                    // Each failed upload reports on its own. After a failure the
                                    // count cannot reach number, so showImageList is not called
                                    // for that batch.
                                    baseView.showDriverInfo("error", "上传失败，请重试\n" + errorMessage);
                                }
                            });
                        }

                        @Override
                        public void onFail(boolean isAll, List<ImageInstance> imageList, CompressException exception) {
                            // A compression failure for one path reports an error, and that path
                            // never adds a URL, so the batch does not complete.
                            baseView.showDriverInfo("error", "图片压缩失败，请重新拍照上传");
                        }
                    }).compress();
        }
    }

    /**
     * Asks for camera access plus image access: READ_MEDIA_IMAGES from API 33 (Android 13) onward,
     * the two external storage permissions below it. The activity must be a FragmentActivity,
     * because the cast for PermissionX.init throws otherwise.
     */
    void requestCameraPermission(Activity activity, List<files> files, int pictureType) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= 33) {//如果 SDK 版本>=33
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            // 不需要存储权限
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        PermissionX.init((FragmentActivity) activity)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    // With explainReasonBeforeRequest, PermissionX calls this before the system
                    // prompt as well as after a denial, and beforeRequest tells which case
                    // applies.
                    explainCameraPermission(scope, deniedList, beforeRequest);
                })
                .request((allGranted, grantedList, deniedList) -> {
                    handleCameraResult(files, activity, pictureType, allGranted, grantedList, deniedList);
                });
    }

    private static void explainCameraPermission(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
        scope.showRequestReasonDialog(deniedList, "上传证件需要相机及访问手机存储权限", "确定");
    }

    /**
     * With every permission granted, an existing picture of this type opens in ShowPicActivity by
     * its URL. Otherwise the single-choice picker with camera and preview starts with request code
     * 17, which the activity's result handling must recognise. Any denial only shows a toast.
     */
    private void handleCameraResult(List<files> files, Activity activity, int pictureType, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            if (files == null || files.size() == 0) {
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(true)
                        .canPreview(true)
                        .start(activity, 17);

            } else {
                // findPictureResult runs twice, once for the flag and once for the index; both
                // scans return the same first match.
                if (findPictureResult(files, pictureType).isB()) {
                    ShowPicActivity.openActivity(activity, files.get(findPictureResult(files, pictureType).getI()).getUrl(), pictureType);
                } else {
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setSingle(true)
                            .canPreview(true)
                            .start(activity, 17);

                }
            }
        } else {
            ToastUtil.showToast("未获取到相机及存储权限，请检查权限设置");
        }
    }

    /**
     * Same flow as requestCameraPermission, but coarse and fine location are also requested.
     * Location counts toward allGranted, so denying only location still blocks the camera.
     */
    void requestCameraPhotoPermission(Activity activity, List<files> files, int pictureType) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= 33) {//如果 SDK 版本>=33
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionX.init((FragmentActivity) activity)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> explainCameraStoragePermission(scope, deniedList, beforeRequest))
                .request((allGranted, grantedList, deniedList) -> handleTakePhotoResult(files, activity, pictureType, allGranted, grantedList, deniedList));
    }

    private static void explainCameraStoragePermission(ExplainScope scope, List<String> deniedList,
                                                       boolean beforeRequest) {
        scope.showRequestReasonDialog(deniedList, "上传照片需要相机及访问手机存储权限", "确定");
    }

    /**
     * Same choice as handleCameraResult, but the picker opens in take-photo-only mode, without the
     * single-choice and preview options.
     */
    private void handleTakePhotoResult(List<files> files, Activity activity, int pictureType, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            if (files == null || files.size() == 0) {
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .onlyTakePhoto(true) // 设置为仅拍照
                        .start(activity, 17);

            } else {
                if (findPictureResult(files, pictureType).isB()) {
                    ShowPicActivity.openActivity(activity, files.get(findPictureResult(files, pictureType).getI()).getUrl(), pictureType);
                } else {
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .onlyTakePhoto(true) // 设置为仅拍照
                            .start(activity, 17);

                }
            }

        } else {
            ToastUtil.showToast("未获取到相机及存储权限，请检查权限设置");
        }
    }

    /**
     * Nothing is sent until the user confirms. On success the given activity is finished; on error
     * a toast shows the message and the screen stays open.
     */
    public void confirmSubmit(Activity activity, DriverFileImg driverFileImg) {
        DialogUtils.showDialogTwoButton(activity, "", "确认提交吗？", "取消", "确认", false, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onOk(Dialog dialog, View view) {
                addDisposable(retrofitService.createRs(DriverApi.class).addCarHangInfo(driverFileImg), new XBaseObserver<XBaseBean<GoodsImg>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<GoodsImg> response) {
                        ToastUtil.showToast("提交完成");
                        ActivityUtil.finishActivity(activity);
                    }

                    @Override
                    public void onError(int type, String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
            }
        });

    }

    /**
     * Type 0 sends uploadGoodsImg and any other value sends uploadUnloadingGoodsImg. Both success
     * paths remove the cached initOrderItem entry and open HintDialogActivity with flag 6 and the
     * order number; the dialog is shown on whichever activity is current.
     */
    void confirmSubmitOrder(GoodsImg goodsImg, String bsnsCode, int type) {
        Activity activity = ActivityUtil.getCurrentActivity();
        DialogUtils.showDialogTwoButton(activity, "", "确认提交吗？", "取消", "确认", false, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onOk(Dialog dialog, View view) {
                if (type == 0) {
                    addDisposable(retrofitService.createRs(DriverApi.class).uploadGoodsImg(goodsImg), new XBaseObserver<XBaseBean<GoodsImg>>(baseView, true) {
                        @Override
                        public void onSuccess(XBaseBean<GoodsImg> response) {
                            SpUtil.removeByKey("initOrderItem");
                            ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", "6", "orderNo", bsnsCode);
                        }

                        @Override
                        public void onError(int type, String msg) {
                            ToastUtil.showToast(msg);
                        }
                    });
                } else {
                    addDisposable(retrofitService.createRs(DriverApi.class).uploadUnloadingGoodsImg(goodsImg), new XBaseObserver<XBaseBean<GoodsImg>>(baseView, true) {
                        @Override
                        public void onSuccess(XBaseBean<GoodsImg> response) {
                            SpUtil.removeByKey("initOrderItem");
                            ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", "6", "orderNo", bsnsCode);
                        }

                        @Override
                        public void onError(int type, String msg) {
                            ToastUtil.showToast(msg);
                        }
                    });
                }
            }
        });
    }

    /**
     * On success the view clears its input and the screen stays open.
     */
    public void submitOrderOtherImg(OrderOtherImgBean bean) {
        addDisposable(retrofitService.createRs(DriverApi.class).uploadDriverPic(bean), new XBaseObserver<XBaseBean>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean response) {
                ToastUtil.showToast("提交完成");
                baseView.clearInput();
            }

            @Override
            public void onError(int type, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * On success it finishes whichever activity is current when the response arrives, not one
     * captured at call time.
     */
    public void submitReceipt(ReceiptImg imgs) {
        addDisposable(retrofitService.createRs(DriverApi.class).uploadReceipt(imgs), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean response) {
                ToastUtil.showToast("提交完成");
                ActivityUtil.finishActivity(ActivityUtil.getCurrentActivity());
            }

            @Override
            public void onError(int type, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Loads the vehicle type list for showCarTwoTypes; an error only shows the message as a toast.
     */
    public void loadCarTypes() {
        addDisposable(retrofitService.createRs(DriverApi.class).listTwoCarTypes(), new XBaseObserver<XBaseBean<List<carTwoType>>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<List<carTwoType>> response) {
                baseView.showCarTwoTypes(response.result);
            }

            @Override
            public void onError(int type, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    void loadImageResource(Context context, ImageView imageView, int drawableId) {
        // Before the drawable resource is loaded, any Glide request that Glide has bound to this
        // view is cleared.
        Glide.with(imageView.getContext()).clear(imageView); // 先清除之前的加载请求
        Glide.with(imageView.getContext()).load(drawableId).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
            }
        });
    }

    /**
     * Removing through the iterator lets entries be dropped during the scan without a
     * ConcurrentModificationException. Every entry of the type is removed, not only the first, so
     * the list must be modifiable.
     */
    void removeImagesByType(List<files> files, int pictureType) {
        Iterator<files> iterator = files.iterator();
        while (iterator.hasNext()) {
            files item = iterator.next();
            if (item.getPictureType() == pictureType) {
                iterator.remove();
            }
        }
    }

    /**
     * Requests temporary credentials for the bucket name and hands the secret id, key, session
     * token and expiry time to showSubmitInfo. On error the current activity is finished first and
     * the toast is shown after that.
     */
    public void loadCosKey() {
        addDisposable(retrofitService.createRs(DriverApi.class).getTempSecret("android-driver-YOUR_APPID"), new XBaseObserver<XBaseBean<QcloudKey>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<QcloudKey> response) {
                baseView.showSubmitInfo(response.result.getTmpSecretId(), response.result.getTmpSecretKey(), response.result.getSessionToken(), response.result.getExpireTime());
            }

            @Override
            public void onError(int type, String msg) {
                ActivityUtil.getCurrentActivity().finish();
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Loads the driver's certificate details for showDriverDetail; an error only shows the message
     * as a toast.
     */
    public void loadDriverDetail() {
        addDisposable(retrofitService.createRs(DriverApi.class).getCertificate(), new XBaseObserver<XBaseBean<DriverDetailBean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<DriverDetailBean> response) {
                baseView.showDriverDetail(response.result);
            }

            @Override
            public void onError(int type, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * An empty auth URL in the response only clears the view's input. Otherwise a dialog shows the
     * auth message, confirming it requests camera and image permissions, and H5Activity opens with
     * the URL as webPath only if all of them are granted.
     */
    public void authorize(String phoneNo) {
        addDisposable(retrofitService.createRs(DriverApi.class).getCarrierAuth(phoneNo), new XBaseObserver<XBaseBean<AuthData>>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean<AuthData> response) {
                if (StringUtils.isNull(response.result.getXingMengAuthUrl())) {
                    baseView.clearInput();
                } else {
                    DialogUtils.xingMengAuth(ActivityUtil.getCurrentActivity(), response.result.getXingMengAuthMsg(), new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onOk(Dialog dialog, View view) {
                            List<String> permissions = new ArrayList<>();
                            permissions.add(Manifest.permission.CAMERA);
                            if (Build.VERSION.SDK_INT >= 33) {//如果 SDK 版本>=33
                                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                                // 不需要存储权限
                            } else {
                                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                            }
                            // The current activity is cast to FragmentActivity, so this throws if
                            // the current screen is not one.
                            PermissionX.init((FragmentActivity) ActivityUtil.getCurrentActivity())
                                    .permissions(permissions)
                                    .explainReasonBeforeRequest()
                                    .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                                        explainAuthPermission(scope, deniedList, beforeRequest);
                                    })
                                    .request((allGranted, grantedList, deniedList) -> {
                                        handleAuthResult(response, allGranted, grantedList, deniedList);
                                    });
                        }
                    });
                }
            }

            @Override
            public void onError(int type, String msg) {
                ToastUtil.showToast(msg);
            }

            private void explainAuthPermission(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                scope.showRequestReasonDialog(deniedList, "授权认证需要相机和存储权限", "确定");
            }

            // The URL is read from the same response captured when the dialog was shown.
            private void handleAuthResult(XBaseBean<AuthData> response, boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    ActivityUtil.startActivity(H5Activity.class, false, "webPath", response.result.getXingMengAuthUrl());
                } else {
                    ToastUtil.showToast("请开启相机和存储权限才能进行授权");
                }
            }
        });
    }

    /**
     * Routes the bitmap to fitImageBitmap on the given presenter, which sets the image and picks
     * its scale type.
     */
    static void applyBitmap(UploadPresenter target, ImageView iv, Bitmap bitmap) {
        target.fitImageBitmap(iv, bitmap);
    }
}
