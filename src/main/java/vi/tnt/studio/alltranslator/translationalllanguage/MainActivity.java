/*
 * Lets the user pick a source and a target language from a list read from assets, then opens
 * TranslateActivity with their codes. onCreate creates the lists and finds the spinners before
 * loadLanguages fills the lists and attaches adapters, and only then selects saved or default
 * positions. Spinner listeners copy selections into sourceIndex and targetIndex, which onClick
 * saves as preferences and maps to language codes. On a first run a Timer also schedules a
 * FirstRunTimerTask.
 */
package vi.tnt.studio.alltranslator.translationalllanguage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import at.markushi.ui.CircleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import vi.tnt.studio.alltranslator.translationalllanguage.model.LanguageEntry;
import vi.tnt.studio.alltranslator.translationalllanguage.utils.CommonUtils;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * LanguageEntry objects sorted by name; spinner positions and both index fields are indexes
     * into this list.
     */
    List languages;
    Spinner sourceSpinner;
    Spinner targetSpinner;
    CircleButton translateButton;
    CircleButton rateButton;
    /**
     * Spinner positions, not language codes; 76 is the target position used when nothing has been
     * saved.
     */
    int sourceIndex = 0;
    int targetIndex = 76;
    private ArrayList<String> languageNames;
    private InterstitialAd interstitialAd;

    /**
     * Static, so the time of the last back press survives across MainActivity instances while the
     * process lives.
     */
    private static long lastBackPressTime = 0;

    private void loadLanguages() {
        // A read failure is only logged; lines read before it are still parsed.
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("languages.txt"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                languageNames.add(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (languageNames.size() > 0) {
            for (int i = 0; i < languageNames.size(); i++) {
                final String[] parts = languageNames.get(i).split(";");
                // Each line of languages.txt must hold at least four ';'-separated fields,
                // otherwise parts[3] throws ArrayIndexOutOfBoundsException.
                languages.add(new LanguageEntry(parts[0], parts[1], parts[2], parts[3]));
            }
        }
        // Sorting before the adapters are attached makes spinner positions match sorted indexes,
        // so saved positions only point at the same languages while the file's contents stay the
        // same.
        Collections.sort(languages, new LanguageComparator(this));
        // With no languages no adapter is set and both spinners stay empty.
        if (languages.size() > 0) {
            sourceSpinner.setAdapter(new LanguageSpinnerAdapter(this));
            targetSpinner.setAdapter(new LanguageSpinnerAdapter(this));
        }

    }

    public void showInterstitialAd() {
        // Shows nothing if the ad has not finished loading; the caller continues either way.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("LOG_TAG_Ads", "Interstitial ad was not ready to be shown.");
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits: a press at 10000 ms stores that time, and one at
        // 11500 ms passes since 12000 > 11500.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(getBaseContext(), "Press again to quit!", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == translateButton) {
            showInterstitialAd();
            // Positions are saved so the next onCreate can restore both spinners; codes, not
            // positions, go to TranslateActivity as lang1 and lang2.
            CommonUtils.saveIntPref(this, "translate", "lang1", sourceIndex);
            CommonUtils.saveIntPref(this, "translate", "lang2", targetIndex);

            Intent translate = new Intent(this, TranslateActivity.class);
            translate.putExtra("lang1", ((LanguageEntry) languages.get(sourceIndex)).getCode());
            translate.putExtra("lang2", ((LanguageEntry) languages.get(targetIndex)).getCode());
            startActivity(translate);
        } else if (v == rateButton) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=vi.tnt.studio.alltranslator.translationalllanguage")));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setLogo(R.mipmap.ic_launcher);
        }

        // Create an ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("");
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        interstitialAd.loadAd(adRequest);

        // FirstRunTask writes this flag as true, after which this timer is no longer scheduled.
        if (CommonUtils.readBooleanPref(this, "translate", "first") == false) {
            Timer t = new Timer();
            t.schedule(new FirstRunTimerTask(this), 10);
        }

        // The lists and spinners must exist before loadLanguages, which fills the lists and
        // attaches adapters to the spinners.
        languages = new ArrayList<LanguageEntry>();
        languageNames = new ArrayList<String>();
        sourceSpinner = (Spinner) findViewById(R.id.sp_1);
        targetSpinner = (Spinner) findViewById(R.id.sp_2);
        translateButton = (CircleButton) findViewById(R.id.btn_translate);
        rateButton = (CircleButton) findViewById(R.id.btn_rate);
        translateButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);

        loadLanguages();

        String userCountryCode = Locale.getDefault().getLanguage();
        String userCountry = Locale.getDefault().getCountry();
        if (userCountryCode.equals("") && userCountry.equals(""))
            userCountryCode = "";
        if (userCountryCode.equals("") && userCountry.equals(""))
            userCountryCode = "";

        // Picks the entry whose code equals the device language ignoring case; the loop never
        // stops early, so with duplicate codes the last match wins, and with no match the source
        // stays at 0.
        for (int i = 0; i < languages.size(); i++) {
            if (((LanguageEntry) languages.get(i)).getCode().equalsIgnoreCase(userCountryCode))
                sourceIndex = i;
        }

        // A saved pair of 0 and 0 counts as nothing saved, so choosing the first language on both
        // sides falls back to the defaults next time.
        if (CommonUtils.readIntPref(this, "translate", "lang1") == 0 && CommonUtils.readIntPref(this, "translate", "lang2") == 0) {
            sourceSpinner.setSelection(sourceIndex);
            targetSpinner.setSelection(targetIndex);
        } else {
            sourceSpinner.setSelection(CommonUtils.readIntPref(this, "translate", "lang1"));
            targetSpinner.setSelection(CommonUtils.readIntPref(this, "translate", "lang2"));
        }
        sourceSpinner.setOnItemSelectedListener(new SourceLanguageListener(this));
        targetSpinner.setOnItemSelectedListener(new TargetLanguageListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        // Share sends the app's store link as plain text through a chooser; other items go to the
        // superclass.
        if (item.getItemId() == R.id.action_share) {
            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("text/plain");
            email.putExtra(Intent.EXTRA_SUBJECT, "Share app");
            email.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=vi.tnt.studio.alltranslator.translationalllanguage");
            startActivity(Intent.createChooser(email, "Share using"));
            result = true;

        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
