/*
 * Starts the app through AppRunner, gives its window a fixed 1080 by 1920 layout, prints each text
 * under the landing fragment and saves a drawing of the whole window as a PNG.
 */
package com.peltezo.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.peltezo.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): launches the app from its launcher activity to the landing page,
 * prints the landing page's texts and writes target/landing.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = AppRunner.launch();
        View root = main.getWindow().getDecorView();
        // Measure and layout must run before the texts are read and the window is drawn, or the
        // views would have no size; the bitmap below uses the same size so the drawing fills it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("Landing page:");
        for (String text : AppRunner.texts(main.findViewById(R.id.fragment_landing))) {
            System.out.println("  " + text);
        }

        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/landing.png");
        // FileOutputStream throws if the target directory does not exist; PNG is lossless, so the
        // quality of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
