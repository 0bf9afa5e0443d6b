/*
 * A Glide fetcher that opens a content URI as a ParcelFileDescriptor through the ContentResolver.
 * The LocalUriFetcher base calls loadResource to open the data and close to release it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a {@link ParcelFileDescriptor} for a {@link Uri} through a {@link ContentResolver}.
 */
public class UriParcelFileLoader extends LocalUriFetcher<ParcelFileDescriptor> {
  public UriParcelFileLoader(ContentResolver contentResolver, Uri uri) {
    super(contentResolver, uri);
  }

  @Override
  public Class<ParcelFileDescriptor> getDataClass() {
    return ParcelFileDescriptor.class;
  }

  @Override
  public void close(ParcelFileDescriptor data) throws IOException {
      data.close();
  }

  @Override
  public ParcelFileDescriptor loadResource(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException {
      // Opens the URI in read mode. A null descriptor becomes FileNotFoundException, so the load
      // fails instead of passing null on.
      AssetFileDescriptor assetFd = contentResolver.openAssetFileDescriptor(uri, "r");
      if (assetFd == null) {
          throw new FileNotFoundException("FileDescriptor is null for: " + uri);
      }
      // Only the inner ParcelFileDescriptor is returned, and close releases that descriptor.
      return assetFd.getParcelFileDescriptor();
  }
}
