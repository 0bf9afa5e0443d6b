package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app hashes the SMS Retriever API needs in a code SMS to hand it to this app: for each signing
 * certificate, the first 11 Base64 characters of SHA-256 over "package certificate".
 */
public class AppHashHelper extends ContextWrapper {
    public static final int HASH_BYTES = 9;
    public static final int HASH_CHARS = 11;

    public AppHashHelper(Context context) {
        super(context);
    }

    /**
     * Empty when the package or its signatures cannot be read.
     */
    public ArrayList<String> getAppHashes() {
        ArrayList<String> hashes = new ArrayList<>();
        try {
            String packageName = getPackageName();
            PackageInfo info = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return hashes;
            }
            for (Signature signature : info.signatures) {
                String hash = hash(packageName, signature.toCharsString());
                if (hash != null) {
                    hashes.add(hash);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return hashes;
    }

    public static String hash(String packageName, String signature) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update((packageName + " " + signature).getBytes(StandardCharsets.UTF_8));
            byte[] bytes = Arrays.copyOfRange(digest.digest(), 0, HASH_BYTES);
            String base64 = Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP);
            return base64.substring(0, HASH_CHARS);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
