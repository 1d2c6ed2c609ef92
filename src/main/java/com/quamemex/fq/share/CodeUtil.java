/*
 * Turns a string into a black-and-white QR code Bitmap using ZXing. createQRImage encodes the text
 * at a requested 520 by 520 size, and deleteWhite crops the resulting matrix to its dark modules
 * so the blank border disappears. The cropped matrix is then painted as one opaque pixel per cell.
 * Empty input or an encoding failure yields null instead of a bitmap.
 */
package com.quamemex.fq.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class CodeUtil {

    /**
     * 生成二维码
     */
    public static Bitmap createQRImage(String qrContent) {
        try {

            if (TextUtils.isEmpty(qrContent)) return null;
            Hashtable<EncodeHintType, String> hashtable = new Hashtable<EncodeHintType, String>();
            // UTF-8 is set so text outside ASCII is encoded as UTF-8 bytes.
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(qrContent, BarcodeFormat.QR_CODE, 520, 520, hashtable);


            bitMatrix = deleteWhite(bitMatrix);

            int[] rec = bitMatrix.getEnclosingRectangle();
            int resWidth = rec[2] + 1;
            int resHeight = rec[3] + 1;

            // Pixels are stored row by row, so cell (column j, row i) lands at i * resWidth + j;
            // with a width of 400, row 2 column 5 goes to index 805.
            int[] pixelsRes = new int[resWidth * resHeight];
            // 所有正方形像素点
            for (int i = 0; i < resHeight; i++) {
                for (int j = 0; j < resWidth; j++) {
                    if (bitMatrix.get(j, i)) {
                        pixelsRes[i * resWidth + j] = 0xff000000;
                    } else {
                        pixelsRes[i * resWidth + j] = 0xffffffff;
                    }

                }
            }
            Bitmap mapRes = Bitmap.createBitmap(resWidth, resHeight, Bitmap.Config.ARGB_8888);
            mapRes.setPixels(pixelsRes, 0, resWidth, 0, 0, resWidth, resHeight);

            return mapRes;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除白边
     */
    public static BitMatrix deleteWhite(BitMatrix matrix) {
        // The enclosing rectangle is {left, top, width, height} of the dark modules. Cells are
        // copied shifted by left and top so the code starts at the origin.
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1])) resMatrix.set(i, j);
            }
        }

        return resMatrix;
    }
}
