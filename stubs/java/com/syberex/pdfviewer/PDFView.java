/*
 * Stand-in for the PDF viewer library's PDFView, which no package registry serves. It is a plain
 * View: it takes the document's stream, reads it in the background, checks that it is a PDF and
 * draws a placeholder page. It renders no PDF content.
 */
package com.syberex.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class PDFView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] document;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(36);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /** Whether a stream holding a PDF document was read. */
    public boolean isLoaded() {
        return document != null;
    }

    public void recycle() {
        document = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        if (document != null) {
            float margin = getWidth() / 10f;
            paint.setColor(Color.WHITE);
            canvas.drawRect(margin, margin, getWidth() - margin, getHeight() - margin, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText("PDF " + document.length + " bytes", margin * 1.5f, margin * 2, paint);
        }
    }

    public class Configurator {
        private final InputStream stream;

        Configurator(InputStream stream) {
            this.stream = stream;
        }

        public void load() {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                byte[] bytes = read(stream);
                main.post(() -> {
                    document = bytes;
                    invalidate();
                });
            }).start();
        }
    }

    private static byte[] read(InputStream stream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            byte[] bytes = out.toByteArray();
            boolean pdf = new String(bytes, 0, Math.min(4, bytes.length), StandardCharsets.US_ASCII).equals("%PDF");
            return pdf ? bytes : null;
        } catch (IOException e) {
            return null;
        }
    }
}
