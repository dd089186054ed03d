/*
 * Sets up 16 kHz mono capture and the objects its threads share: the AudioRecord, a ring buffer
 * ten times the minimum buffer size, the copy buffer and the output stream. start must run before
 * stop. It opens the file and starts the encoding thread before recording begins, so position
 * callbacks already have a handler to arrive on. stop clears running and waits for the recording
 * thread to end.
 */
package com.eltalin.xys;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone into a WAV file: RecordingThread copies what AudioRecord captures into
 * the ring buffer, and the encoding thread writes it to the file.
 */
public class AudioRecorder {

    static final String TAG = "AudioRecorder";
    static final int SAMPLE_RATE = 16000;
    static final PcmFormat FORMAT = PcmFormat.PCM_16BIT;

    /**
     * Both fields are volatile because they are written on the caller's thread and read from other
     * threads.
     */
    volatile boolean running;
    volatile AudioRecord audioRecord;
    byte[] buffer;
    int bufferSize;
    RingBuffer ringBuffer;
    EncodingThread encodingThread;
    FileOutputStream outputStream;
    private final File file;
    private RecordingThread recordingThread;

    public AudioRecorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        // The minimum size in bytes for this rate, channel and encoding, from which every other
        // size here is derived.
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, FORMAT.getEncoding());
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                FORMAT.getEncoding(), bufferSize);
        buffer = new byte[bufferSize];
        // The ring holds ten periods of audio between drains by the encoding thread.
        ringBuffer = new RingBuffer(bufferSize * 10);
        outputStream = new FileOutputStream(file);
        encodingThread = new EncodingThread(this);
        encodingThread.start();
        // The encoding thread empties the ring buffer each time a buffer's worth has been recorded.
        audioRecord.setRecordPositionUpdateListener(encodingThread, encodingThread.getHandler());
        // The period is counted in frames, not bytes. With 2 bytes per sample, a 1280-byte buffer
        // gives a callback every 640 frames.
        audioRecord.setPositionNotificationPeriod(bufferSize / FORMAT.getBytesPerSample());
        audioRecord.startRecording();
        recordingThread = new RecordingThread(this);
        recordingThread.start();
    }

    /** Stops recording and returns once the file is complete. */
    public void stop() {
        running = false;
        try {
            // Blocks the caller until the recording thread ends. If interrupted, it restores the
            // interrupt flag and returns without waiting further.
            recordingThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
