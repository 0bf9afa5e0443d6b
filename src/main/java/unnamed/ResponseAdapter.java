/*
 * Adapts a Call into a return type T and reports the response type it reads. Factory chooses an
 * adapter for a type and may return null. It also offers TypeUtils helpers for generic parameter
 * upper bounds and raw types.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public interface ResponseAdapter<R, T> {
  Type getResponseType();
  T adapt(Call<R> call);
  abstract class Factory {
    @Nullable public abstract ResponseAdapter<?, ?> get(Type type, Annotation[] annotations, RetrofitInstance retrofit);
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
      return TypeUtils.getParameterUpperBound(index, type);
    }
    public static Class<?> getRawType(Type type) {
      return TypeUtils.getRawType(type);
    }
  }
}
