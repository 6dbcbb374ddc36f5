/*
 * Prepares Java source for highlighting: one method rewrites line ends to the platform separator,
 * and the other turns HTML-special characters, several German letters and spaces into entities.
 * The converter calls them in that order.
 */
package de.garvifen.javacode4web.convert.util;

import de.garvifen.javacode4web.convert.cons.Cons;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

/**
 * Utility class for the converter.
 *
 */
public final class ConverterUtil {

    // NO_UCD (unused code)
    private ConverterUtil() {
    }

    /**
     * readLine strips \n, \r or \r\n, and a separator follows every line, so "a\r\nb" becomes a,
     * separator, b, separator, while empty input stays empty.
     */
    public static String makeLineEndsConsistent(String targetString) throws IOException {
        // make Newline-Signs consistent for every Operating-System:
        BufferedReader bufferedReader = new BufferedReader(new StringReader(targetString));
        String line = null;
        StringBuffer buffer = new StringBuffer();
        while ((line = bufferedReader.readLine()) != null) {
            buffer.append(line);
            buffer.append(Cons.LINE_SEPARATOR);
        }
        return buffer.toString();
    }

    /**
     * The ampersand is replaced first, because a later pass would turn entities such as &lt; into
     * &amp;lt;. Spaces become &#160; so the browser does not collapse runs of them.
     */
    public static String escapeHTML(String pJavaCodeKons) {
        // HTML-Escapes:
        pJavaCodeKons = pJavaCodeKons.replaceAll("&", "&amp;");
        pJavaCodeKons = pJavaCodeKons.replaceAll("<", "&lt;");
        pJavaCodeKons = pJavaCodeKons.replaceAll(">", "&gt;");

        pJavaCodeKons = pJavaCodeKons.replaceAll("\u00e4", "&#228;");
        pJavaCodeKons = pJavaCodeKons.replaceAll("\u00c4", "&#196;");
        pJavaCodeKons = pJavaCodeKons.replaceAll("\u00fc", "&#252;");
        pJavaCodeKons = pJavaCodeKons.replaceAll("\u00dc", "&#220;");
        pJavaCodeKons = pJavaCodeKons.replaceAll("\u00f6", "&#246;");
        pJavaCodeKons = pJavaCodeKons.replaceAll("\u00d6", "&#214;");
        pJavaCodeKons = pJavaCodeKons.replaceAll("\u00df", "&#223;");

        // unsichtbare Leerzeichen
        pJavaCodeKons = pJavaCodeKons.replaceAll(" ", "&#160;");
        return pJavaCodeKons;
    }

}
