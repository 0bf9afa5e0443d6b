/*
 * SoLoader source that unpacks native .so libraries from a zip archive. Entry names are matched
 * against libraryPattern, whose first group is the ABI and whose second is the library name. For
 * each library, the entry with the lowest non-negative ABI score wins. ZipSoUnpacker opens the zip
 * when created and builds the filtered, name-sorted entry list once. It exposes that list both as
 * a DSO manifest and through an iterator that streams each entry, and close releases the zip file.
 */
package unnamed;

import android.content.Context;

import com.facebook.soloader.SysUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.annotation.Nullable;
import com.facebook.soloader.UnpackingSoSource;

public class ZipSoSource extends UnpackingSoSource {
   public final File zipFile;
   /**
    * Regex that must match a whole entry name, with the ABI in group 1 and the library name in
    * group 2.
    */
   public final String libraryPattern;

   public ZipSoSource(Context context, String name, File zipFile, String libraryPattern) {
      super(context, name);
      this.zipFile = zipFile;
      this.libraryPattern = libraryPattern;
   }

   @Override
   protected UnpackingSoSource.Unpacker makeUnpacker() throws IOException {
      return new ZipSoUnpacker(this);
   }

   /**
    * One chosen library: its zip entry and the ABI score it won with, where lower scores win;
    * instances are ordered by library name only.
    */
   public static final class ZipEntryInfo extends UnpackingSoSource.Dso implements Comparable {
      public final ZipEntry entry;
      public final int priority;

      public ZipEntryInfo(String name, ZipEntry entry, int priority) {
         super(name, computePseudoHash(entry));
         this.entry = entry;
         this.priority = priority;
      }

      /**
       * Builds the Dso hash from the entry's name, uncompressed size, compressed size and CRC, so
       * a change in any of these produces a different string.
       */
      public static String computePseudoHash(ZipEntry entry) {
         return String.format("pseudo-zip-hash-1-%s-%s-%s-%s", new Object[]{entry.getName(), Long.valueOf(entry.getSize()), Long.valueOf(entry.getCompressedSize()), Long.valueOf(entry.getCrc())});
      }

      @Override
      public int compareTo(Object other) {
         return this.name.compareTo(((ZipSoSource.ZipEntryInfo)other).name);
      }
   }

   public class ZipSoUnpacker extends UnpackingSoSource.Unpacker {
      /**
       * Null until loadEntries first runs; afterwards it holds the cached result.
       */
      @Nullable
      public ZipSoSource.ZipEntryInfo[] entries;
      public final ZipFile zipFileHandle;
      public final UnpackingSoSource sink;

      /**
       * Opens the archive at once, so an unreadable file fails here with IOException; close must
       * be called to release it.
       */
      public ZipSoUnpacker(UnpackingSoSource sink) throws IOException {
         this.zipFileHandle = new ZipFile(ZipSoSource.this.zipFile);
         this.sink = sink;
      }

      @Override
      public final UnpackingSoSource.DsoManifest getDsoManifest() throws IOException {
         return new UnpackingSoSource.DsoManifest(this.loadEntries());
      }

      @Override
      public final UnpackingSoSource.InputDsoIterator openDsoIterator() throws IOException {
         return new ZipSoSource.ZipSoUnpacker.ZipEntryIterator();
      }

      @Override
      public void close() throws IOException {
         this.zipFileHandle.close();
      }

      /**
       * The work runs once; later calls return the cached array.
       */
      public final ZipSoSource.ZipEntryInfo[] loadEntries() {
         if(this.entries == null) {
            Set abis = (Set)(new LinkedHashSet());
            Map entriesByName = (Map)(new HashMap());
            Pattern pattern = Pattern.compile(ZipSoSource.this.libraryPattern);
            String[] supportedAbis = SysUtil.getSupportedAbis();
            Enumeration zipEntries = this.zipFileHandle.entries();

            while(zipEntries.hasMoreElements()) {
               ZipEntry zipEntry = (ZipEntry)zipEntries.nextElement();
               Matcher matcher = pattern.matcher(zipEntry.getName());
               if(matcher.matches()) {
                  String abi = matcher.group(1);
                  String soName = matcher.group(2);
                  // Entries whose score is negative are skipped; among the rest, lower scores are
                  // preferred.
                  int abiScore = SysUtil.findAbiScore(supportedAbis, abi);
                  if(abiScore >= 0) {
                     abis.add(abi);
                     ZipSoSource.ZipEntryInfo existing = (ZipSoSource.ZipEntryInfo)entriesByName.get(soName);
                     // Keeps the best ABI per library whatever the zip order: if libfoo.so is seen
                     // with score 1 and later with score 0, the score-0 entry replaces it, while
                     // an equal score keeps the first one seen.
                     if(existing == null || abiScore < existing.priority) {
                        entriesByName.put(soName, new ZipSoSource.ZipEntryInfo(soName, zipEntry, abiScore));
                     }
                  }
               }
            }

            // Reports every matched ABI with a non-negative score, in first-seen order without
            // duplicates, including ABIs whose entries were later replaced.
            this.sink.setSoSourceAbis((String[])abis.toArray(new String[abis.size()]));
            ZipSoSource.ZipEntryInfo[] sorted = (ZipSoSource.ZipEntryInfo[])entriesByName.values().toArray(new ZipSoSource.ZipEntryInfo[entriesByName.size()]);
            // Sorting by library name gives a fixed order regardless of zip order or hash-map
            // order.
            Arrays.sort(sorted);

            // Two passes: the first nulls out entries rejected by isValidEntry and counts the
            // rest, and the second packs the survivors; for example, [a, b, c] with b rejected
            // gives [a, c].
            int validCount = 0;
            int index;
            for(index = 0; index < sorted.length; ++index) {
               ZipSoSource.ZipEntryInfo info = sorted[index];
               if(this.isValidEntry(info.entry, info.name)) {
                  ++validCount;
               } else {
                  sorted[index] = null;
               }
            }

            ZipSoSource.ZipEntryInfo[] valid = new ZipSoSource.ZipEntryInfo[validCount];
            int count = 0;

            for(index = 0; index < sorted.length; ++index) {
               ZipSoSource.ZipEntryInfo info = sorted[index];
               if(info != null) {
                  valid[count] = info;
                  ++count;
               }
            }

            this.entries = valid;
         }

         return this.entries;
      }

      public boolean isValidEntry(ZipEntry entry, String name) {
         throw null;
      }

      /**
       * Walks the cached entries by index; each call goes through loadEntries, so the iterator
       * also works when no manifest was requested first.
       */
      public final class ZipEntryIterator extends UnpackingSoSource.InputDsoIterator {
         public int index;

         @Override
         public boolean hasNext() {
            ZipSoSource.ZipSoUnpacker.this.loadEntries();
            return this.index < ZipSoSource.ZipSoUnpacker.this.entries.length;
         }

         @Override
         public UnpackingSoSource.InputDso next() throws IOException {
            ZipSoSource.ZipSoUnpacker.this.loadEntries();
            // next does no bounds check, so callers must confirm hasNext first or get
            // ArrayIndexOutOfBoundsException.
            ZipSoSource.ZipEntryInfo info = ZipSoSource.ZipSoUnpacker.this.entries[this.index++];
            InputStream inputStream = ZipSoSource.ZipSoUnpacker.this.zipFileHandle.getInputStream(info.entry);

            // If wrapping the stream fails, the stream is closed before the error is rethrown; on
            // success the stream is handed to the InputDso.
            try {
               return new UnpackingSoSource.InputDso(info, inputStream);
            } catch (Throwable e) {
               if(inputStream != null) {
                  inputStream.close();
               }

               throw e;
            }
         }
      }
   }
}
