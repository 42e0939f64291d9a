/*
 * Stamps a photo with a logo and shares it. The file at photo_path is decoded, and when both sides
 * are at least 256 pixels a background strip stretched to full width is drawn along the bottom
 * with the logo inset at the bottom-right. The result is re-encoded as JPEG over the same file,
 * and a share chooser is started for the given Uri. setScaleBitmapByWidth stretches a bitmap
 * horizontally only.
 */
package com.pridalio.comico.th.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;

import com.pridalio.comico.th.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    private static final int MIN_CROP_ICON_SIZE = 256;

    public static void cropImageWithLogo(Context context, Uri mImageCaptureUri, String photo_path) {
        Bitmap bmOrig;
        FileOutputStream fos = null;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;

        opts.inJustDecodeBounds = false;
        opts.inPurgeable = true;
        opts.inDither = false;
        BitmapFactory.decodeFile(photo_path, opts);
        bmOrig = BitmapFactory.decodeFile(photo_path, opts);

        int bmWidth = bmOrig.getWidth();
        int bmHeight = bmOrig.getHeight();

        Bitmap resultImage;
        // Example: a 200x1000 photo fails the 256 check and is re-encoded without any logo.
        if (bmWidth >= MIN_CROP_ICON_SIZE && bmHeight >= MIN_CROP_ICON_SIZE) {
            resultImage = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(resultImage);
            canvas.drawBitmap(bmOrig, 0, 0, null);

            Bitmap logoBackground = BitmapFactory.decodeResource(context.getResources(), R.drawable.crop_background);
            Bitmap logoBackgroundRotate = setScaleBitmapByWidth(logoBackground, bmWidth);
            // The strip's top is placed at bmHeight minus its height, so its bottom edge lines up
            // with the photo's bottom edge.
            canvas.drawBitmap(logoBackgroundRotate, 0, bmHeight - logoBackgroundRotate.getHeight(), null);

            Bitmap logoIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.crop_logo);
            // Inset 10 pixels from the right and bottom: on a 1080x1920 photo with a 100x50 logo,
            // it is drawn at (970, 1860).
            canvas.drawBitmap(logoIcon, bmWidth - logoIcon.getWidth() - 10, bmHeight - logoIcon.getHeight() - 10, null);

            logoIcon.recycle();
        } else {
            resultImage = bmOrig;
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 gives the least JPEG compression.
        resultImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        File f = new File(photo_path);
        try {
            // createNewFile does nothing when the file exists; opening the FileOutputStream
            // truncates it, so the original photo is overwritten.
            f.createNewFile();
            fos = new FileOutputStream(f);
            fos.write(bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        bmOrig.recycle();
        resultImage.recycle();

        // The shared stream is mImageCaptureUri, not photo_path, so the Uri must point to the same
        // file for the stamped image to be sent.
        share.putExtra(Intent.EXTRA_STREAM, mImageCaptureUri);
        context.startActivity(Intent.createChooser(share, "Share Image"));
    }

    /**
     * Only the x axis is scaled: a 100x40 bitmap with maxWidth 1080 gives ratio 10.8 and a 1080x40
     * result, with filtering on.
     */
    public static Bitmap setScaleBitmapByWidth(Bitmap bitmap, int maxWidth) {
        float ratio = (float) maxWidth / bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, 1.f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
