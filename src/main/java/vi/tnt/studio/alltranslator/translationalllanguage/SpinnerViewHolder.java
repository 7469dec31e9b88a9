/*
 * Caches a spinner row's flag and name views so recycled rows skip findViewById.
 */
package vi.tnt.studio.alltranslator.translationalllanguage;

import android.widget.ImageView;
import android.widget.TextView;

class SpinnerViewHolder {
    final LanguageSpinnerAdapter adapter;
    ImageView flagView;
    TextView nameView;

    SpinnerViewHolder(LanguageSpinnerAdapter adapter) {
        this.adapter = adapter;
    }
}
