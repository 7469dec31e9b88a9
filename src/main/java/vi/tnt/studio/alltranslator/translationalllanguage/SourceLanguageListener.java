/*
 * Copies the chosen source spinner position into MainActivity.sourceIndex, which onClick later
 * saves and maps to a language code; clearing the selection leaves the index unchanged.
 */
package vi.tnt.studio.alltranslator.translationalllanguage;

import android.view.View;
import android.widget.AdapterView;

class SourceLanguageListener implements AdapterView.OnItemSelectedListener {

    final MainActivity mainActivity;

    SourceLanguageListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void onItemSelected(AdapterView parent, View v, int pos, long id) {
        mainActivity.sourceIndex = pos;
    }

    public void onNothingSelected(AdapterView parent) {
    }

}
