package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Builds converters from one Gson instance for any requested type. Annotations and the retrofit
 * argument are not used.
 */
public final class GsonConverterFactory extends qn2.a {
	/**
	 * Uses a Gson with default settings.
	 */
	public static GsonConverterFactory createDefault() {
		return create(new Gson());
	}

	/**
	 * Only this factory rejects null; the public constructor stores whatever it is given.
	 */
	public static GsonConverterFactory create(Gson gson) {
		if (gson == null) throw new NullPointerException("gson == null");
		return new GsonConverterFactory(gson);
	}

	public final Gson gson;

	public GsonConverterFactory(Gson gson) {
		this.gson = gson;
	}

	@Override
	public qn2<?, RequestBody> a(Type type,
			Annotation[] parameterAnnotations, Annotation[] methodAnnotations, RetrofitInstance retrofit) {
		TypeAdapter<?> adapter = gson.k(TypeToken.b(type));
		return new jo2<>(gson, adapter);
	}

	@Override
	public qn2<ResponseBody, ?> b(Type type,
			Annotation[] annotations, RetrofitInstance retrofit) {
		// The adapter is looked up from gson on every call, for this exact type.
		TypeAdapter<?> adapter = gson.k(TypeToken.b(type));
		return new ko2<>(gson, adapter);
	}
}
