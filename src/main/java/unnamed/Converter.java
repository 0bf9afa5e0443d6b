/*
 * Converts a value of type F to type T and may throw IOException; the nested factory hands out
 * converters for response bodies, request bodies and strings, chosen by Type, annotations and the
 * Retrofit instance.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

public interface Converter<F, T> {
  T convert(F value) throws IOException;

  /**
   * Every method returns null by default, so a subclass overrides only the conversions it
   * supports.
   */
  abstract class ConverterFactory {
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
      return null;
    }

    @Nullable
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
      return null;
    }

    @Nullable public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
        Retrofit retrofit) {
      return null;
    }
  }
}
