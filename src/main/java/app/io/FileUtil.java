package app.io;

import java.io.File;

// File helpers.
public final class FileUtil {
    // Deletes everything inside dir (recursively); dir itself stays.
    public static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }
}
