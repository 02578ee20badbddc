package app.files;

/**
 * Builds a capture file name from its parts, e.g. "JPEG_" + "101530" + "_picture.jpg".
 */
public final class FileNames {
    public static String buildFileName(String prefix, String stamp, String suffix) {
        return prefix + stamp + suffix;
    }
}
