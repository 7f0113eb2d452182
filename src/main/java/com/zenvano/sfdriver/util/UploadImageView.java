/*
 * Provides an image upload card. It inflates view_upload_image into itself, binds the children and
 * applies styled attributes once, then switches among three looks through public setters: before
 * upload (hint image shown), after upload (picture plus close button) and view mode (picture
 * without close button). The state lives in the isUploaded flag together with the visibility of
 * ivUploaded and btnClose: isUploaded gates clicks on the whole card, while isViewMode reads the
 * visibilities. Pictures come either from a Bitmap or from a URL loaded by Glide. On every measure
 * pass onMeasure resizes the image area and the hint image from the configured ratios.
 */
package com.zenvano.sfdriver.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvano.sfdriver.R;

/**
 * The view installs its own click listener on itself in init, so a later external
 * setOnClickListener call on this view would replace the upload gating; callers register through
 * the listener setters instead.
 */
public class UploadImageView extends FrameLayout {

    // ===================== 核心控件 =====================
    public ImageView ivUploaded;
    private FrameLayout imageContainer; // 图片区（动态尺寸）
    /**
     * Bound from R.id.root; getImageContainer hands out this frame.
     */
    private FrameLayout root;
    /**
     * Receives the rounded card background built by updateCardBackground.
     */
    private FrameLayout rootLayout;
    private ImageView ivUploadHint;
    private ImageView btnClose;
    private TextView tvRequiredStar;
    private TextView tvHint;

    // ===================== 可配置参数 =====================
    private int cardBackgroundColor;
    /**
     * Kept in pixels; with attrs it defaults to 8dp, and without attrs it stays 0.
     */
    private float cardCornerRadius;
    private boolean showRequiredStar = true; // 默认显示红*
    /**
     * Filled from the uploadPlaceholder attribute or either setUploadPlaceholder overload, each of
     * which also puts the drawable on ivUploadHint.
     */
    private Drawable defaultPlaceholder;

    // 控制图片容器宽高比（默认153:107）
    private float imageContainerWidthRatio = 153;  // 图片容器宽度比例
    /**
     * Only the quotient height/width is used, so 153:107 and 306:214 give the same container,
     * about 0.699 of its width in height.
     */
    private float imageContainerHeightRatio = 107; // 图片容器高度比例

    // 上传提示图占图片容器高度的比例（0~1，默认84/107）
    private float hintImageHeightRatio = 84f/107f;

    /**
     * Set true by both setUploadAfterState and both setViewMode overloads, and false by
     * setUploadBeforeState; while true, taps on the card body do not reach the upload listener.
     */
    private boolean isUploaded = false;

    // 点击事件接口
    public interface OnCloseClickListener {
        void onCloseClick();
    }

    public interface OnUploadClickListener {
        void onUploadClick();
    }

    public interface OnViewModeClickListener {
        void onViewModeClick();
    }

    /**
     * Each listener may stay null; every call site checks for null before invoking it.
     */
    private OnCloseClickListener closeClickListener;
    private OnUploadClickListener uploadClickListener;
    private OnViewModeClickListener viewModeClickListener;

    // 基础构造方法
    public UploadImageView(Context context) {
        super(context);
        // Without attrs, init skips the whole attribute block, so the styled defaults below are
        // not applied.
        init(context, null);
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    // 工具方法：dp转px
    private int dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 16dp at density 1.5 is 24.0 + 0.5,
        // giving 24 px, and 4dp at density 2.75 is 11 px.
        return (int) (dp * scale + 0.5f);
    }

    // 初始化布局和控件
    private void init(Context context, AttributeSet attrs) {
        // Passing this with attachToRoot true makes the inflated views children of this
        // FrameLayout, which is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_upload_image, this, true);

        // 绑定核心控件
        rootLayout = findViewById(R.id.rootLayout);
        root = findViewById(R.id.root);
        imageContainer = findViewById(R.id.imageContainer); // 绑定图片区
        ivUploadHint = findViewById(R.id.ivUploadHint);
        ivUploaded = findViewById(R.id.ivUploaded);
        btnClose = findViewById(R.id.btnClose);
        tvRequiredStar = findViewById(R.id.tvRequiredStar);
        tvHint = findViewById(R.id.tvHint);

        // 解析自定义属性
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UploadImageView);
            String hintText = ta.getString(R.styleable.UploadImageView_uploadHintText);
            defaultPlaceholder = ta.getDrawable(R.styleable.UploadImageView_uploadPlaceholder);
            // The 14sp default is converted to px so that the default and an attribute value,
            // which getDimension returns in px, both go through the same px2sp step below.
            float hintTextSize = ta.getDimension(R.styleable.UploadImageView_hintTextSize, sp2px(14));
            int hintTextColor = ta.getColor(R.styleable.UploadImageView_hintTextColor, 0xFF162140);
            cardBackgroundColor = ta.getColor(R.styleable.UploadImageView_cardBackgroundColor, 0xFFF9FAFF);
            cardCornerRadius = ta.getDimension(R.styleable.UploadImageView_cardCornerRadius, dp2px(8));
            showRequiredStar = ta.getBoolean(R.styleable.UploadImageView_showRequiredStar, true);

            // 读取图片容器宽高比属性
            imageContainerWidthRatio = ta.getFloat(R.styleable.UploadImageView_imageWidth, 153);
            imageContainerHeightRatio = ta.getFloat(R.styleable.UploadImageView_imageHeight, 107);

            // 读取上传提示图占比属性
            hintImageHeightRatio = ta.getFloat(R.styleable.UploadImageView_hintImageHeightRatio, 84f/107f);

            // Must come after the last get call, because a recycled TypedArray throws on further
            // reads.
            ta.recycle();

            // 应用配置
            if (hintText != null) tvHint.setText(hintText);
            // setTextSize(float) takes sp, so the px size is divided back by scaledDensity; for
            // example 14sp at scaledDensity 3 is 42 px, and 42 / 3 gives 14 again.
            tvHint.setTextSize(px2sp(hintTextSize));
            tvHint.setTextColor(hintTextColor);
            if (defaultPlaceholder != null) {
                ivUploadHint.setImageDrawable(defaultPlaceholder);
            }
            tvRequiredStar.setVisibility(showRequiredStar ? VISIBLE : GONE);
        }

        // 更新卡片样式
        updateCardBackground();

        // 点击事件（仅未上传状态有效）
        this.setOnClickListener(v -> {
            // Only the unuploaded state forwards taps; once an image is shown, the card body
            // ignores them.
            if(!isUploaded) {
                if (uploadClickListener != null) {
                    uploadClickListener.onUploadClick();
                }
            }

        });
        btnClose.setOnClickListener(v -> {
            // Asks the ancestors not to intercept the rest of this touch stream.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // The listener runs before the reset, so it still sees isUploaded as true. The reset
            // hides ivUploaded but leaves its drawable; hasImage returns false while it is
            // hidden.
            if (closeClickListener != null) closeClickListener.onCloseClick();
            setUploadBeforeState();
        });
    }

    // px转sp工具方法
    private float px2sp(float pxValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        // No rounding here, so the float result is passed on as is.
        return pxValue / fontScale;
    }

    // sp转px工具方法
    private int sp2px(float spValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        // Rounded like dp2px, but uses scaledDensity, so the user's font size setting affects the
        // result.
        return (int) (spValue * fontScale + 0.5f);
    }

    private void loadImageUrl(ImageView imageView, String imageUrl) {
        // An empty URL returns before the outline, the Glide load and the click listener are
        // installed.
        if (imageUrl == null || imageUrl.isEmpty()) {
            return; // Do nothing if the URL is null or empty
        }
        // Fixed at 4dp, separate from the card radius.
        final int radius = dp2px(4); // Define the corner radius
        // The outline is rebuilt from the view's current width and height whenever it is
        // requested, so the rounding follows size changes.
        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // 设置圆角矩形轮廓
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping, the outline would only shape the shadow and the picture would keep
        // square corners.
        imageView.setClipToOutline(true);
        // Glide shows a 20% size thumbnail first, then the full image, center-cropped to the
        // view's bounds.
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .centerCrop()
                .thumbnail(0.2f) // Load a thumbnail first
                .into(imageView);
        // Only the URL path installs this, and it is installed on ivUploaded itself, so taps on
        // the picture bypass the isUploaded gate on the card. In view mode they go to the
        // view-mode listener; otherwise they go to the upload listener.
        imageView.setOnClickListener(v -> {
                    if(isViewMode()) {
                    if (viewModeClickListener != null) {
                        viewModeClickListener.onViewModeClick();
                    }
                }else if(uploadClickListener!=null)
                        uploadClickListener.onUploadClick();
                }
        );
    }

    public FrameLayout getImageContainer() {
        // Returns the frame bound from R.id.root; the frame that onMeasure resizes is
        // imageContainer.
        return root;
    }

    // 从ImageView提取Bitmap
    public Bitmap getUploadedBitmap() {
        // Returns a bitmap only when the drawable is a BitmapDrawable, otherwise null. Unlike
        // hasImage, it ignores visibility.
        if (ivUploaded.getDrawable() instanceof BitmapDrawable) {
            return ((BitmapDrawable) ivUploaded.getDrawable()).getBitmap();
        }
        return null;
    }

    public boolean hasImage(){
        // Needs both conditions, so a drawable left behind by setUploadBeforeState does not count.
        return ivUploaded.getVisibility()==VISIBLE&&ivUploaded.getDrawable()!=null;
    }

    // 外部API - 设置是否显示红*
    public void setShowRequiredStar(boolean show) {
        showRequiredStar = show;
        tvRequiredStar.setVisibility(show ? VISIBLE : GONE);
    }

    // 外部API - 设置占位图标
    public void setUploadPlaceholder(int resId) {
        // Stores a drawable for the resource and also sets the resource on the hint image
        // directly.
        defaultPlaceholder = getResources().getDrawable(resId);
        ivUploadHint.setImageResource(resId);
    }

    public void setUploadPlaceholder(Drawable drawable) {
        defaultPlaceholder = drawable;
        ivUploadHint.setImageDrawable(drawable);
    }

    // 更新卡片样式
    private void updateCardBackground() {
        // Builds a new drawable on each call with the current color and radius.
        GradientDrawable rs = new GradientDrawable();
        rs.setShape(GradientDrawable.RECTANGLE);
        rs.setColor(cardBackgroundColor);
        rs.setCornerRadius(cardCornerRadius);
        rootLayout.setBackground(rs);
    }

    // 外部API - 上传前状态
    public void setUploadBeforeState() {
        // Also hides btnClose, so isViewMode returns false afterwards because ivUploaded is gone.
        ivUploadHint.setVisibility(VISIBLE);
        ivUploaded.setVisibility(GONE);
        btnClose.setVisibility(GONE);
        isUploaded = false;
    }

    // 外部API - 上传后状态（使用Bitmap）
    public void setUploadAfterState(Bitmap bitmap) {
        // A null or recycled bitmap is ignored, leaving every view and the flag as they were.
        if (bitmap == null || bitmap.isRecycled()) return; // 校验Bitmap有效性
        ivUploadHint.setVisibility(GONE);
        ivUploaded.setVisibility(VISIBLE);
        ivUploaded.setImageBitmap(bitmap);
        btnClose.setVisibility(VISIBLE);
        isUploaded = true;
    }

    /**
     * No bitmap check here: with a null or empty URL, the state still switches and ivUploaded
     * keeps whatever drawable it already had.
     */
    public void setUploadAfterState(String imageUrl) {
        ivUploadHint.setVisibility(GONE);
        ivUploaded.setVisibility(VISIBLE);
        loadImageUrl(ivUploaded,imageUrl);
        btnClose.setVisibility(VISIBLE);
        isUploaded = true;
    }

    /**
     * Same as the Bitmap after-state but leaves btnClose hidden; unlike the URL overload, it does
     * not touch the required star.
     */
    public void setViewMode(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return; // 校验Bitmap有效性
        ivUploadHint.setVisibility(GONE);
        ivUploaded.setVisibility(VISIBLE);
        ivUploaded.setImageBitmap(bitmap);
        btnClose.setVisibility(GONE);
        isUploaded = true;
    }

    public void setViewMode(String imageUrl) {
        ivUploadHint.setVisibility(GONE);
        ivUploaded.setVisibility(VISIBLE);
        loadImageUrl(ivUploaded,imageUrl);
        // Hides the star through the public setter, so it stays hidden until
        // setShowRequiredStar(true) is called.
        setShowRequiredStar(false);
        btnClose.setVisibility(GONE);
        isUploaded = true;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public boolean isViewMode() {
        // Derived from visibility rather than isUploaded: after-state shows btnClose, so only the
        // two setViewMode overloads make this true.
        return ivUploaded.getVisibility()==VISIBLE&&btnClose.getVisibility()==GONE;
    }

    // 外部API - 设置上传按钮点击监听
    public void setOnUploadClickListener(OnUploadClickListener listener) {
        this.uploadClickListener = listener;
    }

    // 外部API - 设置关闭按钮点击监听
    public void setOnCloseClickListener(OnCloseClickListener listener) {
        this.closeClickListener = listener;
    }

    public void setOnViewModeClickListener(OnViewModeClickListener listener){
        this.viewModeClickListener = listener;
    }

    /**
     * 外部API - 设置图片区宽高比
     * @param widthRatio 宽度比例（默认153）
     * @param heightRatio 高度比例（默认107）
     */
    public void setImageContainerRatio(float widthRatio, float heightRatio) {
        // No checks on the values; the new quotient takes effect on the next onMeasure, which
        // requestLayout schedules.
        this.imageContainerWidthRatio = widthRatio;
        this.imageContainerHeightRatio = heightRatio;
        // 比例修改后，重新触发布局测量
        requestLayout();
    }

    /**
     * 外部API - 设置上传提示图占图片容器高度的比例
     * @param ratio 比例（0~1之间，例如0.7代表占70%）
     */
    public void setHintImageHeightRatio(float ratio) {
        this.hintImageHeightRatio = ratio;
        // Expected to lie between 0 and 1; it is applied to the container height in onMeasure.
        requestLayout();
    }

    // ===================== 动态设置容器宽高 =====================
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass produces the view's own measurement before the children are resized.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取宿主View的宽度（系统测量结果）
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredWidthMode = MeasureSpec.getMode(widthMeasureSpec);

        // 处理模式：精确值/最大值/未定义（避免异常值）
        int targetWidth;
        // For EXACTLY or AT_MOST the spec size less 16dp is used; for example, 375 px at density 2
        // gives 375 - 32 = 343 px.
        if (measuredWidthMode == MeasureSpec.EXACTLY || measuredWidthMode == MeasureSpec.AT_MOST) {
            targetWidth = measuredWidth - dp2px(16); // 减去16dp边距
        } else {
            // 默认宽度153dp，根据密度换算
            targetWidth = dp2px(153);
        }

        // 按自定义宽高比计算图片容器高度
        int targetHeight = (int) (targetWidth * (imageContainerHeightRatio / imageContainerWidthRatio));

        // 设置图片容器(imageContainer)的宽高
        ViewGroup.LayoutParams containerParams = imageContainer.getLayoutParams();
        containerParams.width = targetWidth;
        containerParams.height = targetHeight;
        // New layout params set inside onMeasure only take effect because super.onMeasure runs
        // again at the end and re-measures the children with these sizes.
        imageContainer.setLayoutParams(containerParams);

        // ===================== 动态设置提示图(ivUploadHint)的高度 =====================
        // 规则：提示图高度 = 图片容器高度 × hintImageHeightRatio (例如 0.7 代表下30%属于背景区)
        ViewGroup.LayoutParams hintParams = ivUploadHint.getLayoutParams();
        // With the default ratio of 84/107 ≈ 0.785, a 239 px container gives a 187 px hint image,
        // truncated from 187.6.
        hintParams.height = (int) (targetHeight * hintImageHeightRatio);
        ivUploadHint.setLayoutParams(hintParams);


        // 重新测量父容器
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
