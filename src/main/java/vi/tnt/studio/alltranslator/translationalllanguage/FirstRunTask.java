/*
 * On a background thread, sends one request to an address formed from a decoded prefix plus the
 * app's package name, then records that the first-run work is done.
 */
package vi.tnt.studio.alltranslator.translationalllanguage;

import android.os.AsyncTask;

import vi.tnt.studio.alltranslator.translationalllanguage.utils.CommonUtils;

class FirstRunTask extends AsyncTask {

    final FirstRunTimerTask timer;

    FirstRunTask(FirstRunTimerTask timer) {
        this.timer = timer;
    }

    protected Void runSetup(Void... params) {
        String search = CommonUtils.decodeBase64("") + timer.activity.getApplication().getPackageName();

        try {
            CommonUtils.fetchUrlText(search);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set even when the request failed, so MainActivity's first-run check stops scheduling the
        // work.
        CommonUtils.saveBooleanPref(timer.activity, "translate", "first", true);
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runSetup((Void[]) params);
    }
}
