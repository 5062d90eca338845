/*
 * Opens the main activity for one home-screen shortcut, taking its id, label, color, icon and
 * options from intent extras. It passes them to ShortcutRegistry.update, crops the base64 icon
 * into a circular PNG stored back in the icon field, and sets the recents task description from
 * label, bitmap and color before calling the superclass onCreate. The getters return these fields,
 * which stay null before onCreate or when the matching extra is absent or zero.
 */
package com.facebook.lite;

import internal.Logger;
import internal.ShortcutIntent;
import internal.ShortcutRegistry;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.Base64;

import androidx.core.graphics.drawable.IconCompat;

import java.io.ByteArrayOutputStream;

public class ShortcutActivity extends MainActivity {
    public Integer color;
    public String icon;
    public String shortcutId;

    public final Integer getColor() {
        return this.color;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getShortcutId() {
        return this.shortcutId;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Intent intent = getIntent();
        ShortcutIntent.prepare(intent, null);
        String id = intent.getStringExtra("shortcut_id");
        // A missing shortcut_id reaches throw null, raising a NullPointerException before
        // super.onCreate runs.
        if (id != null) {
            this.shortcutId = id;
            String label = intent.getStringExtra("shortcut_label");
            this.color = Integer.valueOf(intent.getIntExtra("shortcut_color", 0));
            // A color extra of 0 means no color: the field becomes null and 0 is passed on.
            if (this.color.intValue() == 0) {
                this.color = null;
            } else {
                // Forces the alpha byte to opaque, so 0x336699 becomes 0xFF336699.
                this.color = Integer.valueOf(this.color.intValue() | -16777216);
            }
            this.icon = intent.getStringExtra("shortcut_icon");
            // The registry receives the original icon string, since this.icon is replaced by the
            // cropped version only further down.
            ShortcutRegistry.update(getApplicationContext(), this.shortcutId, this.icon, label, this.color != null ? this.color.intValue() : 0, intent.getIntExtra("shortcut_options", 0));
            String str = this.icon;
            Bitmap bitmap = null;
            if (str == null) {
                Logger.log("ShortcutActivity", "Shortcut icon extra is missing. shortcut id: %s", this.shortcutId);
            } else {
                byte[] decode = Base64.decode(str.getBytes(), 0);
                Bitmap decoded = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                if (decoded != null) {
                    IconCompat iconCompat = IconCompat.createWithBitmap(decoded);
                    // This uncropped bitmap is the one shown in the task description; it stays
                    // null when the icon extra is missing.
                    bitmap = iconCompat.getBitmap();
                    // Crop the icon to a circle and store it again as base64 PNG.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The square side is two thirds of the shorter edge: a 300x200 image gives
                    // 133.
                    int min = (int) (Math.min(decoded.getWidth(), decoded.getHeight()) * 0.6666667f);
                    Bitmap createBitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    Paint paint = new Paint(3);
                    float f = ((float) min) * 0.5f;
                    paint.setColor(-16777216);
                    Shader bitmapShader = new BitmapShader(decoded, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    Matrix matrix = new Matrix();
                    // Shifts the image so the crop is centred; for 300x200 with side 133 the
                    // offsets are -167>>1 = -84 and -67>>1 = -34.
                    matrix.setTranslate((float) ((-(decoded.getWidth() - min)) >> 1), (float) ((-(decoded.getHeight() - min)) >> 1));
                    bitmapShader.setLocalMatrix(matrix);
                    paint.setShader(bitmapShader);
                    // Radius is 0.9166667 of half the side (66.5 gives about 61), leaving a
                    // transparent rim around the circle.
                    canvas.drawCircle(f, f, 0.9166667f * f, paint);
                    canvas.setBitmap(null);
                    createBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    this.icon = new String(Base64.encode(byteArrayOutputStream.toByteArray(), 0));
                } else {
                    // An icon extra that does not decode to an image aborts creation here, so
                    // super.onCreate never runs.
                    throw new IllegalArgumentException("Bitmap must not be null.");
                }
            }
            Integer taskColor = this.color;
            int i = 0;
            if (taskColor != null) {
                i = taskColor.intValue();
            }
            setTaskDescription(new ActivityManager.TaskDescription(label, bitmap, i));
            // The superclass runs last, so all three fields are already set when it starts.
            super.onCreate(bundle);
            return;
        }
        throw null;
    }
}
