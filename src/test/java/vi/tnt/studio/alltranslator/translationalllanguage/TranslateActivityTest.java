/*
 * Robolectric tests of the chat-style translation screen, run against TranslateServer, which
 * upper-cases each sentence and is reached through the JVM's HTTP proxy properties. Each test
 * opens TranslateActivity with lang1 "en" and lang2 "vi", sends text by the button or the
 * keyboard's Done action, and reads the list back through bubbles(). Translations run on
 * AsyncTask's serial executor, so finishTranslations() queues a marker behind them and then idles
 * the main looper to deliver their results. Checks made before that call see only the user's
 * bubble and a visible progress bar.
 */
package vi.tnt.studio.alltranslator.translationalllanguage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import translate.TranslateServer;
import vi.tnt.studio.alltranslator.translationalllanguage.model.ChatMessage;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {

    private TranslateActivity activity;

    @Before
    public void start() throws Exception {
        // Runs before the activity is built, so the proxy properties are in place for its first
        // request; it also resets the http.proxyPort that the silent-service test overwrites.
        TranslateServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateActivity.class)
                .putExtra("lang1", "en").putExtra("lang2", "vi");
        activity = Robolectric.buildActivity(TranslateActivity.class, intent).setup().get();
    }

    /** The bubbles as the list shows them: "&gt;" marks the user's, "&lt;" a translation. */
    private String bubbles() {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < activity.chatAdapter.getCount(); i++) {
            // getView with no view to recycle builds a fresh bubble for item i, whatever the
            // ListView has laid out.
            View bubble = activity.chatAdapter.getView(i, null, null);
            // For example, two user messages "Hello" and "Hi" render as ">Hello|>Hi|".
            shown.append(((ChatMessage) activity.messages.get(i)).isSelf() ? ">" : "<")
                    .append(((TextView) bubble.findViewById(R.id.txt_translate)).getText()).append('|');
        }
        return shown.toString();
    }

    /** Waits for the translations sent so far, then runs their results on the main thread. */
    static void finishTranslations() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so this countdown runs
        // only after every task queued before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Results of the background work are posted to the main looper, which Robolectric runs
        // only when it is idled.
        shadowOf(getMainLooper()).idle();
    }

    private void assertTranslated() throws InterruptedException {
        assertEquals(">Hi there. How are you?|", bubbles());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        finishTranslations();
        // Only the prefix is checked: the server answers with two sentence objects, "HI THERE. "
        // and "HOW ARE YOU?", and the app must join them into a single bubble.
        assertTrue(bubbles(), bubbles().startsWith(">Hi there. How are you?|<HI THERE. HOW ARE YOU?"));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void sendShowsTextThenJoinedTranslation() throws Exception {
        activity.inputText.setText("Hi there. How are you?");
        activity.findViewById(R.id.btnSend).performClick();
        // The field is cleared as soon as the text is sent, before any reply arrives.
        assertEquals("", activity.inputText.getText().toString());
        assertTranslated();
    }

    @Test
    public void sendWithEmptyFieldOrSilentOrFailingServiceAddsNoTranslation() throws Exception {
        // Sending with an empty field adds no bubble and leaves the progress bar hidden.
        activity.findViewById(R.id.btnSend).performClick();
        assertEquals("", bubbles());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // This socket is bound but never accepts, so requests routed to it as the proxy connect
        // and then get no reply.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            long start = System.nanoTime();
            activity.inputText.setText("Hello");
            activity.findViewById(R.id.btnSend).performClick();
            activity.inputText.setText("Hi");
            // The second message goes through the keyboard's Done action instead of the button.
            activity.inputText.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // Both sends must return within 2 s even though the proxy never answers, so the
            // request must not block the calling thread.
            assertTrue("sending waited for the service", System.nanoTime() - start < 2_000_000_000L);
        }
        // Leaving the try has closed the silent socket, so the pending requests fail and the
        // queued tasks can finish without adding a translation.
        finishTranslations();
        assertEquals(">Hello|>Hi|", bubbles());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void doneOnKeyboardSendsAndOtherActionsAreNotConsumed() throws Exception {
        activity.inputText.setText("Hi there. How are you?");
        // An action other than Done must return false, leaving it unconsumed, and must send
        // nothing.
        assertFalse(new InputEditorActionListener(activity).onEditorAction(activity.inputText, EditorInfo.IME_ACTION_SEARCH, null));
        assertEquals("", bubbles());
        activity.inputText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTranslated();
    }

    @Test
    public void tapOnBubbleSpeaksItAndHidesBarWhenDone() throws Exception {
        List<DataSource> played = new ArrayList<>();
        // The provider records each source that is played and gives it a 500 ms duration with no
        // preparation delay, so playback completes once the player's clock passes 500 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        // Adds a translation bubble directly, without going through the network.
        activity.messages.add(new ChatMessage("vi", "xin chao", false));
        activity.chatAdapter.notifyDataSetChanged();
        shadowOf(getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.listView);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Speaking runs on the listener's timer: let it end before the player's clock moves.
        CountDownLatch spoken = new CountDownLatch(1);
        ((HistoryItemClickListener) list.getOnItemClickListener()).timer.schedule(new TimerTask() {
            @Override
            public void run() {
                spoken.countDown();
            }
        }, 50);
        // java.util.Timer runs its tasks on one thread in order, so once this task has run, any
        // task that was due before it has completed.
        assertTrue(spoken.await(10, TimeUnit.SECONDS));
        // Advancing 1 s passes the 500 ms duration, so completion fires and the bar becomes
        // INVISIBLE.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        // The first source played must be the translate_tts URL built from the bubble's text and
        // language.
        assertEquals(DataSource.toDataSource("http://translate.google.com/translate_tts?ie=UTF-8&q=xin+chaovi"), played.get(0));
    }

    @Test
    public void bannerShowsPlaceholder() {
        View banner = activity.findViewById(R.id.adView);
        assertTrue(banner instanceof AdView);
        // isShown requires the view and all its ancestors to be visible, and a height above 0
        // means layout gave the banner real space.
        assertTrue(banner.isShown() && banner.getHeight() > 0);
        assertNotNull(banner.getBackground());
    }
}
