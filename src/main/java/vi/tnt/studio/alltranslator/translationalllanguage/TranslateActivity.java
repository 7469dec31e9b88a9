/*
 * Runs a chat-style translation screen: each sent text is added to messages as a user entry and
 * handed to a TranslateTask, whose result is appended as a translation and shown through
 * ChatAdapter. The two language codes arrive as the lang1 and lang2 extras. Tapping a row reaches
 * speakText through a Timer, which streams spoken audio for that row.
 */
package vi.tnt.studio.alltranslator.translationalllanguage;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import vi.tnt.studio.alltranslator.translationalllanguage.model.ChatMessage;

public class TranslateActivity extends AppCompatActivity implements View.OnClickListener {
    EditText inputText;
    String targetLang;
    String sourceLang;
    /**
     * Shared chat history: appended by both send paths and TranslateTask, read by ChatAdapter and
     * SpeakTask.
     */
    ArrayList messages;
    ChatAdapter chatAdapter;
    ProgressBar progressBar;
    private ListView messageList;
    private MediaPlayer mediaPlayer;
    private Button voiceButton;
    private Button sendButton;

    /**
     * Called from SpeakTask's Timer thread, so the blocking prepare below does not hold up the UI.
     */
    void speakText(String query, String lang) {

        String url = null;
        try {
            url = "http://translate.google.com/translate_tts?ie=UTF-8&q="
                    + URLEncoder.encode(query, "UTF-8")
                    + "" + lang;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Stops and frees the previous player so only one clip plays and its native resources are
        // released before a new one is made.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        // Any setup failure is only logged, and no audio plays.
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare(); // might take long! (for buffering, etc)
            mediaPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v == voiceButton) {

        } else if (v == sendButton) {
            String text = inputText.getText().toString();
            inputText.setText("");
            // Blank input is dropped; the user's message becomes visible when TranslateTask calls
            // notifyDataSetChanged, whether or not translation succeeds.
            if (!text.isEmpty()) {
                messages.add(new ChatMessage(sourceLang, text, true));
                new TranslateTask(this).execute(new String[]{text, sourceLang, targetLang});
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);

        // Look up the AdView as a resource and load a request.
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());

        messageList = (ListView) findViewById(R.id.listView);
        voiceButton = (Button) findViewById(R.id.btnVoice);
        sendButton = (Button) findViewById(R.id.btnSend);
        inputText = (EditText) findViewById(R.id.inputMsg);
        progressBar = (ProgressBar) findViewById(R.id.pBar);
        inputText.setOnEditorActionListener(new InputEditorActionListener(this));
        sourceLang = getIntent().getStringExtra("lang1");
        targetLang = getIntent().getStringExtra("lang2");

        // messages must exist before ChatAdapter is created and set, since the adapter reads its
        // size for the first layout.
        messages = new ArrayList();
        chatAdapter = new ChatAdapter(this);

        voiceButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        messageList.setAdapter(chatAdapter);

        messageList.setOnItemClickListener(new HistoryItemClickListener(this));

    }

}
