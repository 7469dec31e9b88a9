/*
 * Replays a tapped chat row as speech by handing the row's position to a SpeakTask.
 */
package vi.tnt.studio.alltranslator.translationalllanguage;

import android.view.View;
import android.widget.AdapterView;

import java.util.Timer;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final TranslateActivity activity;
    final Timer timer = new Timer();

    HistoryItemClickListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Runs 10 ms later on this listener's Timer thread, keeping blocking audio setup off the
        // UI thread; rapid taps queue in order.
        timer.schedule(new SpeakTask(this, position), 10);
    }
}
