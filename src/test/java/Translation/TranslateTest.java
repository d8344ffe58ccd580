/*
 * Translate.t falls back to the key, and Translate.report trims and upper-cases the text to find
 * its key, yet returns the untouched text, spaces included, when no key exists.
 */
package Translation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TranslateTest {

    @Test
    public void translatesKnownTextsAndKeepsUnknownOnes() {
        assertEquals("Total", Translate.t("TOTAL"));
        assertEquals("NO SUCH KEY", Translate.t("NO SUCH KEY"));
        assertEquals("Out", Translate.report(" out "));
        assertEquals(" Normal ", Translate.report(" Normal "));
    }
}
