/*
 * Renders the activity's registration URL as a square black-and-white QR bitmap about 192dp wide,
 * with a logo laid over it when the logo decodes. The result goes back through a Ref.ObjectRef
 * supplied by the caller rather than a return value, so the caller keeps the holder, calls run,
 * then reads element. Each call to run overwrites element.
 */
package app.activity.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import android.util.TypedValue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.melvonex.runuser.ui.activity.InvitationActivity;
import com.melvonex.runuser.R;

import java.util.EnumMap;

import app.util.LogUtils;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import util.ViewUtils;

/**
 * Draws the invitation QR code and stores it in bitmapRef; bitmapRef gets null on a blank URL or
 * encode failure.
 */
public final class InvitationQrCodeCoroutine {
    public final InvitationActivity activity;
    public final Ref.ObjectRef bitmapRef;

    public InvitationQrCodeCoroutine(InvitationActivity invitationActivity, Ref.ObjectRef objectHolder) {
        this.activity = invitationActivity;
        this.bitmapRef = objectHolder;
    }

    public final void run() {
        // Converts 192dp to pixels for this screen and rounds; at density 3.0 this gives 576, used
        // as both width and height of the matrix and of the bitmap.
        int qrCodeSize = MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 192.0f, this.activity.getResources().getDisplayMetrics()));
        InvitationActivity invitationActivity = this.activity;
        Bitmap logoBitmap = BitmapFactory.decodeResource(invitationActivity.getResources(), R.drawable.ic_qr_logo);
        String str = invitationActivity.registerUrl;
        Bitmap bitmap = null;
        try {
            if (!StringsKt.isBlank(str)) {
                EnumMap hints = new EnumMap(EncodeHintType.class);
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                int i = 0;
                // Level H keeps the most redundancy of the QR levels, which lets the code tolerate
                // modules hidden under the logo overlay.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                // Margin 0 drops the quiet zone, so the module grid fills the whole requested
                // size.
                hints.put(EncodeHintType.MARGIN, 0);
                BitMatrix bitMatrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, hints);
                Bitmap bm = Bitmap.createBitmap(qrCodeSize, qrCodeSize, Bitmap.Config.RGB_565);
                // Visits every pixel with i as x and j as y, painting set modules black and the
                // rest white; RGB_565 has no alpha, which two colours do not need.
                while (i < qrCodeSize) {
                    for (int j = 0; j < qrCodeSize; j++) {
                        bm.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                    }
                    i++;
                }
                // decodeResource returns null when the resource cannot be decoded; the plain code
                // is then kept without a logo.
                if (logoBitmap != null) {
                    bm = ViewUtils.overlayLogo(bm, logoBitmap);
                }
                bitmap = bm;
            }
        } catch (WriterException e) {
            LogUtils.logError("QRUtil", "generate QR failed", e);
        }
        // Sits after the try, so element is also written, with null, when encode throws
        // WriterException.
        Ref.ObjectRef objectHolder = this.bitmapRef;
        objectHolder.element = bitmap;
    }
}
