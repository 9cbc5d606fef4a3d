package app.activity.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melvonex.runuser.ui.activity.InvitationActivity;

import java.util.EnumMap;

import callbacks.BiCallback;
import common.ContextHolder;
import continuation.TaskContinuation;
import correction.CorrectionLevel;
import diag.DialogUtils;
import ext.ContextExtKt;
import functions.DimensionUtils;
import functions.ObjectHolder;
import globals.AppGlobals;
import matrix.QrMatrix;
import qr.QrEncodeException;
import qr.QrHint;
import results.UnitValue;
import scope.TaskScope;
import strings.StringChecks;
import suspend.SuspendBlock;
import utils.ViewUtils;

/**
 * Coroutine body that draws the invitation QR code and stores it in bitmapRef; bitmapRef gets null
 * on a blank URL or encode failure.
 */
public final class InvitationQrCodeCoroutine extends SuspendBlock implements BiCallback {
    public final InvitationActivity activity;
    public final ObjectHolder bitmapRef;

    public InvitationQrCodeCoroutine(InvitationActivity invitationActivity, ObjectHolder objectHolder, TaskContinuation continuation) {
        super(continuation);
        this.activity = invitationActivity;
        this.bitmapRef = objectHolder;
    }

    @Override
    public final TaskContinuation create(Object obj, TaskContinuation continuation) {
        return new InvitationQrCodeCoroutine(this.activity, this.bitmapRef, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance with the given continuation and runs it at once.
        InvitationQrCodeCoroutine invitationQrCodeCoroutine = (InvitationQrCodeCoroutine) create((TaskScope) obj, (TaskContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        invitationQrCodeCoroutine.resume(unit);
        return unit;
    }

    @Override
    public final Object resume(Object result) {
        // Rethrows if the resumed value is a failure, so no QR work runs after an error.
        AppGlobals.throwOnFailure(result);
        // 192 dp turned into pixels, e.g. 576 px at density 3.0; used for both sides.
        int qrCodeSize = ContextExtKt.roundToInt(DimensionUtils.dpToPx(192.0f));
        InvitationActivity invitationActivity = this.activity;
        Bitmap logoBitmap = BitmapFactory.decodeResource(invitationActivity.getResources(), 2131231030);
        String str = invitationActivity.registerUrl;
        Bitmap bitmap = null;
        try {
            if (!StringChecks.isBlank(str)) {
                EnumMap hints = new EnumMap(QrHint.class);
                hints.put(QrHint.CHARACTER_SET, "utf-8");
                int i = 0;
                // Level H error correction lets the code still scan with the logo drawn over its
                // middle.
                hints.put(QrHint.ERROR_CORRECTION, CorrectionLevel.H);
                // Zero margin so the code fills the whole bitmap with no quiet zone.
                hints.put(QrHint.MARGIN, 0);
                QrMatrix bitMatrix = ContextHolder.encodeQr(str, qrCodeSize, qrCodeSize, hints);
                // RGB_565 has no alpha channel, which suits a code made of only black and white
                // pixels.
                Bitmap bm = Bitmap.createBitmap(qrCodeSize, qrCodeSize, Bitmap.Config.RGB_565);
                while (i < qrCodeSize) {
                    for (int j = 0; j < qrCodeSize; j++) {
                        // -16777216 is opaque black (0xFF000000) and -1 opaque white (0xFFFFFFFF).
                        bm.setPixel(i, j, bitMatrix.isSet(i, j) ? -16777216 : -1);
                    }
                    i++;
                }
                // If the logo resource fails to decode, the plain code is used.
                if (logoBitmap != null) {
                    bm = ViewUtils.overlayLogo(bm, logoBitmap);
                }
                bitmap = bm;
            }
        } catch (QrEncodeException e) {
            DialogUtils.logError("QRUtil", "generate QR failed", e);
        }
        ObjectHolder objectHolder = this.bitmapRef;
        // The result goes out through the shared holder, not the return value.
        objectHolder.value = bitmap;
        return UnitValue.INSTANCE;
    }
}
