/*
 * Holds one process-wide Retrofit instance and a shared header interceptor, both static and both
 * null until init2 runs. init2 builds an OkHttp client with one-minute read and connect timeouts
 * and the header interceptor, points Retrofit at a fixed base URL with an RxJava2 call adapter and
 * a Gson converter, and then seeds the version and client headers. The header setters write
 * through to that same interceptor, so before init2 they do nothing, while createService and
 * getService throw. A separate lazily created instance hands out one UploadApi.
 */
package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    public static Retrofit retrofit;
    public static HeaderInterceptor headerInterceptor;

    /**
     * Stores the token on the shared interceptor under X-Access-Token, which is the same header
     * name that clearAccessToken removes.
     */
    public static void setAccessToken(String accessToken) {
        if (headerInterceptor == null) return;
        headerInterceptor.addHeader("X-Access-Token", accessToken);
    }

    public static void setLanguage(String language) {
        if (headerInterceptor == null) return;
        headerInterceptor.addHeader("X-Language", language);
    }

    public static void clearAccessToken() {
        removeHeader("X-Access-Token");
    }

    public static void removeHeader(String headerName) {
        if (headerInterceptor != null) {
            headerInterceptor.removeHeader(headerName);
        }
    }

    /**
     * Retrofit builds a new proxy for the interface on each call; the exception fires whenever
     * init2 has not yet assigned retrofit.
     */
    public static <S> S createService(Class<S> serviceClass) {
        if (retrofit == null) {
            throw new IllegalStateException("Must call init() before use");
        }
        return retrofit.create(serviceClass);
    }

    private static ApiManager instance;
    private UploadApi uploadApi;

    /** The one instance that hands out the photo upload client. */
    public static ApiManager getInstance() {
        // Created on the first request and reused after that; uploadApi follows the same lazy
        // pattern for each instance.
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    public UploadApi getUploadApi() {
        if (uploadApi == null) {
            uploadApi = new UploadApi();
        }
        return uploadApi;
    }

    public static <S> S getService(Class<S> serviceClass) {
        return createService(serviceClass);
    }

    /**
     * Must run before createService. Calling it again replaces both the Retrofit instance and the
     * interceptor, which drops any token or language header set on the previous interceptor.
     */
    public static void init2(String versionName) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        headerInterceptor = new HeaderInterceptor();

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(headerInterceptor)
                .build();
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
        builder.create();

        Retrofit.Builder builder1 = new Retrofit.Builder();
        builder1.baseUrl("https://api.example/v4/");
        builder1.client(client);
        builder1.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder1.addConverterFactory(GsonConverterFactory.create());
        retrofit = builder1.build();
        // The client keeps a reference to this interceptor object, so headers added after build()
        // still belong to it.
        headerInterceptor.addHeader("X-Pea-Version", versionName);
        headerInterceptor.addHeader("X-Lozi-Client", String.format("%s", 20));
        headerInterceptor.addHeader("X-Lozi-App-Client", String.format("%s", 21));
    }
}
