/*
 * Runs the capture loop for an AudioRecorder, moving each chunk its AudioRecord reads, via the
 * recorder's shared buffer, into its ring buffer. After the loop it stops and releases the record
 * if it is still recording, sends PROCESS_STOP to the encoding thread's handler, joins that
 * thread, and closes the output stream in finally.
 */
package com.eltalin.xys;

import android.media.AudioRecord;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

class RecordingThread extends Thread {
    final AudioRecorder recorder;

    RecordingThread(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        int bytesRead;
        AudioRecord audioRecord;
        // Set here at thread start. Another thread ends the loop by clearing running or nulling
        // audioRecord, so each pass reads the recorder's audioRecord once into a local.
        recorder.running = true;
        while (recorder.running && (audioRecord = recorder.audioRecord) != null) {
            bytesRead = audioRecord.read(recorder.buffer, 0, recorder.bufferSize);
            // A negative read result is an error code, so only positive byte counts reach the ring
            // buffer.
            if (bytesRead > 0) {
                recorder.ringBuffer.write(recorder.buffer, bytesRead);
            }
        }

        try {
            audioRecord = recorder.audioRecord;
            if (audioRecord != null) {
                int state = audioRecord.getRecordingState();
                if (state != AudioRecord.RECORDSTATE_STOPPED) {
                    audioRecord.stop();
                    audioRecord.release();
                }
            }
            recorder.audioRecord = null;
            Message.obtain(recorder.encodingThread.getHandler(), EncodingThread.PROCESS_STOP).sendToTarget();
            Log.d(AudioRecorder.TAG, "waiting for encoding thread");
            // Because the join comes before the finally block, the output stream is closed only
            // once the encoding thread has ended or this wait was interrupted.
            recorder.encodingThread.join();
            Log.d(AudioRecorder.TAG, "done encoding thread");
        } catch (InterruptedException e) {
            Log.d(AudioRecorder.TAG, "Faile to join encode thread");
        } finally {
            if (recorder.outputStream != null) {
                try {
                    recorder.outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
