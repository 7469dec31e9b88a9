/*
 * Translates one text off the UI thread: onPreExecute shows the progress bar, doInBackground
 * fetches JSON for the text, source and target parameters, and onPostExecute appends the joined
 * translation to the chat and refreshes the list.
 */
package vi.tnt.studio.alltranslator.translationalllanguage;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vi.tnt.studio.alltranslator.translationalllanguage.model.ChatMessage;
import vi.tnt.studio.alltranslator.translationalllanguage.utils.JsonHttpClient;

class TranslateTask extends AsyncTask {

    final TranslateActivity activity;

    TranslateTask(TranslateActivity activity) {
        this.activity = activity;
    }

    /**
     * Expects params in the order text, source language, target language; any failure while
     * building the URL or fetching returns null.
     */
    protected JSONObject translateText(String... params) {
        JSONObject translatedJson = null;
        String query = params[0];
        String sourceLang = params[1];
        String targetLang = params[2];
        JsonHttpClient httpClient = new JsonHttpClient();
        String url = null;

        try {
            url = "http://translate.google.com/translate_a/t?client=p"
                    + "&text="
                    + URLEncoder.encode(query, "UTF-8")
                    + ""
                    + sourceLang
                    + ""
                    + sourceLang
                    + ""
                    + targetLang
                    + "&ie=UTF-8&oe=UTF-8&multires=0&otf=1&ssel=0&tsel=0&sc=1";
            translatedJson = httpClient.getJsonFromUrl(url, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return translatedJson;
    }

    /**
     * Hides the progress bar in every case and always notifies the adapter, so the user's pending
     * message appears even when translation fails.
     */
    protected void showTranslation(JSONObject object) {
        super.onPostExecute(object);
        activity.progressBar.setVisibility(View.GONE);
        if (object != null) {
            try {
                JSONArray sentenceArray = object.getJSONArray("sentences");
                String trans = "";
                // Joins the trans field of each sentence in order: [{"trans":"Hello
                // "},{"trans":"world"}] gives "Hello world".
                for (int i = 0; i < sentenceArray.length(); i++) {
                    trans = trans + sentenceArray.getJSONObject(i).getString("trans");
                }
                activity.messages.add(new ChatMessage(activity.targetLang, trans, false));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("NULL", "NULL");
        }
        activity.chatAdapter.notifyDataSetChanged();

    }

    protected Object doInBackground(Object[] params) {
        return translateText((String[]) params);
    }

    protected void onPostExecute(Object result) {
        showTranslation((JSONObject) result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressBar.setVisibility(View.VISIBLE);
    }
}
