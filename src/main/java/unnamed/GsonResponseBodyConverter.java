/*
 * Turns an HTTP response body into a typed value by streaming its characters through Gson's
 * JsonReader into the given TypeAdapter.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

 public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final TypeAdapter<T> adapter;
    public final Gson gson;

     public GsonResponseBodyConverter(Gson gson2, TypeAdapter<T> typeAdapter) {
        this.gson = gson2;
        this.adapter = typeAdapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        JsonReader reader = this.gson.newJsonReader(responseBody.charStream());
        try {
            return this.adapter.read(reader);
        } finally {
            // Closing in finally releases the body whether the adapter returns a value or throws
            // while parsing.
            responseBody.close();
        }
    }
}
