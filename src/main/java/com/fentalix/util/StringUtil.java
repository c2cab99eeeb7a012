/*
 * Replaces only the first occurrence of a literal substring, with no regular-expression handling
 * of special characters.
 */
package com.fentalix.util;

public final class StringUtil {
	public static String replaceFirst(String source, String toReplace, String replacement) {
        StringBuffer buffer = new StringBuffer(source);
        // Example: replacing "@" with "20" in "a@b@" gives "a20b@". When the target is absent, the
        // source is returned unchanged.
        int startIndex = buffer.indexOf(toReplace);
        if (startIndex >= 0) {
            buffer.delete(startIndex, toReplace.length() + startIndex);
            buffer.insert(startIndex, replacement);
            source = buffer.toString();
        }
        return source;
    }
}
