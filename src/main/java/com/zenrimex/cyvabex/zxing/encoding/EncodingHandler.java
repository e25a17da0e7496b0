/*
 * Turns text into a QR bitmap. The ZXing QR writer encodes the text at the requested size, and the
 * loops copy the resulting bit matrix into an ARGB pixel array.
 */
package com.zenrimex.cyvabex.zxing.encoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes.
 */
public class EncodingHandler {

    /**
     * A square QR code of the UTF-8 text, size pixels wide, in the foreground colour on the
     * background colour.
     */
    public static Bitmap createQRCode(String content, int size, int backgroundColor, int foregroundColor) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major layout puts pixel (x, y) at y * size + x, matching the stride of size
                // that setPixels gets below. For example, with size 200, (3, 1) goes to index 203.
                pixels[y * size + x] = matrix.get(x, y) ? foregroundColor : backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }
}
