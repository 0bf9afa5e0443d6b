/*
 * Writes and reads two fixed text files, local_info_1 and device_info_1, in the external storage
 * root, each wrapped as a cold Observable. No file work happens until subscription, and every
 * subscription repeats it. Each subscription emits one string and completes, or signals onError. A
 * write replaces the file's whole content. A read joins the lines back together without line
 * breaks.
 */
package unnamed;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import io.reactivex.Observable;

public class LocalInfoStorage {

  /**
   * Writes the given data to the local info file on external storage.
   *
   * @return the written data
   */
  public static Observable<String> writeLocalInfo(String data) {
    // createNewFile's result is ignored: the file is made if absent, and FileOutputStream then
    // truncates any existing content.
    return Observable.create(e -> {
      File sdcard = Environment.getExternalStorageDirectory();

      String fileName = sdcard.getAbsolutePath() + "/local_info_1";
      try {
        File file = new File(fileName);
        file.createNewFile();
        try (FileOutputStream fo = new FileOutputStream(file);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fo)) {
          // The resources close before onNext, flushing the writer, so subscribers get the data
          // only after it is on disk. Text uses the platform default charset.
          outputStreamWriter.write(data);
        }
        e.onNext(data);
        e.onComplete();
      } catch (Exception error) {
        e.onError(error);
      }

    });
  }

  /**
   * @return result read file
   */
  public static Observable<String> readLocalInfo() {
    return Observable.create(e -> {
      File sdcard = Environment.getExternalStorageDirectory();

      String fileName = sdcard.getAbsolutePath() + "/local_info_1";
      try {

        File file = new File(fileName);

        //Read text from file
        StringBuilder text = new StringBuilder();

        try (FileInputStream fileInputStream = new FileInputStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fileInputStream))) {
          String line;

          // readLine strips line terminators, so a file holding "a\nb" comes back as "ab".
          while ((line = br.readLine()) != null) {
            text.append(line);
          }
        }
        // An existing empty file emits "" and then completes.
        e.onNext(text.toString());
        e.onComplete();
      } catch (IOException error) {
        e.onError(error);
      }

    });
  }


  public static Observable<String> writeDeviceInfo(String data) {
    return Observable.create(e -> {
      File sdcard = Environment.getExternalStorageDirectory();

      String fileName = sdcard.getAbsolutePath() + "/device_info_1";
      try {
        File file = new File(fileName);
        file.createNewFile();
        try (FileOutputStream fo = new FileOutputStream(file);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fo)) {
          // append on a freshly opened, non-appending stream acts like write, so earlier content
          // is replaced, not extended.
          outputStreamWriter.append(data);
        }
        e.onNext(data);
        e.onComplete();
      } catch (Exception error) {
        e.onError(error);
      }

    });
  }

  /**
   * @return result read file
   */
  public static Observable<String> readDeviceInfo() {
    // Mirrors readLocalInfo but reads device_info_1.
    return Observable.create(e -> {
      File sdcard = Environment.getExternalStorageDirectory();

      String fileName = sdcard.getAbsolutePath() + "/device_info_1";
      try {

        File file = new File(fileName);

        //Read text from file
        StringBuilder text = new StringBuilder();

        try (FileInputStream fileInputStream = new FileInputStream(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fileInputStream))) {
          String line;

          while ((line = br.readLine()) != null) {
            text.append(line);
          }
        }
        e.onNext(text.toString());
        e.onComplete();

      } catch (IOException error) {
        e.onError(error);
      }

    });
  }
}
