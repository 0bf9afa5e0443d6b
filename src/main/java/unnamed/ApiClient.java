/*
 * Builds one shared Retrofit instance and hands out service proxies from it. init3 must run first.
 * It sets up an OkHttp client whose headerInterceptor carries the version, client and language
 * headers plus an optional access token. It then builds Retrofit on that client and, if a stored
 * token exists, applies it. Before init3 runs, createService throws, while the header setters
 * silently do nothing because headerInterceptor is still null.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

  public static Retrofit retrofit;

  public static HeaderInterceptor headerInterceptor;

  /**
   * Retrofit.create returns a proxy that implements serviceClass, such as AuthService, and routes
   * its annotated methods through the shared client.
   */
  public static <S> S createService(Class<S> serviceClass) {
    if (retrofit == null) {
      throw new IllegalStateException("Must call init() before use");
    }
    return retrofit.create(serviceClass);
  }

  public static void init3() {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

    headerInterceptor = new HeaderInterceptor();
    // Read and connect timeouts are one minute each, and every request made through this client
    // passes through headerInterceptor.
    OkHttpClient httpClient = new OkHttpClient.Builder()
            .readTimeout(1, TimeUnit.MINUTES)
            .connectTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(headerInterceptor)
            .build();

    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
    gsonBuilder.create();

    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl("https://api.example/v5.1/");
    builder.client(httpClient);

    // With this adapter, service methods can return RxJava2 Observables, as every AuthService
    // method does.
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    builder.addConverterFactory(GsonConverterFactory.create());
    retrofit = builder.build();

    // These headers go onto the same interceptor object the client was built with.
    headerInterceptor.addHeader("X-Pea-Version", "2.12.77");
    headerInterceptor.addHeader("X-Lozi-Client", "20");

    // LoshipPreferences must already be initialised here; a null or empty token leaves
    // X-Access-Token unset.
    final String accessToken = LoshipPreferences.requireInstance().getAccessToken();
    if (!TextUtils.isEmpty(accessToken)) {
      ApiClient.setAccessToken(accessToken);
    }
  }

  /**
   * Calling this before init3 has no effect, so the token is dropped rather than queued.
   */
  public static void setAccessToken(String accessToken) {
    if (headerInterceptor == null) {
      return;
    }
    headerInterceptor.addHeader("X-Access-Token", accessToken);
  }

  /**
   * Removes the same header name that setAccessToken adds.
   */
  public static void clearAccessToken() {
    removeHeader("X-Access-Token");
  }

  public static void removeHeader(String header) {
    if (headerInterceptor != null) {
      headerInterceptor.removeHeader(header);
    }
  }

  public static void setLanguage(String language) {
    if (headerInterceptor == null) {
      return;
    }
    headerInterceptor.addHeader("X-Language", language);
  }
}
