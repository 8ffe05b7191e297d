/*
 * Records the microphone into outputFile as 3GP with AMR-NB audio. outputFile must be set before
 * start, and stop releases the recorder, so start can be called again afterwards.
 */
package toolbox;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

// Records the microphone to outputFile; the decibel meter reads recorder.getMaxAmplitude().
public class AudioRecorder {
    public MediaRecorder recorder;
    public File outputFile;

    /**
     * Returns false and keeps no recorder when outputFile is null or prepare/start throws
     * IllegalStateException. An IOException from prepare reaches the caller with recorder still
     * set, and stop is what releases it.
     */
    public boolean start() throws IOException {
        if (outputFile == null) {
            return false;
        }
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(outputFile.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
            return true;
        } catch (IllegalStateException e) {
            recorder.release();
            recorder = null;
            return false;
        }
    }

    public void stop() {
        if (recorder != null) {
            try {
                // A RuntimeException here is caught so that release still runs.
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any data came in
            }
            recorder.release();
            recorder = null;
        }
    }
}
