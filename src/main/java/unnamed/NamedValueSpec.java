/*
 * Reads one entry from a JSONObject: a required name, an optional value, an optional list of path
 * components, and a path type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.facebook.appevents.codeless.internal.PathComponent;

public final class NamedValueSpec {
    public final String name;
    public final String pathType;
    public final List<PathComponent> paths;
    public final String value;

    public NamedValueSpec(JSONObject object) throws JSONException {
        // getString throws JSONException when name is missing; the other fields use opt reads and
        // do not throw.
        this.name = object.getString("name");
        this.value = object.optString("value");
        ArrayList<PathComponent> pathList = new ArrayList<>();
        JSONArray pathArray = object.optJSONArray("path");
        // When path is missing, paths is an empty list, not null.
        if (pathArray != null) {
            int length = pathArray.length();
            for (int i = 0; i < length; i++) {
                pathList.add(new PathComponent(pathArray.getJSONObject(i)));
            }
        }
        this.paths = pathList;
        // path_type falls back to "absolute" when it is absent.
        this.pathType = object.optString("path_type", "absolute");
    }
}
