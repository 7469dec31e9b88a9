/*
 * Hides TranslateActivity's progress bar once a spoken clip finishes; INVISIBLE keeps its space in
 * the layout, unlike the GONE set by TranslateTask.
 */
package vi.tnt.studio.alltranslator.translationalllanguage;

import android.media.MediaPlayer;
import android.view.View;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final TranslateActivity activity;

    PlaybackCompletionListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        activity.progressBar.setVisibility(View.INVISIBLE);

    }
}
