package vi.tnt.studio.alltranslator.translationalllanguage;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import translate.TranslateServer;

/**
 * The start: launches MainActivity in its host and saves its window to target/main.png. Given -Dtext=...,
 * it presses Translate, opens the TranslateActivity that the button names, sends the text and saves
 * target/translate.png. Not part of the test run: mvn test -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        // Started first so its proxy settings are in place before the activity sends any request.
        TranslateServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        save(main, "target/main.png");
        String text = System.getProperty("text");
        if (text != null) {
            // The click only records the intent; the TranslateActivity is built from that intent
            // by hand below.
            main.translateButton.performClick();
            TranslateActivity translate = Robolectric.buildActivity(TranslateActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            translate.inputText.setText(text);
            translate.findViewById(R.id.btnSend).performClick();
            // Waits for the background translation and runs its result, so the picture shows the
            // reply.
            TranslateActivityTest.finishTranslations();
            save(translate, "target/translate.png");
        }
    }

    private static void save(Activity activity, String file) throws Exception {
        // Runs posted main-thread work so layout and late updates are in the picture.
        shadowOf(getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        // The decor view must be laid out: createBitmap throws on a width or height of 0. NATIVE
        // graphics mode makes draw() paint real pixels.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
