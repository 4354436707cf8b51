/*
 * A file filter that keeps regular files whose name ends in a common image extension, compared
 * without regard to case.
 */
package util;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Accepts image files by their extension.
 */
public class MediaFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        // Locale.ROOT keeps the lowercasing the same on every device locale, so "A.JPG" is matched
        // as ".jpg".
        String name = file.getName().toLowerCase(Locale.ROOT);
        // isFile rejects directories, even one named like "x.png".
        return file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")
                || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp"));
    }
}
