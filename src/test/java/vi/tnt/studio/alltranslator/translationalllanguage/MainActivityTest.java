/*
 * Robolectric tests of the main screen. Each test builds a fresh MainActivity through start(),
 * then checks the language spinners, the saved language pair, the rate and share intents, the
 * double back press and the first-run preference. The tests read package-private fields of the
 * activity (sourceSpinner, languages, sourceIndex, translateButton and others) directly, so
 * renaming those fields breaks them. A second start() within one test must see what the first
 * activity saved.
 */
package vi.tnt.studio.alltranslator.translationalllanguage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import vi.tnt.studio.alltranslator.translationalllanguage.model.LanguageEntry;
import vi.tnt.studio.alltranslator.translationalllanguage.utils.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start, resume and visible; idling the looper then
     * runs work it posted, such as spinner selection callbacks.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Takes Object because the items of languages are cast here rather than typed.
     */
    private static String name(Object entry) {
        return ((LanguageEntry) entry).getName();
    }

    @Test
    public void startShowsToolbarAndSortedLanguagesFromDeviceLanguageToIndex76() throws Exception {
        MainActivity activity = start();
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getLogo());
        // Both spinners must hold exactly one entry for each line of assets/languages.txt.
        long lines = new BufferedReader(new InputStreamReader(activity.getAssets().open("languages.txt"))).lines().count();
        assertEquals(lines, activity.sourceSpinner.getCount());
        assertEquals(lines, activity.targetSpinner.getCount());
        // Checks adjacent pairs: names must be in non-decreasing String.compareTo order, which
        // compares UTF-16 code units case-sensitively rather than by locale collation.
        for (int i = 1; i < lines; i++) {
            assertTrue(name(activity.languages.get(i - 1)).compareTo(name(activity.languages.get(i))) <= 0);
        }
        TextView row = (TextView) activity.sourceSpinner.getSelectedView().findViewById(R.id.txt_flag_name);
        // The default source follows the device language, which under Robolectric's default locale
        // is English, code "en".
        assertEquals("English", row.getText().toString());
        assertNotNull(((ImageView) activity.sourceSpinner.getSelectedView().findViewById(R.id.imv_flag)).getDrawable());
        assertEquals("en", ((LanguageEntry) activity.sourceSpinner.getSelectedItem()).getCode());
        // The default target is position 76 of the sorted list, so adding or removing a language
        // that sorts before it changes this expected index.
        assertEquals(76, activity.targetSpinner.getSelectedItemPosition());
    }

    @Test
    public void choosingLanguagesSetsIndexes() {
        MainActivity activity = start();
        // setSelection only queues the change; the idle below delivers the selection callbacks
        // that should update sourceIndex and targetIndex.
        activity.sourceSpinner.setSelection(3);
        activity.targetSpinner.setSelection(5);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, activity.sourceIndex);
        assertEquals(5, activity.targetIndex);
    }

    @Test
    public void translateSavesPairAndOpensTranslateScreenWithCodes() {
        MainActivity activity = start();
        // The indexes are set directly, bypassing the spinners, and the click must use them: in
        // the sorted list, position 2 is "ar" and position 4 is "az".
        activity.sourceIndex = 2;
        activity.targetIndex = 4;
        activity.translateButton.performClick();
        // The click must write at least one log line under the tag LOG_TAG_Ads.
        assertFalse(ShadowLog.getLogsForTag("LOG_TAG_Ads").isEmpty());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ar", intent.getStringExtra("lang1"));
        assertEquals("az", intent.getStringExtra("lang2"));

        // A new activity in the same test must come up with the pair that the click saved, 2 and
        // 4.
        MainActivity next = start();
        assertEquals(2, next.sourceSpinner.getSelectedItemPosition());
        assertEquals(4, next.targetSpinner.getSelectedItemPosition());
    }

    @Test
    public void rateOpensStorePage() {
        MainActivity activity = start();
        activity.rateButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link uses the market: scheme and the app's own package name, so it follows any
        // change of package.
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
    }

    @Test
    public void shareOffersStoreLinkAsText() {
        MainActivity activity = start();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Share app", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the suffix is checked, so the scheme and host in front of it may change.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
    }

    @Test
    public void backClosesOnlyOnSecondPress() {
        MainActivity activity = start();
        activity.onBackPressed();
        assertEquals("Press again to quit!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstRunSavesFirst() throws Exception {
        MainActivity activity = start();
        // The first-run flag is saved asynchronously, so this polls up to 100 times at 50 ms,
        // about 5 s in all, and idles the looper each round so that posted results can run.
        for (int i = 0; i < 100 && !CommonUtils.readBooleanPref(activity, "translate", "first"); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(CommonUtils.readBooleanPref(activity, "translate", "first"));
    }
}
