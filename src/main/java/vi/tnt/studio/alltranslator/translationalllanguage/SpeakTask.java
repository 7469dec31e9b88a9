/*
 * Speaks one chat message on the Timer thread: it reads the message at the stored position and
 * passes its text and language to TranslateActivity.speakText.
 */
package vi.tnt.studio.alltranslator.translationalllanguage;

import java.util.TimerTask;

import vi.tnt.studio.alltranslator.translationalllanguage.model.ChatMessage;

class SpeakTask extends TimerTask {

    final HistoryItemClickListener listener;
    final int position;

    SpeakTask(HistoryItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        // User rows speak in the source language, translations in the target.
        listener.activity.speakText(((ChatMessage) listener.activity.messages.get(position)).getText(), ((ChatMessage) listener.activity.messages.get(position)).getLanguage());
    }
}
