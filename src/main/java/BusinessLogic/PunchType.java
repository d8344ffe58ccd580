package BusinessLogic;

import Translation.Translate;

import java.text.MessageFormat;

/**
 * Enumeration that defines possible punch types, as the report's IN and OUT
 * type cells hold them in English.
 */
public enum PunchType {
    NORMAL("Normal"),
    LUNCH("Lunch"),
    BREAK("Break");

    private final String englishDescription;

    /**
     * Constructor that assigns punch type string to the specific enumeration
     * constant
     *
     * @param englishDescription punch type as String
     */
    private PunchType(String englishDescription) {
        this.englishDescription = englishDescription;
    }

    /**
     * Retrieve enumeration constant by its text. If text not found an
     * IllegalArgumentException is thrown.
     *
     * @param text raw Punch type string without any translation,
     * trailing-leading spaces or punctuation marks
     * @return enumeration constant with corresponding punch type
     */
    public static PunchType fromString(String text) {
        //Loop through enumeration constants to process value string
        if (text != null) {
            for (PunchType p : PunchType.values()) {
                if (text.equalsIgnoreCase(p.englishDescription)) {
                    return p;
                }
            }
        }
        //if text is not found
        throw new IllegalArgumentException(MessageFormat.format(Translate.t("NO CONSTANT WITH TEXT {0} FOUND"), text));
    }
}
