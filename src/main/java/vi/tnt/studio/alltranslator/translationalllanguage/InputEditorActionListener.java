/*
 * Makes the keyboard's Done action behave like TranslateActivity's send button: the typed text
 * becomes a user message and a translation request.
 */
package vi.tnt.studio.alltranslator.translationalllanguage;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import vi.tnt.studio.alltranslator.translationalllanguage.model.ChatMessage;

class InputEditorActionListener implements TextView.OnEditorActionListener {
    final TranslateActivity activity;

    InputEditorActionListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.inputText.performClick();
            String text = activity.inputText.getText().toString();
            activity.inputText.setText("");
            // Empty input is dropped after the field is cleared; the new message shows once
            // TranslateTask refreshes the adapter.
            if (!text.isEmpty()) {
                activity.messages.add(new ChatMessage(activity.sourceLang, text, true));
                new TranslateTask(activity).execute(new String[]{text, activity.sourceLang, activity.targetLang});
            }
            // Returning true consumes Done; any other action returns false so the default handling
            // runs.
            return true;
        }
        return false;
    }
}
