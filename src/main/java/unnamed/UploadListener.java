package unnamed;

/**
 * Result of one file upload through UploadApi, delivered on the main thread. The class given to
 * the constructor names the screen part that started the upload.
 */
public abstract class UploadListener<T> {
    public final Class<?> source;

    public UploadListener(Class<?> source) {
        this.source = source;
    }

    public abstract void onError(Error error);

    public abstract void onSuccess(T result);

    public static class Error {
        public final int code;
        public final String message;

        public Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
