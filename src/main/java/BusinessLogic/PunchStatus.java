package BusinessLogic;

import DataAccess.ConfigurationFileNotFoundException;
import DataAccess.DataAccessIOException;

import Translation.Translate;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Enumeration that defines possible punch statuses. The enumeration contains
 * constants with string representation in English only to simplify processing
 * and saving into database.
 */
public enum PunchStatus {
    /**
     * Constants with an empty description are never written as text. Only their code is used.
     */
    NO_PUNCH("", 0),//Employee never punched
    IN("In", 10), //Employee punched "IN"
    IN_OMITTED_OUT("", 10),//Omitted punch "OUT". Done when "IN" exceeds the maximum working hours per day
    OUT("Out", 20),//Employee punched "OUT"
    AMBIGUOUS("", 0);//Something wrong with processed data!!!
    
    
    
    private final String englishDescription;
    private final int timeTrexCode;

    
    public String getEnglishDescription() {
        return englishDescription;
    }

    /**
     * Method to return the translation of a punch status in selected language.
     * Since the translation is from a fixed English text only statuses with a
     * non-empty description are translated.
     *
     * @return translated text of punch status in selected language
     */
    public String getTranslatedText() {
        //return a String containing translated status
        String translated = "";
        // Only "In" and "Out" are translated. Their lookup keys are the uppercased forms, "IN" and
        // "OUT".
        if (!englishDescription.isEmpty()) {
            translated = Translate.t(englishDescription.toUpperCase());
        }
        return translated;
    }

    /**
     * Returns a punch status number used for Time Trex machine database
     *
     * @return a punch status number for corresponding punch status
     */
    public int getTimeTrexCode() {
        return timeTrexCode;
    }

    /**
     * Constructor that assigns punch status string and Time Trex code to the
     * specific enumeration constant
     *
     * @param englishDescription punch status as String
     * @param timeTrexCode punch status number for Time Trex
     */
    private PunchStatus(String englishDescription, int timeTrexCode) {
        this.englishDescription = englishDescription;
        this.timeTrexCode = timeTrexCode;
    }

    /**
     * Retrieve enumeration constant by its text. If text not found an
     * IllegalArgumentException is thrown.
     *
     * @param text raw Punch status string without any translation,
     * trailing-leading spaces or punctuation marks
     * @return enumeration constant with corresponding punch status
     */
    public static PunchStatus fromString(String text) {
        //Loop through enumeration constants to process value string
        if (text != null) {
            // values() follows declaration order, and the first match wins. NO_PUNCH is declared
            // before the other constants that share its description, so IN_OMITTED_OUT and
            // AMBIGUOUS are never returned from here.
            for (PunchStatus p : PunchStatus.values()) {
                if (text.equalsIgnoreCase(p.englishDescription)) {
                    return p;
                }
            }
        }
        //if text is not found
        throw new IllegalArgumentException(MessageFormat.format(Translate.t("NO CONSTANT WITH TEXT {0} FOUND"), text));
    }
    
    
    
    
    /**
     * This function returns the next possible status based on the last status
     * and last punch time
     *
     * @param lastStatus last status retrieved from report (Enumeration
     * constant)
     * @param lastPunchTime time to compare with possible maximum shift
     * duration
     * @return next possible status for the current employee
     */
    public static PunchStatus getNextStatus(PunchStatus lastStatus, long lastPunchTime) {
        PunchStatus newStatus = null;
        final TimePeriod timePeriod;
        // A null lastStatus makes the switch throw NullPointerException.
        switch (lastStatus) {
            case NO_PUNCH:
                newStatus = PunchStatus.IN;
                break;
            case IN:
                //check if shift exceeded maximum shift hours so punch "OUT" is omitted and some value 
                //will be recorded later on server for hours spent
                timePeriod = new TimePeriod();
                try {
                    // lastPunchTime is compared against the configured maximum shift length.
                    if (timePeriod.isShiftExpired(lastPunchTime)) {
                        newStatus = PunchStatus.IN_OMITTED_OUT;
                    } else { //normal case when we punch out
                        newStatus = PunchStatus.OUT;
                    }
                } catch (ConfigurationFileNotFoundException | DataAccessIOException ex) {
                    // When the shift length cannot be read, the result falls back to a normal OUT,
                    // so punching is not blocked.
                    Logger.getLogger(PunchStatus.class.getName()).log(Level.SEVERE, null, ex);
                    //use default behavior if failed to get configuration of shift duration
                    newStatus = PunchStatus.OUT;
                }
                break;
            case OUT:
                newStatus = PunchStatus.IN;
                break;
            case AMBIGUOUS:
                newStatus = PunchStatus.AMBIGUOUS;
                break;
            // IN_OMITTED_OUT reaches this branch, so null is returned for it.
            default:
                break;
        }
        return newStatus;
    }
    
}
