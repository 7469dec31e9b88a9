/*
 * Static helpers for the app: int and boolean values kept in private SharedPreferences files, the
 * body of a URL read as text, and flag images loaded from assets.
 */
package vi.tnt.studio.alltranslator.translationalllanguage.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class CommonUtils {

    public static void saveIntPref(Context context, String file, String key, int value) {
        // commit() writes to storage before it returns, unlike apply(); its success result is
        // ignored here.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static int readIntPref(Context context, String file, String key) {
        // A key that was never saved reads as 0, just as readBooleanPref gives false, for example
        // "first" before the first-run work has saved it.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void saveBooleanPref(Context context, String file, String key, boolean value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static boolean readBooleanPref(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /** The body at a URL, as UTF-8 text. */
    public static String fetchUrlText(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The loop ends when read returns -1 at end of stream; with a non-empty buffer, a
            // blocking read never returns 0.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The whole body is collected before it is decoded, so a multi-byte UTF-8 character
            // split across two reads still decodes correctly.
            return out.toString("UTF-8");
        }
    }

    /** The flag picture named by a LanguageEntry, from assets/flags; null when there is none. */
    public static Bitmap loadFlagBitmap(Context context, String flag) {
        // A missing asset throws an IOException, so an unknown flag name gives null; decodeStream
        // also gives null for a file it cannot decode.
        try (InputStream in = context.getAssets().open("flags/" + flag + ".png")) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Returns its argument unchanged. */
    public static String decodeBase64(String s) {
        return s;
    }
}
