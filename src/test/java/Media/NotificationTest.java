/*
 * Writes a short silent WAV file into the media folder, plays it through Notification.Play, and
 * inspects the open clips of the default mixer. An unknown name must open no clip, a known name
 * exactly one clip with the file's frame count, and that clip must be closed again after the sound
 * has played.
 */
package Media;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;

import org.junit.Test;

public class NotificationTest {

    /**
     * Frame lengths identify which file an open clip holds, so the test can tell its own sound
     * from any other.
     */
    private static List<Long> openClipLengths() {
        final List<Long> lengths = new ArrayList<>();
        for (Line line : AudioSystem.getMixer(null).getSourceLines()) {
            if (line instanceof Clip) {
                lengths.add((long) ((Clip) line).getFrameLength());
            }
        }
        return lengths;
    }

    @Test
    public void playsTheSoundOfAnActionFromTheMediaFolder() throws Exception {
        final File media = new File(new File(Notification.class.getProtectionDomain().getCodeSource().getLocation().toURI()), "media");
        media.mkdir();
        final int frames = 4321;
        // At 8000 Hz, 16-bit mono, one frame takes 2 bytes, so 4321 frames need 8642 bytes, about
        // half a second of sound.
        final AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[frames * 2]), format, frames),
                AudioFileFormat.Type.WAVE, new File(media, "test-beep.wav"));

        // No file has this name, so no clip may be opened, and the call must return without
        // throwing.
        Notification.Play("no-such-action");
        assertEquals(new ArrayList<Long>(), openClipLengths());

        Notification.Play("test-beep");
        assertEquals(List.of((long) frames), openClipLengths());

        // The clip is expected to close only after the sound has finished, so the test polls for
        // up to five seconds rather than checking at once.
        final long deadline = System.currentTimeMillis() + 5000;
        while (!openClipLengths().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals("the clip is closed once the sound has played", new ArrayList<Long>(), openClipLengths());
    }
}
