package com.evreno;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Captures a view and saves it where the manifest's FileProvider (com.evreno.provider) can share
 * it: the "screenshots" folder of the app's files (res/xml/provider_paths.xml).
 */
public class ScreenshotUtils {

    /**
     * The view as it is drawn now, or null while it has no size.
     */
    public static Bitmap getScreenShot(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static File getMainDirectoryName(Context context) {
        File folder = new File(context.getFilesDir(), "screenshots");
        folder.mkdirs();
        return folder;
    }

    /**
     * Writes the bitmap as a JPEG named fileName into folder, replacing any file of that name.
     */
    public static File store(Bitmap bitmap, String fileName, File folder) {
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
