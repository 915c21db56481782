/*
 * Helpers for screen size, for paths under the app's private files directory and for copying data.
 * copyFonts feeds seven raw resources through copyResource, which creates the target subdirectory,
 * skips files already present and writes each through copyStream; copyFile copies between two
 * files the same way. getFilesPath and getFileDir build the paths these share.
 */
package com.dallezo.network;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public class AppUtils {

    /**
     * Starts from DisplayMetrics, which can leave out system decorations, then on API 14 and up
     * tries reflection to read the full display size; if reflection fails, the metrics values are
     * kept.
     */
    public static Point getScreenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        Point screenSize = new Point();
        screenSize.x = metrics.widthPixels;
        screenSize.y = metrics.heightPixels;

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ) {
            //support for API 14..16
            try {
                // getRawWidth and getRawHeight are looked up by name, so the code compiles against
                // SDKs where they are not public.
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                screenSize.x = (Integer) mGetRawW.invoke(display);
                screenSize.y = (Integer) mGetRawH.invoke(display);
            } catch (Exception e) {
                //keep the size from the display metrics
            }

        }
        else if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ) {
            //support for API 17+
            try {
                Method mGetRealSize = Display.class.getMethod("getRealSize", Point.class);
                // getRealSize fills the passed Point in place, overwriting the metrics values.
                mGetRealSize.invoke(display, screenSize);
            } catch (Exception e) {
                //keep the size from the display metrics
            }
        }

        return screenSize;
    }

    /**
     * Appends each argument after the platform separator, e.g. ("fonts", "Lilly.ttf") gives
     * <filesDir>/fonts/Lilly.ttf; with no arguments it returns the files directory itself.
     */
    public static String getFilesPath(Context ctx, String... strings) {
        String path = ctx.getFilesDir().getAbsolutePath();
        for (String str : strings) {
            path += File.separator + str;
        }
        return path;
    }

    public static void copyFonts(Context ctx) {
        // The two arrays are paired by index, so they must keep the same length and order: res[i]
        // names a raw resource and files[i] is the file written for it under the fonts
        // subdirectory.
        String[] res = {"comic_neue", "damai_pelajar", "lilly", "playtime", "print_bold", "print_clearly", "sassoon_primary"};
        String[] files = {"ComicNeue.ttf", "Damai Pelajar.ttf", "Lilly.ttf", "playtime.ttf", "PrintBold.ttf", "PrintClearly.ttf", "sassoon_primary.ttf"};

        for (int i = 0; i < res.length; i++) {
            copyResource(ctx, res[i], "fonts", files[i]);
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; neither stream is closed here, so the
     * caller closes both.
     */
    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ( (read = is.read(buffer)) != -1) {
            os.write(buffer, 0, read);
        }
    }

    /**
     * Expects a full path, such as one from getFilesPath, not a name relative to the files
     * directory.
     */
    public static boolean fileExists(Context ctx, String filename) {
        File file = new File(filename);
        return file.exists();
    }

    /**
     * Returns true only when a file was written in this call; a file that already exists also
     * gives false, just as a failed copy does.
     */
    public static boolean copyResource(Context ctx, String resource, String subDir, String outfile) {
        boolean success = false;
        File filePath = getFileDir(ctx, subDir);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        String path = getFilesPath(ctx, subDir, outfile);
        if (!fileExists(ctx, path)) {
            try {
                // The raw resource id is looked up by name at runtime, so the name must match a
                // file in res/raw.
                InputStream resStream = ctx.getResources().openRawResource(ctx.getResources().getIdentifier("raw/" + resource, "raw", ctx.getPackageName()));
                File file = new File(path);
                OutputStream fileStream = new FileOutputStream(file);
                copyStream(resStream, fileStream);
                resStream.close();
                fileStream.flush();
                fileStream.close();
                success = true;
            } catch (IOException e) {
                Log.e("tag", "Failed to copy from resource: " + resource, e);
                // A part-written file would stop every later copy.
                new File(path).delete();
            }
        }
        return success;
    }

    /**
     * Replaces dest if it already exists; any IOException is logged and gives false.
     */
    public static boolean copyFile(File src, File dest) {
        boolean success = false;
        try {
            InputStream srcStream = new FileInputStream(src);
            OutputStream destStream = new FileOutputStream(dest);
            copyStream(srcStream, destStream);
            srcStream.close();
            destStream.flush();
            destStream.close();
            success = true;
        } catch (IOException e) {
            Log.e("tag", "Failed to copy file from: " + src, e);
        }
        return success;
    }

    /**
     * Wraps the same path that getFilesPath builds; the directory is not created here.
     */
    public static File getFileDir(Context ctx, String... strings) {
        return new File(getFilesPath(ctx, strings));
    }

}
