/*
 * Presents MainActivity's sorted language list in both spinners, showing each entry's name beside
 * its flag image. Adapter position equals index in MainActivity.languages, which is what the
 * selection listeners store. BaseAdapter's dropdown rows default to getView, so one row layout
 * serves the closed spinner and its list.
 */
package vi.tnt.studio.alltranslator.translationalllanguage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import vi.tnt.studio.alltranslator.translationalllanguage.model.LanguageEntry;
import vi.tnt.studio.alltranslator.translationalllanguage.utils.CommonUtils;

class LanguageSpinnerAdapter extends BaseAdapter {

    final MainActivity mainActivity;

    LanguageSpinnerAdapter(MainActivity mainActivity) {

        this.mainActivity = mainActivity;
    }

    @Override
    public int getCount() {
        return mainActivity.languages.size();
    }

    @Override
    public Object getItem(int position) {
        return mainActivity.languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder holder;
        View vi = convertView;
        // Only new rows are inflated and get a SpinnerViewHolder tag caching their two child
        // views; recycled rows reuse the tag and skip findViewById.
        if (convertView == null) {
            vi = LayoutInflater.from(mainActivity).inflate(R.layout.spinner_item, null);
            holder = new SpinnerViewHolder(this);
            holder.flagView = (ImageView) vi.findViewById(R.id.imv_flag);
            holder.nameView = ((TextView) vi.findViewById(R.id.txt_flag_name));
            vi.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) vi.getTag();
        }
        holder.nameView.setText(((LanguageEntry) mainActivity.languages.get(position)).getName());
        // The flag bitmap is loaded again on every call, including for recycled rows.
        holder.flagView.setImageBitmap(CommonUtils.loadFlagBitmap(mainActivity, ((LanguageEntry) mainActivity.languages.get(position)).getFlag()));
        return vi;
    }
}
