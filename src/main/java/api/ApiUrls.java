package api;

import com.zenvano.sfdriver.util.config.PropertyUtils;

/**
 * Pages and images that the app loads by URL rather than through DriverApi. Each one ends where
 * the caller appends the stored token. They sit on the API host of the current environment, so
 * PropertyUtils must have been initialised before this class is first used.
 */
public class ApiUrls {

    /**
     * The order's pay QR image; callers append token + "&qrCode=" + the code from prepayQrCode.
     */
    public static final String QR_PAY_URL = PropertyUtils.getApiBaseUrl() + "order/payment/qrCodeImage?token=";

    /**
     * The driver's invitation QR image.
     */
    public static final String QR_CODE_URL = PropertyUtils.getApiBaseUrl() + "user/user/inviteQrCode?token=";
}
