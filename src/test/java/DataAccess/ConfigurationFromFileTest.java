/*
 * Checks that ConfigurationFromFile reads the test settings, including the media folder found
 * beside the compiled classes. Also checks that AbsolutePath throws FileNotFoundException for a
 * missing file, a missing folder, or a folder without the named file.
 */
package DataAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

import org.junit.Test;

public class ConfigurationFromFileTest {

    @Test
    public void readsSettingsFoundBesideTheClasses() throws Exception {
        // The media folder is created beside the classes because AbsolutePath.get throws when it
        // does not exist; mkdir simply returns false when it already exists.
        final File classes = new File(AbsolutePath.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        final File media = new File(classes, "media");
        media.mkdir();
        final Configuration config = new ConfigurationFromFile();
        assertEquals(Arrays.asList("101", "102"), config.getHalfDayWorkers());
        assertEquals(12, config.getMaxShiftHours());
        assertEquals("dd-MMM-yy HH:mm", config.getDateOutputFormat());
        assertEquals("12:00", config.getLunchStart());
        assertEquals(media.getAbsolutePath(), config.getMediaFilesLocation());
    }

    @Test
    public void reportsMissingFilesAndFolders() {
        // The temporary folder exists, so the last check can only fail because no file there is
        // named "no-such-sound".
        final String folder = System.getProperty("java.io.tmpdir");
        assertThrows(FileNotFoundException.class, () -> AbsolutePath.get("no-such-file"));
        assertThrows(FileNotFoundException.class,
                () -> AbsolutePath.getFileWithoutExtensionFromDirectory("mail", folder + "/no-such-folder"));
        assertThrows(FileNotFoundException.class,
                () -> AbsolutePath.getFileWithoutExtensionFromDirectory("no-such-sound", folder));
    }
}
