package DataAccess;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URISyntaxException;

/**
 * Locates files in the folder the application runs from.
 */
public class AbsolutePath {

    /**
     * Gets the absolute path of a file or folder in the folder the application runs from: the
     * folder that holds the jar, or the classes folder itself.
     *
     * @param name name of the file or folder
     * @return absolute path of the file or folder
     * @throws URISyntaxException when the location of the code is not a valid URI
     * @throws FileNotFoundException when the file or folder does not exist
     */
    public static String get(String name) throws URISyntaxException, FileNotFoundException {
        File codeLocation = new File(AbsolutePath.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        //a jar lies in the folder we run from; a classes folder is that folder itself
        File runFolder = codeLocation.isDirectory() ? codeLocation : codeLocation.getParentFile();
        File file = new File(runFolder, name);
        if (!file.exists()) {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
        return file.getAbsolutePath();
    }

    /**
     * Gets the absolute path of the file in a folder whose name without its extension is given.
     *
     * @param name file name without extension, example mail
     * @param directory folder to look in
     * @return absolute path of the file, example /some/path/mail.wav
     * @throws FileNotFoundException when the folder does not exist or holds no such file
     */
    public static String getFileWithoutExtensionFromDirectory(String name, String directory) throws FileNotFoundException {
        File[] files = new File(directory).listFiles();
        if (files == null) {
            throw new FileNotFoundException(new File(directory).getAbsolutePath());
        }
        for (File file : files) {
            String fileName = file.getName();
            int dot = fileName.lastIndexOf('.');
            String nameWithoutExtension = (dot > 0) ? fileName.substring(0, dot) : fileName;
            if (file.isFile() && nameWithoutExtension.equals(name)) {
                return file.getAbsolutePath();
            }
        }
        throw new FileNotFoundException(new File(directory, name).getAbsolutePath() + ".*");
    }

    /**
     * constructor - not needed, this class has only static methods
     */
    private AbsolutePath() {
    }
}
