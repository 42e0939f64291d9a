package com.pridalio.comico.th.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;

/**
 * Image Resize 스토리지 서비스인 DIMS 를 사용 가능하게 하기 위한 클래스로서,
 * 썸네일 사이즈 때문에 변환 할 일이 있을 때 사용한다. 
 * ex, 타이틀 커버를 불러 올 때 사이즈 변환, 아티클 커버를 불러 올 때 사이즈 변환 등..
 * Bitmap 을 리사이즈 하기위한 클래스 가 아닌 Image Resize 를 지원하는 URL 형태로 변경해 주도록 구현,
 * 
 * IMAGE_URL_TO_RESIZE + REQUEST_SIZE 
 * 위 형태를 기본으로 한다.
 */
public class DimsUtil {

    /**
     * Only the ":request_size" part is replaced and the trailing "x" stays, so size 240 yields
     * "/dims/thumbnail/240x".
     */
    private static final String IMAGE_URL_TO_RESIZE = "/dims/thumbnail/:request_sizex";
    private static final String IMAGE_URL_TO_CHANGE_QUALITY = "/dims/quality/:request_qualityx";
    private static final String REQUEST_SIZE = ":request_size";
    private static final String REQUEST_QUALITY = ":request_quality";

    /**
     * Density family에 대한 버킷 이름을 표시하는 데 사용되는 상수를 나타냅니다.
     * 평균적인 기기에서 해상도 대비 밀도 크기 간의 선형적인 관계에 따른 상수 값 (dpi)
     */
    public enum DensityBucket {
        /**
         * Each value is the dpi Android reports for that bucket.
         */
        LDPI("ldpi", 120),
        MDPI("mdpi", 160),
        HDPI("dpi", 240),
        XHDPI("xhdpi", 320),
        XXHDPI("xxhdpi", 480),
        XXXHDPI("xxxhdpi", 640);

        private final String bucketName;
        private final int value;

        /**
         * 생성자
         * 
         * @param bucketName
         * @param value
         */
        DensityBucket(String bucketName, int value) {
            this.bucketName = bucketName;
            this.value = value;
        }

        final String getBucketName() {
            return bucketName;
        }

        final int getValue() {
            return value;
        }
    }

    /**
     * Dims를 이용해 요청하는 이미지 Quality, 0에서 100 사이의 값
     * (단위 percent)
     */
    public enum ImageQuality {
        /**
         * 50%
         */
        IQ_50("50 percentage", 50),
        /**
         * 75%
         */
        IQ_75("50 percentage", 75),
        /**
         * 95%
         */
        IQ_95("50 percentage", 95),
        /**
         * 100%
         */
        IQ_100("50 percentage", 100);

        private final String name;
        private final int value;

        ImageQuality(String name, int value) {
            this.name = name;
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    
    /**
     * 오리지널 URL 을 DIMS 가 변경할 수 있는 URL 로 변환해 주도록 구현하였다.
     * @param thumbnailUrl 스토리지 URL
     * @param size 입력된 문자열과 DIMS를 적용해서 URL 을 만들어 준다.
     * @return resize 가 가능한 URI
     */
    private static String getThumbnailWithDims(String thumbnailUrl, String size) {
        // Example: "<url>" with size "240" becomes "<url>/dims/thumbnail/240x".
        StringBuffer sb = new StringBuffer();
        sb.append(thumbnailUrl).append(IMAGE_URL_TO_RESIZE);

        return sb.toString().replace( REQUEST_SIZE, size);
    }

    /**
     * 현재 어플리케이션이 실행되고 있는 기기에 대해, dpi 기반의 밀도 값을 뱉는다.
     * 
     * @param context
     * @return
     */
    private static int getCurrentDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * This method converts device specific pixels to density independent pixels.
     * 
     * @param px
     * @return dp
     */
    private static float convertPixelsToDp(float px) {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the baseline where 1dp equals 1px. This reads system resources, not app
        // resources. At 480 dpi, 90px gives 30dp, rounded to a whole number.
        float dp = px / (metrics.densityDpi / 160f);
        return Math.round(dp);
    }

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     * 디바이스에 따라 dpi unit 을 픽셀 환산해서 리턴한다.
     * 
     * @param dp A value in dp (density independent pixels) unit. Which we need to convert into
     *            pixels
     * @return A float value to represent px equivalent to dp depending on device density
     */
    private static float convertDpToPixel(float dp) {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return Math.round(px);
    }

    private static int convertDpToPx(Context context, int dp) {
        // Scales by xdpi, the measured horizontal dpi, not densityDpi, so the result follows the
        // physical screen. With xdpi 480, 480dp gives 1440px.
        return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / 160f));
    }

    /**
     * This method converts device specific pixels to density independent pixels.
     * 
     * @param px A value in px (pixels) unit. Which we need to convert into db
     * @return A float value to represent dp equivalent to px value
     */
    private static int convertPxToDp(int px) {
        // Divides by xdpi from system resources. At xdpi 320, 640px gives 320dp.
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return Math.round(px / (metrics.xdpi / 160f));
    }

    /**
     * 해당 기기의 해상도와 dpi 를 근거로 밀도 이름을 리턴한다. (낮은 값이 ldpi 이며, 높은 값이 xxxhdpi 이다.)
     * @param context
     * @return 기기 해상도와 밀도에 따라 결정된 버킷 이름 ENUM
     */
    private static DensityBucket getDeviceDensityName(Context context) {
        // Thresholds apply to the density scale factor. For example, 2.625 falls in XHDPI and
        // anything below 1.0 is LDPI.
        DensityBucket retVal = null;
        double density = context.getResources().getDisplayMetrics().density;

        if (density >= 4.0) {
            retVal = DensityBucket.XXXHDPI;
        } else if (density >= 3.0) {
            retVal = DensityBucket.XXHDPI;
        } else if (density >= 2.0) {
            retVal = DensityBucket.XHDPI;
        } else if (density >= 1.5) {
            retVal = DensityBucket.HDPI;
        } else if (density >= 1.0) {
            retVal = DensityBucket.MDPI;
        } else {
            retVal = DensityBucket.LDPI;
        }
        return retVal;
    }
    
    /**
     * request the image with quality.
     * @param context
     * @param imageUrl
     * @param quality 0 to 100 (percent)
     * @return
     */
    public static Uri getUriLinkWithQuality(Context context, String imageUrl, int quality) {
        StringBuilder sb = new StringBuilder();
        sb.append(imageUrl).append(IMAGE_URL_TO_CHANGE_QUALITY);
        
        // Quality is not range-checked. 75 becomes "/dims/quality/75x".
        return Uri.parse(sb.toString().replace(REQUEST_QUALITY, String.valueOf(quality)));
    }
    
    public static String getUriAsStringWithQuality(Context context, String imageUrl, ImageQuality imageQuality) {
        return getUriLinkWithQuality(context, imageUrl, imageQuality.getValue()).toString();
    }

    /**
     * DIMS에 request 할 수 있는 URI 형태로 변환하도록 한다. 
     * @param context 어플리케이션 컨텍스트 객체
     * @param thumbnailUrl 오리지널 URL
     * @return dims 가 적용된 URI
     */
    public static String getUriLink(Context context, String thumbnailUrl) {
        // 현재 사용자 디바이스의 dpi 값을 바탕으로 가로 넓이 (px) 단위로
        // 환산해서 계산 된 width 값을 기준 값으로 한다.
        int dpi = getCurrentDisplayMetrics(context);
        // The dpi value itself is passed as the dp amount. At densityDpi 480 with xdpi 480, width
        // is 1440 and the gap is 6, so the request size is "240".
        int width = convertDpToPx(context, dpi);
        
        // dpi 별 축소 비율
        int gap = getScaleDown(dpi);
 
        return getThumbnailWithDims(thumbnailUrl, String.valueOf(width / gap));
        
    }

    /**
     * Same size rule as getUriLink, giving the same string.
     */
    public static String getUriLinkAsString(Context context, String thumbnailUrl) {
        int dpi = getCurrentDisplayMetrics(context);
        int width = convertDpToPx(context, dpi);
        
        // dpi 별 축소 비율
        int gap = getScaleDown(dpi);
        return getThumbnailWithDims(thumbnailUrl, String.valueOf(width / gap));
    }
    
    /**
     * The divisor depends on the exact densityDpi, and unlisted values use 2. It is never 0, so
     * width / gap cannot divide by zero.
     */
    private static int getScaleDown(int dpi) {
        int gap = 2;
        switch(dpi) {
            case 400 :
            case 420 :
                gap = 5; 
                break;
            case 480 :
            case 560 :
            case 640 : 
                gap = 6;
                break;
            case 240 :
            case 260 :
            case 280 :
            case 300 :
                gap = 2;
                break;
            case 320 :
            case 340 :
                gap = 3;
                break;
            case 360 :
                gap = 3; 
                break;
            case 120 :
                gap = 2;
                break;                
            default :
                gap = 2;
                break;
        }
        return gap;
    }
}
