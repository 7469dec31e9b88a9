/*
 * Timer task that holds a MainActivity; each time its timer fires, it starts a new FirstRunTask
 * and passes it this task.
 */
package vi.tnt.studio.alltranslator.translationalllanguage;

import java.util.TimerTask;

class FirstRunTimerTask extends TimerTask {

    final MainActivity activity;

    FirstRunTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new FirstRunTask(this).execute(new Void[0]);
    }
}
