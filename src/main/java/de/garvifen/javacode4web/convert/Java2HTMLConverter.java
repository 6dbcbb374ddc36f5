package de.garvifen.javacode4web.convert;

import de.garvifen.javacode4web.convert.cons.Cons;
import de.garvifen.javacode4web.convert.cons.KeywordSet;
import de.garvifen.javacode4web.convert.cons.ScanState;
import de.garvifen.javacode4web.convert.util.CodeWrapper;
import de.garvifen.javacode4web.convert.util.ConverterUtil;

import java.io.IOException;

public final class Java2HTMLConverter {

    // NO_UCD (unused code)
    private Java2HTMLConverter() {
    }

    /**
     * Each HTML break is followed by a real line end so the generated source stays readable.
     */
    private static final String HTML_LINE_SEPARATOR = new StringBuilder("<br/>").append(Cons.LINE_SEPARATOR).toString();

    /**
     * Converts a String of JavaSourceCode to HTML.
     * 
     * @param pJavaCode
     *            the String which hold the JavaSourceCode.
     * @param pWrapInHTML
     *            if enabled, the result is wrapped in a complete HTML document including the styles.
     * @param pWrapInSpoiler
     *            indicates if the code should be wrapped in a spoiler block with a button to show it.
     * @return the code in HTML markup, optionally wrapped in styled spoilerblock
     * @throws IOException
     *             if the String could not be read
     */
    public static String convert(String pJavaCode, boolean pWrapInHTML, boolean pWrapInSpoiler) throws IOException {

        // String which should be converted:
        String javaCodeKons = ConverterUtil.makeLineEndsConsistent(pJavaCode);
        // Escaping runs before scanning, so the spans added later are never escaped. The scanner
        // sees entities such as "&lt;" and "&#160;", and a word ends at the '&' of such an entity.
        javaCodeKons = ConverterUtil.escapeHTML(javaCodeKons);

        // new state machine:
        StringBuffer wordBuffer = new StringBuffer();
        StringBuffer targetStringBuilder = new StringBuffer();
        // Scanning always starts outside any span.
        ScanState state = ScanState.NORMAL;

        // Every input char is visited once, but the comment-close and string escape cases advance i and
        // the char that ends a word is visited again in NORMAL.
        // Input that is not empty always ends with a line separator after normalization, so a word
        // still in wordBuffer is flushed by that final character.
        char[] charArray = javaCodeKons.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            final char character = charArray[i];

            switch (state) {
            case NORMAL:
                if (character == '"') { // Field in speech marks (stringliteral)
                    state = ScanState.STRINGLITERAL;
                    targetStringBuilder.append("<span class=\"stringliteral\">");
                    targetStringBuilder.append(character);

                } else if (Character.isJavaIdentifierStart(character)) { // could be a keyword or another indication of a word
                    state = ScanState.WORD;
                    wordBuffer.append(character);

                } else if (character == '/' && charArray[i + 1] == '*') {
                    if (charArray[i + 2] == '*') { // Javadoc style comment
                        targetStringBuilder.append("<span class=\"comment-javadoc\">");
                        targetStringBuilder.append(character);
                        state = ScanState.JAVADOC;

                    } else { // classic comment	
                        targetStringBuilder.append("<span class=\"comment-multi\">");
                        targetStringBuilder.append(character);
                        state = ScanState.COMMENT_MULTI;
                    }
                } else if (character == '/' && charArray[i + 1] == '/') { // Singleline Comment	    
                    targetStringBuilder.append("<span class=\"comment-single\">");
                    targetStringBuilder.append(character);
                    state = ScanState.COMMENT_SINGLE;

                } else if (character == '\'') { // Char in single speech marks (could be a char literal)
                    targetStringBuilder.append("<span class=\"charliteral\">");
                    targetStringBuilder.append(character);
                    state = ScanState.CHARLITERAL;

                } else { // any other characters
                    targetStringBuilder.append(character);
                }
                break;

            case WORD:
                if (Character.isJavaIdentifierPart(character)) {
                    wordBuffer.append(character);
                } else {
                    String wordS = wordBuffer.toString();
                    // Test if the word is a Keyword:
                    if (KeywordSet.isKeyword(wordS)) {
                        targetStringBuilder.append("<span class=\"keyword\">");
                        targetStringBuilder.append(wordS);
                        targetStringBuilder.append("</span>");

                    } else { // not a Keyword:
                        targetStringBuilder.append(wordS);
                    }
                    // The character that ended the word is scanned again in NORMAL, so that in
                    // abc"x" the quote opens a stringliteral span.
                    wordBuffer = new StringBuffer();
                    // switch back from keyword state;

                    i--;
                    state = ScanState.NORMAL;
                }
                break;

            case COMMENT_SINGLE:
                // The span closes before the newline so the comment colour does not reach the next
                // line. With a "\r\n" separator the '\r' is still inside the span.
                if (character == '\n') {// new Line indicates the end of one single line comment
                    targetStringBuilder.append("</span>");
                    targetStringBuilder.append(character);
                    state = ScanState.NORMAL;

                } else {
                    targetStringBuilder.append(character);
                }
                break;

            case COMMENT_MULTI:
                // end of comment
                if (character == '*' && charArray[i + 1] == '/') {
                    targetStringBuilder.append(character);
                    targetStringBuilder.append(charArray[i + 1]);
                    targetStringBuilder.append("</span>");
                    // Skips the '/' already appended, so it cannot open a new comment in NORMAL.
                    i++;
                    state = ScanState.NORMAL;
                } else {
                    targetStringBuilder.append(character);
                }
                break;

            case JAVADOC:
                // javadoc comment is already open.
                // end of comment
                if (character == '*' && charArray[i + 1] == '/') {
                    targetStringBuilder.append(character);
                    targetStringBuilder.append(charArray[i + 1]);
                    targetStringBuilder.append("</span>");
                    // Skips the '/' already appended, so it cannot open a new comment in NORMAL.
                    i++;
                    state = ScanState.NORMAL;

                } else if (character == '@' && charArray[i - 1] != '\\') { // start of a javadoc tag
                    targetStringBuilder.append("<span class=\"javadoc-tag\">");
                    targetStringBuilder.append(character);
                    state = ScanState.JAVADOC_TAG;

                } else {
                    targetStringBuilder.append(character);
                }
                break;

            case STRINGLITERAL:
                // Field in speech marks (stringliteral) is already open...
                if (character == '\\') { // an escape sequence: its second char cannot end the literal
                    targetStringBuilder.append(character);
                    targetStringBuilder.append(charArray[++i]);

                } else if (character == '"') { // is the end of the string literal
                    targetStringBuilder.append(character);
                    targetStringBuilder.append("</span>");
                    state = ScanState.NORMAL;

                } else {
                    targetStringBuilder.append(character);
                }
                break;

            case JAVADOC_TAG:
                // The non-letter that ends the tag is written after the closing span, as plain
                // javadoc text.
                if (!Character.isLetter(character)) { // javadoc tag has ended
                    targetStringBuilder.append("</span>");
                    // backswitch
                    state = ScanState.JAVADOC;

                }
                targetStringBuilder.append(character);
                break;

            case CHARLITERAL:
                // Char literal (e.g. 'i') is already open...
                if (character == '\'' && charArray[i + 1] != '\'') {
                    // is the end of the char literal.
                    targetStringBuilder.append(character);
                    targetStringBuilder.append("</span>");
                    state = ScanState.NORMAL;

                } else {
                    targetStringBuilder.append(character);
                }
                break;

            default:
                throw new IllegalArgumentException("Ungültiger Zustand!"); // never should happen
            }
        }

        String targetString = targetStringBuilder.toString();
        // At a '\r' the first alternative fails and "\r\n" matches, so both endings become one
        // "<br/>" plus the platform separator.
        String finalString = targetString.replaceAll("\n|\r\n", HTML_LINE_SEPARATOR);
        // Add automatic program Message as Header:
        finalString = new StringBuilder(
                "<!-- Generated by JavaCode4Web (javacode4web.example): -->").append(Cons.LINE_SEPARATOR)
                .append(finalString).toString();
        
        // The order is fixed: the code block goes inside the spoiler, and that goes inside the
        // HTML document. The spoiler flag also decides whether wrapInHTML adds the script.
        finalString = CodeWrapper.wrapInCodeBlock(finalString);

        if (pWrapInSpoiler) {
            finalString = CodeWrapper.wrapInSpoiler(finalString);    
        }
        
        if (pWrapInHTML) {
            finalString = CodeWrapper.wrapInHTML(finalString, pWrapInSpoiler);
        }
       
        return finalString;
    }
}
