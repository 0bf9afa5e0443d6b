package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lozi.loship_driver.model.NavigateModel;
import lozi.loship_driver.model.defination.Screen;

public class DeepLinkUtils {
    private static final String SCHEME = "lozi.loship_driver";

    public static Uri buildUri(Screen screen) {
        return Uri.parse(SCHEME + "://" + screen.getValue());
    }

    public static Uri buildUriWithPath(Screen screen, String path) {
        if (path.isEmpty()) return buildUri(screen);
        return Uri.parse(SCHEME + "://" + screen.getValue() + "/" + path);
    }

    public static Uri buildUriWithQuery(Screen screen, String path, Map<String, String> data) {
        // An empty path drops the query data as well and returns the bare screen URI.
        if (path.isEmpty()) return buildUri(screen);
        if (data == null || data.size() == 0) return buildUriWithPath(screen, path);

        String host = screen.getValue();
        String query = "";
        // Each key and value is percent-encoded and prefixed with &; for example {q: "a b"} gives
        // "&q=a%20b", and the next step strips the leading &.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            query += String.format("&%s=%s", Uri.encode(entry.getKey()), Uri.encode(entry.getValue()));
        }
        if (query.length() > 1) query = query.substring(1);
        return Uri.parse(String.format("%s://%s/%s?%s", SCHEME, host, path, query));
    }

    public static NavigateModel parseNavigateModel(Uri uri) {
        if (uri == null) return null;
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) return null;
        List<String> path = uri.getPathSegments();
        String pathValue = "";
        // Only the first path segment is kept; later segments are ignored, and a URI with no
        // segments gives an empty string.
        if (path.size() > 0) pathValue = path.get(0);

        Map<String, String> data = new HashMap<>();
        // For a repeated key, getQueryParameter returns its first value, so later duplicates are
        // lost.
        for (String key : uri.getQueryParameterNames()) {
            data.put(key, uri.getQueryParameter(key));
        }
        return new NavigateModel(Screen.parse(host), pathValue, data);
    }
}
