package Media;

import DataAccess.AbsolutePath;
import DataAccess.Configuration;
import DataAccess.ConfigurationFileNotFoundException;
import DataAccess.ConfigurationFromFile;
import DataAccess.DataAccessIOException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * @brief class to play sounds
 */
public class Notification {
    
    private static final Logger LOG = Logger.getLogger( Notification.class.getName() );
    
    /**
     * Play sound from file
     * @param   action  name of action
     */
    public static void Play(String action){
        // Stays empty when the configuration cannot be read, so playback then depends only on the
        // exists check below.
        String filename = "";

        // read configuration and fill string filename:
        try {
            filename = getFilename(action);
        } catch (FileNotFoundException | DataAccessIOException ex) {
            // Failures are logged rather than thrown, so Play never passes these exceptions on to
            // the caller.
            Logger.getLogger(Notification.class.getName()).log(Level.SEVERE, null, ex);
        } 
        
        // if filename exists:
        File mediaFile = new File(filename);
        // A missing media file means no sound and no log entry.
        if (mediaFile.exists()) {
            
            // read audio-file
            AudioInputStream audioInputStream = null;
            // Unsupported formats and read errors are logged here; the stream then stays null.
            try {
                audioInputStream = AudioSystem.getAudioInputStream(mediaFile);
            } catch (UnsupportedAudioFileException | IOException ex) {
                Logger.getLogger(Notification.class.getName()).log(Level.SEVERE, null, ex);
            }
            
            // open audio-file and start play sound; the stream is closed once the clip holds it.
            try (AudioInputStream stream = audioInputStream) {
                // Skips playback when the audio file could not be read.
                if (audioInputStream != null) {
                    Clip clip = AudioSystem.getClip();
                    // The clip gives its line back once the sound has played.
                    clip.addLineListener(event -> {
                        if (event.getType() == LineEvent.Type.STOP) {
                            clip.close();
                        }
                    });
                    clip.open(audioInputStream);
                    // start returns without waiting for the sound to finish, so Play does not
                    // block during playback.
                    clip.start();
                }
            } catch (LineUnavailableException | IOException ex) {
                Logger.getLogger(Notification.class.getName()).log(Level.SEVERE, null, ex);
            }
        } 
    }
    
    /**
     * get full filename without extension
     * @param action name of action (filename)
     * @return path and filename, example /some/path/mail.wav
     * @throws ConfigurationFileNotFoundException
     * @throws FileNotFoundException
     * @throws DataAccessIOException 
     */
    private static String getFilename(String action) throws ConfigurationFileNotFoundException, FileNotFoundException, DataAccessIOException {
        
        //read configuration
        Configuration configuration = new ConfigurationFromFile();
        
        // from configuration get media file location
        String mediaPath  = configuration.getMediaFilesLocation();
        
        // create filename:
        return AbsolutePath.getFileWithoutExtensionFromDirectory(action, mediaPath);
    }
    
    /**
     * constructor - not needed, this class in only staticmethods
     */
    private Notification() {
        
    }
    
}
