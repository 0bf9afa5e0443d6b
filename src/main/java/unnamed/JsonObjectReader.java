package unnamed;

import org.json.JSONObject;

/**
 * Reads values of one JSON object, with a fallback for each missing or mistyped value.
 */
public class JsonObjectReader {
    public final JSONObject json;

    public JsonObjectReader(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public String optString(String name, String fallback) {
        return json.optString(name, fallback);
    }

    public boolean optBoolean(String name, boolean fallback) {
        return json.optBoolean(name, fallback);
    }

    public float optFloat(String name, float fallback) {
        return (float) json.optDouble(name, fallback);
    }
}
