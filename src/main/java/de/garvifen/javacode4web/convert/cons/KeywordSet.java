package de.garvifen.javacode4web.convert.cons;

import java.util.HashSet;
import java.util.Set;

/**
 * Holder for the keywords of the Java-programming language. All reserved words begin without uppercase letters.
 *
 */
public final class KeywordSet {

    // NO_UCD (unused code)
    private KeywordSet() {
    }

    /**
     * Filled once in the static block and read only through isKeyword. Lookups are exact and case
     * sensitive.
     */
    private static final Set<String> KEYWORD_SET;
    
    static {        
        // static fill of the keyword set:
        KEYWORD_SET = new HashSet<String>();
        
        /*
         * The following list includes keywords of the Java programming language including the 
         * literal values false, null, and true (everything in lower case).
         */
        
        // Classes and Packages (for Classes and Interfaces):
        KEYWORD_SET.add("class");
        KEYWORD_SET.add("package");
        KEYWORD_SET.add("import");

        // Modifiers (Sichtbarkeit, Vererbung, Verhalten):
        KEYWORD_SET.add("public");
        KEYWORD_SET.add("protected");
        KEYWORD_SET.add("private");
        KEYWORD_SET.add("interface");
        KEYWORD_SET.add("enum");
        KEYWORD_SET.add("static");
        KEYWORD_SET.add("final");
        KEYWORD_SET.add("new");

        // default Datentpyes:
        KEYWORD_SET.add("int");
        KEYWORD_SET.add("double");
        KEYWORD_SET.add("float");
        KEYWORD_SET.add("byte");
        KEYWORD_SET.add("boolean");
        KEYWORD_SET.add("char");

        // other type keywords:
        KEYWORD_SET.add("short");
        KEYWORD_SET.add("long");

        // more modifier:
        KEYWORD_SET.add("void");
        KEYWORD_SET.add("super");
        KEYWORD_SET.add("this");
        KEYWORD_SET.add("null");
        KEYWORD_SET.add("strictfp");

        // errorhandeling
        KEYWORD_SET.add("throws");
        KEYWORD_SET.add("throw");
        KEYWORD_SET.add("try");
        KEYWORD_SET.add("catch");
        KEYWORD_SET.add("finally");

        // other modifier:
        KEYWORD_SET.add("native");
        KEYWORD_SET.add("transient");
        KEYWORD_SET.add("volatile");
        KEYWORD_SET.add("instanceof");

        // conditionals (if(a == b){} )
        KEYWORD_SET.add("if");
        KEYWORD_SET.add("else");

        // loops:
        KEYWORD_SET.add("while");
        KEYWORD_SET.add("for");
        KEYWORD_SET.add("do");

        // Branching
        KEYWORD_SET.add("switch");
        KEYWORD_SET.add("case");


        KEYWORD_SET.add("break");
        KEYWORD_SET.add("continue");
        KEYWORD_SET.add("const");
        KEYWORD_SET.add("default");
        KEYWORD_SET.add("return");

        // literal values:
        KEYWORD_SET.add("false");
        KEYWORD_SET.add("true");

        // maybe valid, more javamodifier
        KEYWORD_SET.add("extends");
        KEYWORD_SET.add("implements");
        KEYWORD_SET.add("synchronized");
        KEYWORD_SET.add("abstract");

        // High-Versions
        KEYWORD_SET.add("assert");
    }

    /**
     * The scanner passes whole Java identifiers, so "int2" and "my_class" are not keywords.
     */
    public static boolean isKeyword(String pWord) {
        return KEYWORD_SET.contains(pWord);
    }
}
