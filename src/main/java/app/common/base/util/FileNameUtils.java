package app.common.base.util;

/** File names made from other texts (URLs, ids). */
public final class FileNameUtils {
    /** The text with every character that is not a letter, digit, '.', '-' or '_' replaced by '_'. */
    public static String toFileName(String text) {
        return text.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
