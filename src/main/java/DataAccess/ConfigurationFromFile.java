package DataAccess;

import Translation.Translate;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConfigurationFromFile implements Configuration {

    private static final Logger LOG = Logger.getLogger(ConfigurationFromFile.class.getName());

    /**
     * Every instance shares this single enum instance. The file is read once and then reused for
     * all instances.
     */
    private final SimpleProperties prop = Items.INSTANCE;

    /**
     * Gets half day workers from configuration file.
     *
     * @return List with elements of half day workers
     */
    @Override
    public List<String> getHalfDayWorkers() throws ConfigurationFileNotFoundException, DataAccessIOException {
        final List<String> eachWorker = new ArrayList<>();
        final String allWorkers = prop.getProperty("HalfDayWorkersList");
        if (allWorkers != null) {
            // The split does not trim, so spaces around commas stay inside the entries.
            final String[] workers = allWorkers.split(",");
            eachWorker.addAll(Arrays.asList(workers));
        }
        return eachWorker;
    }

    /**
     * Gets Lunch Break Start time from configuration file.
     *
     * @return value of Lunch Break Start time from configuration file
     */
    @Override
    public String getLunchStart() throws ConfigurationFileNotFoundException, DataAccessIOException {
        return prop.getProperty("LunchStart");
    }

    /**
     * Gets Lunch Break End time from configuration file.
     *
     * @return value of Lunch Break End time from configuration file
     */
    @Override
    public String getLunchEnd() throws ConfigurationFileNotFoundException, DataAccessIOException {
        return prop.getProperty("LunchEnd");
    }

    /**
     * Gets Maximum shift Duration from configuration file.
     *
     * @return value of Maximum shift Duration from configuration file
     */
    @Override
    public int getMaxShiftHours() throws ConfigurationFileNotFoundException, DataAccessIOException {
        // A missing key gives an empty string and a non-numeric value fails to parse. Both cases
        // return 0.
        int hours = 0;
        try {
            hours = Integer.parseInt(prop.getProperty("MaxShiftHours"));
        } catch (NumberFormatException ex) {
            Logger.getLogger(ConfigurationFromFile.class.getName()).log(Level.WARNING, null, ex);
            hours = 0;
        }
        return hours;
    }

    /**
     * Gets date input format from configuration file.
     *
     * @return Date input format from configuration file
     */
    @Override
    public String getDateInputFormat() throws ConfigurationFileNotFoundException, DataAccessIOException {
        return prop.getProperty("DateInputFormat");
    }

    /**
     * Gets date Locale from configuration file.
     *
     * @return Date Locale from configuration file
     */
    @Override
    public String getDateInputLocale() throws ConfigurationFileNotFoundException, DataAccessIOException {
        return prop.getProperty("DateInputLocale");
    }

    /**
     * Gets date output format from configuration file.
     *
     * @return Date output format from configuration file
     */
    @Override
    public String getDateOutputFormat() throws ConfigurationFileNotFoundException, DataAccessIOException {
        return prop.getProperty("DateOutputFormat");
    }

    /**
     * Gets PHP command line
     *
     * @return PHP command line
     */
    @Override
    public String getPhpCommandLine() throws ConfigurationFileNotFoundException, DataAccessIOException {
        return prop.getProperty("PHP");
    }

    /**
     * Gets the absolute location of the php folder
     *
     * @return location of the php folder
     */
    @Override
    public String getRunFromLocation() throws ConfigurationFileNotFoundException, DataAccessIOException {
        String runFromLocation;
        try {
            runFromLocation = AbsolutePath.get("php");
        } catch (URISyntaxException | FileNotFoundException ex) {
            Logger.getLogger(ConfigurationFromFile.class.getName()).log(Level.SEVERE, null, ex);
            // The fallback builds a path with a backslash separator, which is the Windows style.
            runFromLocation = System.getProperty("user.dir") + "\\php";
        }
        return runFromLocation;
    }

    /**
     * Gets the absolute location of the media folder
     *
     * @return location of the media folder
     */
    @Override
    public String getMediaFilesLocation() throws ConfigurationFileNotFoundException, DataAccessIOException {
        String mediaLocation;
        try {
            mediaLocation = AbsolutePath.get("media");
        } catch (URISyntaxException | FileNotFoundException ex) {
            Logger.getLogger(ConfigurationFromFile.class.getName()).log(Level.SEVERE, null, ex);
            // This is the same fallback as the php folder, using the working directory and a
            // backslash separator.
            mediaLocation = System.getProperty("user.dir") + "\\media";
        }
        return mediaLocation;
    }

    /**
     * Singleton enumeration to read configuration file and get specific values
     */
    private enum Items implements SimpleProperties {
        INSTANCE;

        private final String configurationFile = "config.properties";

        private Properties items;

        /**
         * Gets properties from configuration file
         *
         * @return Application properties stored in configuration file
         */
        private Properties getItems() throws ConfigurationFileNotFoundException, DataAccessIOException {
            // A file with no entries counts as not loaded, so it is read again on every call.
            if (items == null || items.size() < 1) {
                //instantiate an object to contain properties
                items = new Properties();
                //locate the configuration file
                String absoluteConfigurationFile;
                try {
                    absoluteConfigurationFile = AbsolutePath.get(configurationFile);
                } catch (URISyntaxException | FileNotFoundException ex) {
                    Logger.getLogger(ConfigurationFromFile.class.getName()).log(Level.SEVERE, null, ex);
                    // The bare file name is then resolved against the process working directory.
                    absoluteConfigurationFile = configurationFile;
                }

                // Try-with-resources closes the stream whether or not loading succeeds.
                try (FileInputStream stream = new FileInputStream(absoluteConfigurationFile)) {
                    items.load(stream);
                } catch (FileNotFoundException ex) {
                    throw new ConfigurationFileNotFoundException(absoluteConfigurationFile
                            + Translate.t(" WAS NOT FOUND. PLEASE ENSURE FILE EXISTS IN THE RIGHT LOCATION. ERROR: ")
                            + ex.getMessage()
                    );
                } catch (IOException ex) {
                    // items was already replaced by an empty Properties object. If nothing loaded,
                    // the next call tries to read the file again.
                    throw new DataAccessIOException(
                            Translate.t("UNEXPECTED PROBLEM OPENING CONFIGURATION FILE."),
                            ex);
                }
            }
            return items;
        }

        /**
         * Gets the value of specific property. If property name is not found
         * then empty String is returned ("")
         *
         * @param key property name
         * @return property value
         */
        @Override
        public String getProperty(String key) throws ConfigurationFileNotFoundException, DataAccessIOException {
            // getProperty never returns null. A missing key returns an empty string, so callers
            // cannot tell it apart from a key set to nothing.
            String result = null;

            Properties localItems = getItems();

            if (localItems != null) {
                result = localItems.getProperty(key);
            }
            return (result != null) ? result : "";
        }

    }

    /**
     * Interface that allows getting properties from a configuration file
     */
    private interface SimpleProperties {

        /**
         * Gets the value of specific property
         *
         * @param key Property name
         * @return Property value
         */
        public String getProperty(String key) throws ConfigurationFileNotFoundException, DataAccessIOException;
    }
}
