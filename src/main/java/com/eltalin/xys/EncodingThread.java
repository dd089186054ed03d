/*
 * Runs its own Looper and appends drained ring buffer bytes to the output file, counting them in
 * dataSize. Periodic callbacks and messages both arrive through the handler from getHandler, so
 * every write and every update of dataSize happens on this one thread. The 44 zero bytes written
 * at construction are overwritten with the real header at the end. A positional channel write does
 * this, leaving the stream's own position where it was.
 */
package com.eltalin.xys;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * The recorder's encoding thread: writes what the ring buffer holds to the output file as the PCM
 * of a WAV clip, whenever the AudioRecord reports a period recorded; on PROCESS_STOP (sent by
 * RecordingThread) it writes the rest and the header's sizes, and ends.
 */
class EncodingThread extends HandlerThread implements AudioRecord.OnRecordPositionUpdateListener, Handler.Callback {

    static final int PROCESS_STOP = 1;
    private static final int HEADER_SIZE = 44;

    private final AudioRecorder recorder;
    private final byte[] chunk;
    private Handler handler;
    private int dataSize;

    EncodingThread(AudioRecorder recorder) throws IOException {
        super("EncodingThread");
        this.recorder = recorder;
        chunk = new byte[recorder.bufferSize];
        // Room for the header, which is written once the size is known.
        recorder.outputStream.write(new byte[HEADER_SIZE]);
    }

    synchronized Handler getHandler() {
        if (handler == null) {
            // getLooper waits until the started thread has prepared its Looper, so this must be
            // called after start. synchronized keeps two callers from creating two handlers.
            handler = new Handler(getLooper(), this);
        }
        return handler;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == PROCESS_STOP) {
            writeData();
            writeHeader();
            quit();
        }
        return true;
    }

    @Override
    public void onPeriodicNotification(AudioRecord recorder) {
        writeData();
    }

    @Override
    public void onMarkerReached(AudioRecord recorder) {
    }

    private void writeData() {
        try {
            // Reads up to one chunk at a time until the ring buffer returns zero or less, adding
            // each count to dataSize after that chunk is written.
            for (int n; (n = recorder.ringBuffer.read(chunk, chunk.length)) > 0; dataSize += n) {
                recorder.outputStream.write(chunk, 0, n);
            }
        } catch (IOException e) {
            Log.e(AudioRecorder.TAG, "Failed to write the recording", e);
        }
    }

    private void writeHeader() {
        int blockAlign = AudioRecorder.FORMAT.getBytesPerSample();
        ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        // The fields in order are: RIFF size (total minus 8), a 16-byte format chunk, PCM tag 1,
        // one channel, sample rate, byte rate, block align, bits per sample, then the data size.
        // If getBytesPerSample returns 2, the byte rate is 32000 and bits per sample is 16.
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(HEADER_SIZE - 8 + dataSize)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(AudioRecorder.SAMPLE_RATE).putInt(AudioRecorder.SAMPLE_RATE * blockAlign)
                .putShort((short) blockAlign).putShort((short) (blockAlign * 8))
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        // flip sets the limit to 44 and the position to 0, so the write sends the whole header.
        header.flip();
        try {
            recorder.outputStream.getChannel().write(header, 0);
        } catch (IOException e) {
            Log.e(AudioRecorder.TAG, "Failed to write the header", e);
        }
    }
}
