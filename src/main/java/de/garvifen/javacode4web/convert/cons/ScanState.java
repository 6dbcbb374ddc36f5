package de.garvifen.javacode4web.convert.cons;

/**
 * States for Scanner in JavaSourcecode-HTML Converter class
 * {@link de.garvifen.javacode4web.convert.Java2HTMLConverter}.
 * 
 */
public enum ScanState {
	/**
	 * Each state except NORMAL and WORD has an open span in the output.
	 */
	NORMAL,
	WORD,
	COMMENT_SINGLE,
	COMMENT_MULTI,
	JAVADOC,
	STRINGLITERAL,
	CHARLITERAL,
	JAVADOC_TAG,
}
