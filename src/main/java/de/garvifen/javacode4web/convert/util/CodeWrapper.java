/*
 * Wraps converted code in layers of HTML: a code element of class spoiled, an optional paragraph
 * with a show button, and an optional full page that carries the CSS for the span classes and,
 * with a spoiler, the script block. The converter applies them from the inside out: code block
 * first, then spoiler, then page. getDefaultCode supplies a short sample of Java source.
 */
package de.garvifen.javacode4web.convert.util;

import de.garvifen.javacode4web.convert.cons.Cons;
import de.garvifen.javacode4web.gui.SpoilerCodeViewer;

/**
 * Utility class for wrapping HTML around converted Java sourcecode or generate dummy code for demonstration purposes.
 *
 */
public final class CodeWrapper {

        private CodeWrapper() {
        }

        /**
         * Lines are joined with the platform separator, and none follows the closing brace;
         * makeLineEndsConsistent adds one if this text is run through it.
         */
        public static String getDefaultCode() {
                StringBuilder sb = new StringBuilder();
                sb.append("    public static void main(String[] args) {");
                sb.append(Cons.LINE_SEPARATOR);
                sb.append("        new JFrame(\"JavaCode4Web\").setVisible(true);");
                sb.append(Cons.LINE_SEPARATOR);
                sb.append("    }");
                return sb.toString();
        }

        /**
         * The converter passes its own spoiler flag here, so the jQuery and script block appear
         * only when the code also sits in a spoiler paragraph.
         */
        public static String wrapInHTML(String pCode, boolean pWrapInSpoiler) {
                final StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("<html><head><style type=\"text/css\"><!--");
                stringBuilder.append(Cons.LINE_SEPARATOR);
                // There is one rule for each span class the converter emits: keyword,
                // comment-javadoc, comment-multi, stringliteral with charliteral, comment-single
                // and javadoc-tag, each scoped to code.spoiled.
                stringBuilder.append("code.spoiled span.keyword {color: #7f0055; font-weight:bold;}");
                stringBuilder.append(Cons.LINE_SEPARATOR);
                stringBuilder.append("code.spoiled span.comment-javadoc {color:#3f5fbf;}");
                stringBuilder.append(Cons.LINE_SEPARATOR);
                stringBuilder.append("code.spoiled span.comment-multi{color:#3f7f5f;}");
                stringBuilder.append(Cons.LINE_SEPARATOR);
                stringBuilder.append("code.spoiled span.stringliteral, code.spoiled  span.charliteral {color:#00f;}");
                stringBuilder.append(Cons.LINE_SEPARATOR);
                stringBuilder.append("code.spoiled span.comment-single {color:#3f7f5f;}");
                stringBuilder.append(Cons.LINE_SEPARATOR);
                stringBuilder.append("code.spoiled span.javadoc-tag {font-weight:bold; color:#7f9fbf;}");
                stringBuilder.append(Cons.LINE_SEPARATOR);
                // nowrap stops the browser from breaking long lines, since the converter marks
                // line ends with br tags, and the horizontal scrollbar makes wide lines reachable.
                stringBuilder
                                .append("code.spoiled {white-space:nowrap; display:block; font-family:\"Courier New\", Courier, monospace; font-size:13px; background: #e9f2f8; border:1px solid #006481; border-left:3px solid #006481;   overflow-y: hidden;overflow-x: scroll;padding: 10px;}");
                stringBuilder.append(Cons.LINE_SEPARATOR);
                stringBuilder.append("--></style>");
                stringBuilder.append(Cons.LINE_SEPARATOR);
                if (pWrapInSpoiler) {
                        stringBuilder
                                        .append("<script type=\"text/javascript\" src=\"http://ajax.googleapis.com/ajax/libs/jquery/1.7.1/jquery.min.js\"></script>");
                        stringBuilder.append(Cons.LINE_SEPARATOR);
                        stringBuilder.append("<script type=\"text/javascript\">");
                        stringBuilder.append(Cons.LINE_SEPARATOR);
                        // The script text is placed between its own script tags, each set apart by
                        // a line separator.
                        stringBuilder.append(SpoilerCodeViewer.getSpoilerCode());
                        stringBuilder.append(Cons.LINE_SEPARATOR);
                        stringBuilder.append("</script>");
                        stringBuilder.append(Cons.LINE_SEPARATOR);
                }

                stringBuilder.append("</head><body>");
                stringBuilder.append(Cons.LINE_SEPARATOR);
                // The code is inserted unescaped, because it is already HTML markup.
                stringBuilder.append(pCode);
                stringBuilder.append(Cons.LINE_SEPARATOR);
                stringBuilder.append("</body></html>");
                return stringBuilder.toString();
        }

        /**
         * The class spoiled set here is the selector that every style rule in wrapInHTML uses.
         */
        public static String wrapInCodeBlock(String pCode) {
                final StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(" <code class=\"spoiled\">");
                stringBuilder.append(Cons.LINE_SEPARATOR);
                stringBuilder.append(pCode);
                stringBuilder.append(Cons.LINE_SEPARATOR);
                stringBuilder.append("</code>");
                return stringBuilder.toString();
        }

        /**
         * The button calls spoiler(this), so the page needs a JavaScript function named spoiler;
         * wrapInHTML adds the SpoilerCodeViewer script only when its flag is true.
         */
        public static String wrapInSpoiler(String pCode) {
                final StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("<p class=\"spoilerblock\">");
                stringBuilder.append(Cons.LINE_SEPARATOR);
                stringBuilder.append("<i>JavaSourceCode:</i> ");
                stringBuilder.append(Cons.LINE_SEPARATOR);
                stringBuilder
                                .append("<input value=\"Anzeigen\" onclick=\"spoiler(this);\" type=\"button\" />");
                stringBuilder.append(Cons.LINE_SEPARATOR);
                // Unlike the other wrappers, this one also puts a line separator after its closing
                // tag.
                stringBuilder.append(pCode);
                stringBuilder.append(Cons.LINE_SEPARATOR);
                stringBuilder.append("</p>");
                stringBuilder.append(Cons.LINE_SEPARATOR);
                return stringBuilder.toString();
        }

}
