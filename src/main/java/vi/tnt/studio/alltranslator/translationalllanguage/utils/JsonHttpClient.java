package vi.tnt.studio.alltranslator.translationalllanguage.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

public class JsonHttpClient {

    /** GETs the URL, which carries the whole query (params: none are sent), and parses the body. */
    public JSONObject getJsonFromUrl(String url, List<String> params) throws IOException, JSONException {
        // A body that is not a JSON object throws JSONException; network failures throw
        // IOException.
        return new JSONObject(CommonUtils.fetchUrlText(url));
    }
}
