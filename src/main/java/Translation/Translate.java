package Translation;

import java.util.ResourceBundle;

/**
 * Translates texts into the selected language (the default locale).
 */
public class Translate {

    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("Translation.Bundle");

    /**
     * Translates a key into the selected language.
     *
     * @param key text to translate
     * @return translated text, or the key itself when it has no translation
     */
    public static String t(String key) {
        return BUNDLE.containsKey(key) ? BUNDLE.getString(key) : key;
    }

    /**
     * Translates a text as the server's report writes it. Its key is the text
     * trimmed and upper-cased.
     *
     * @param text text from the report
     * @return translated text, or the text unchanged when it has no translation
     */
    public static String report(String text) {
        final String key = text.trim().toUpperCase();
        return BUNDLE.containsKey(key) ? BUNDLE.getString(key) : text;
    }

    /**
     * constructor - not needed, this class has only static methods
     */
    private Translate() {
    }
}
