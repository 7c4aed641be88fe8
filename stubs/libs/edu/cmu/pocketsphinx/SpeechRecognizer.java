// Stand-in for the pocketsphinx library's SpeechRecognizer, written from this app's calls.
// The microphone is a device and the speech engine an engine that no Maven package provides,
// so this is a plain stand-in that recognises nothing itself. It records the take as a 16-bit
// mono WAV of silence at audiofilename + ".wav", lasting from startListening to stop, and on
// stop() hands the listeners, on the main thread, the text "heard": the system property
// pocketsphinx.heard (empty when unset) stands in for what the speaker said.
package edu.cmu.pocketsphinx;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The library's recognizer fires onBeginningOfSpeech, onEndOfSpeech and partial results as it
 * decodes microphone audio; this class never calls those callbacks or onTimeout, so listeners get
 * only onResult or onError, both posted from stop().
 */
public class SpeechRecognizer {

    private final int sampleRate;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, File> searches = new HashMap<>();
    private final List<RecognitionListener> listeners = new ArrayList<>();
    private String audiofilename;
    private boolean listening;
    private boolean released;
    private long startTime;

    SpeechRecognizer(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setAudiofilename(String audiofilename) {
        this.audiofilename = audiofilename;
    }

    public String getAudiofilenameWav() {
        return audiofilename == null ? null : audiofilename + ".wav";
    }

    /**
     * The library passes the model file to its decoder; here the file is only checked to exist and
     * kept by name, and nothing ever reads its contents.
     */
    public void addNgramSearch(String name, File languageModel) throws IOException {
        if (languageModel == null || !languageModel.isFile()) {
            throw new IOException("Language model not found: " + languageModel);
        }
        searches.put(name, languageModel);
    }

    public void addListener(RecognitionListener listener) {
        listeners.add(listener);
    }

    /** 开始录音；录音文件从现在开始，到 stop 为止 */
    public boolean startListening(String searchName) throws IOException {
        if (released) {
            throw new IllegalStateException("Recognizer was shut down");
        }
        if (!searches.containsKey(searchName)) {
            throw new IllegalArgumentException("No such search: " + searchName);
        }
        if (listening) {
            return false;
        }
        writeWav(0);
        startTime = SystemClock.elapsedRealtime();
        listening = true;
        return true;
    }

    /** 结束录音，写完文件，在主线程回调 onResult */
    public boolean stop() {
        if (!listening) {
            return false;
        }
        listening = false;
        long samples = (SystemClock.elapsedRealtime() - startTime) * sampleRate / 1000;
        try {
            writeWav(samples);
        } catch (final IOException e) {
            post(new Callback() {
                @Override
                public void call(RecognitionListener listener) {
                    listener.onError(e);
                }
            });
            return true;
        }
        final Hypothesis hypothesis = new Hypothesis(System.getProperty("pocketsphinx.heard", ""), 0, 0);
        post(new Callback() {
            @Override
            public void call(RecognitionListener listener) {
                listener.onResult(hypothesis);
            }
        });
        return true;
    }

    /** 停止录音，不给结果 */
    public boolean cancel() {
        mainHandler.removeCallbacksAndMessages(null);
        boolean was = listening;
        listening = false;
        return was;
    }

    public void shutdown() {
        cancel();
        listeners.clear();
        released = true;
    }

    private interface Callback {
        void call(RecognitionListener listener);
    }

    private void post(final Callback callback) {
        final List<RecognitionListener> targets = new ArrayList<>(listeners);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (RecognitionListener listener : targets) {
                    callback.call(listener);
                }
            }
        });
    }

    /** 16 位单声道 PCM WAV，samples 个静音采样 */
    private void writeWav(long samples) throws IOException {
        String path = getAudiofilenameWav();
        if (path == null) {
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create folder " + parent);
        }
        long dataLength = samples * 2;
        OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
        try {
            out.write(ascii("RIFF"));
            out.write(le32(36 + dataLength));
            out.write(ascii("WAVEfmt "));
            out.write(le32(16));
            out.write(new byte[]{1, 0, 1, 0}); // PCM, 1 channel
            out.write(le32(sampleRate));
            out.write(le32(sampleRate * 2L));
            out.write(new byte[]{2, 0, 16, 0}); // block align 2, 16 bits
            out.write(ascii("data"));
            out.write(le32(dataLength));
            byte[] silence = new byte[4096];
            for (long left = dataLength; left > 0; left -= silence.length) {
                out.write(silence, 0, (int) Math.min(silence.length, left));
            }
        } finally {
            out.close();
        }
    }

    private static byte[] ascii(String s) {
        return s.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    private static byte[] le32(long v) {
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }
}
