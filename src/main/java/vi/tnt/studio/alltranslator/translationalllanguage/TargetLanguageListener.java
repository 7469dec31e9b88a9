/*
 * Copies the chosen target spinner position into MainActivity.targetIndex, replacing the default
 * of 76 used by onClick; clearing the selection leaves it unchanged.
 */
package vi.tnt.studio.alltranslator.translationalllanguage;

import android.view.View;
import android.widget.AdapterView;

class TargetLanguageListener implements AdapterView.OnItemSelectedListener {

    final MainActivity mainActivity;

    TargetLanguageListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int pos, long id) {
        mainActivity.targetIndex = pos;
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

}
