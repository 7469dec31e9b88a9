/*
 * Feeds a ListView the chat history held in TranslateActivity.messages, one row per ChatMessage in
 * list order. Each row is built fresh, with one bubble layout for the user's own text and another
 * for translations.
 */
package vi.tnt.studio.alltranslator.translationalllanguage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import vi.tnt.studio.alltranslator.translationalllanguage.model.ChatMessage;

class ChatAdapter extends BaseAdapter {
    final TranslateActivity activity;

    ChatAdapter(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Ignores convertView and inflates anew every time, so a recycled row never carries the
        // other bubble layout; the cost is one inflation per visible row.
        View vi;
        if (((ChatMessage) activity.messages.get(position)).isSelf()) {
            vi = LayoutInflater.from(activity).inflate(R.layout.chatbox_self, null);

        } else {
            vi = LayoutInflater.from(activity).inflate(R.layout.chatbox_translate, null);
        }
        TextView txtTranslate = (TextView) vi.findViewById(R.id.txt_translate);

        txtTranslate.setText(((ChatMessage) activity.messages.get(position)).getText());
        return vi;
    }
}
