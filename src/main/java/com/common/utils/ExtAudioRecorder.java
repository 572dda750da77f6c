package com.common.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Voice recorder with one call sequence for two formats: compressed (AMR through MediaRecorder)
 * or uncompressed (16-bit mono PCM through AudioRecord, written as a WAV file). Use:
 * getInstanse, setOutputFile, prepare, start, then stop and release. Failures do not throw; they
 * leave the recorder in State.ERROR.
 */
public class ExtAudioRecorder {

    public enum State { INITIALIZING, READY, RECORDING, ERROR, STOPPED }

    public static final int SAMPLE_RATE = 8000;
    // How often the uncompressed stream is read, in ms
    public static final int TIMER_INTERVAL = 120;
    public static final String TAG = "ExtAudioRecorder";

    public final boolean compressed;
    public MediaRecorder mediaRecorder;
    public AudioRecord audioRecord;
    public int bufferSize;
    public String filePath;
    public RandomAccessFile wavFile;
    public int payloadSize;
    public volatile int maxAmplitude;
    public Thread readThread;
    public volatile State state;

    public static ExtAudioRecorder getInstanse(Boolean recordingCompressed) {
        return new ExtAudioRecorder(Boolean.TRUE.equals(recordingCompressed));
    }

    public ExtAudioRecorder(boolean compressed) {
        this.compressed = compressed;
        try {
            if (compressed) {
                mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            } else {
                bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE * 2 * TIMER_INTERVAL / 1000);
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    throw new IllegalStateException("AudioRecord initialization failed");
                }
            }
            state = State.INITIALIZING;
        } catch (Exception e) {
            Log.e(TAG, "init: " + e.getMessage());
            state = State.ERROR;
        }
    }

    public State getState() {
        return state;
    }

    public void setOutputFile(String path) {
        if (state != State.INITIALIZING) {
            return;
        }
        filePath = path;
        if (compressed) {
            mediaRecorder.setOutputFile(path);
        }
    }

    public void prepare() {
        if (state != State.INITIALIZING || filePath == null) {
            Log.e(TAG, "prepare called in state " + state);
            state = State.ERROR;
            return;
        }
        try {
            if (compressed) {
                mediaRecorder.prepare();
            } else {
                wavFile = new RandomAccessFile(filePath, "rw");
                wavFile.setLength(0);
                payloadSize = 0;
                writeWavHeader();
            }
            state = State.READY;
        } catch (Exception e) {
            Log.e(TAG, "prepare: " + e.getMessage());
            state = State.ERROR;
        }
    }

    public void start() {
        if (state != State.READY) {
            Log.e(TAG, "start called in state " + state);
            state = State.ERROR;
            return;
        }
        try {
            if (compressed) {
                mediaRecorder.start();
                state = State.RECORDING;
            } else {
                audioRecord.startRecording();
                readThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        readPcm();
                    }
                });
                state = State.RECORDING;
                readThread.start();
            }
        } catch (Exception e) {
            Log.e(TAG, "start: " + e.getMessage());
            state = State.ERROR;
        }
    }

    /**
     * Largest amplitude (0..32767) since the last call.
     */
    public int getMaxAmplitude() {
        if (state != State.RECORDING) {
            return 0;
        }
        if (compressed) {
            return mediaRecorder.getMaxAmplitude();
        }
        int amplitude = maxAmplitude;
        maxAmplitude = 0;
        return amplitude;
    }

    public void stop() {
        if (state != State.RECORDING) {
            Log.e(TAG, "stop called in state " + state);
            state = State.ERROR;
            return;
        }
        state = State.STOPPED;
        try {
            if (compressed) {
                mediaRecorder.stop();
            } else {
                audioRecord.stop();
                readThread.join();
                writeWavHeader();
                wavFile.close();
                wavFile = null;
            }
        } catch (Exception e) {
            // MediaRecorder.stop throws when nothing was recorded (a very short press)
            Log.e(TAG, "stop: " + e.getMessage());
            state = State.ERROR;
        }
    }

    public void release() {
        if (state == State.RECORDING) {
            stop();
        }
        if (wavFile != null) {
            try {
                wavFile.close();
            } catch (IOException e) {
                Log.e(TAG, "release: " + e.getMessage());
            }
            wavFile = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    public void readPcm() {
        byte[] buffer = new byte[bufferSize];
        while (state == State.RECORDING) {
            int read = audioRecord.read(buffer, 0, buffer.length);
            if (read <= 0) {
                continue;
            }
            try {
                wavFile.write(buffer, 0, read);
                payloadSize += read;
            } catch (IOException e) {
                Log.e(TAG, "write: " + e.getMessage());
                state = State.ERROR;
                return;
            }
            for (int i = 0; i + 1 < read; i += 2) {
                int sample = Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8)));
                if (sample > maxAmplitude) {
                    maxAmplitude = sample;
                }
            }
        }
    }

    /**
     * The 44-byte RIFF/WAVE header for 16-bit mono PCM at SAMPLE_RATE; written empty on prepare
     * and again with the sizes on stop.
     */
    public void writeWavHeader() throws IOException {
        wavFile.seek(0);
        wavFile.writeBytes("RIFF");
        wavFile.writeInt(Integer.reverseBytes(36 + payloadSize));
        wavFile.writeBytes("WAVE");
        wavFile.writeBytes("fmt ");
        wavFile.writeInt(Integer.reverseBytes(16));
        wavFile.writeShort(Short.reverseBytes((short) 1));
        wavFile.writeShort(Short.reverseBytes((short) 1));
        wavFile.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        wavFile.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
        wavFile.writeShort(Short.reverseBytes((short) 2));
        wavFile.writeShort(Short.reverseBytes((short) 16));
        wavFile.writeBytes("data");
        wavFile.writeInt(Integer.reverseBytes(payloadSize));
        wavFile.seek(wavFile.length());
    }
}
