// Stand-in for the AndroidAudioConverter library, written from this app's calls
// (with(Context).setFile(File).setFormat(AudioFormat).setCallback(IConvertCallback).convert()).
// It really converts: it reads the 16-bit PCM WAV take and encodes it to MP3 with the
// pure-Java encoder de.sciss:jump3r, writing the MP3 beside the WAV (same name, .mp3).
// The work runs on a background thread; the callback comes back on the main thread.
package cafe.adriel.androidaudioconverter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Locale;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;
import de.sciss.jump3r.lowlevel.LameEncoder;

public class AndroidAudioConverter {

    private File audioFile;
    private AudioFormat format;
    private IConvertCallback callback;

    /**
     * The context is ignored in this stub, while the library keeps it to run FFmpeg.
     */
    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter();
    }

    public AndroidAudioConverter setFile(File originalFile) {
        this.audioFile = originalFile;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    /** 在后台线程转换，结果回到主线程 */
    public void convert() {
        final File in = audioFile;
        final AudioFormat to = format;
        final IConvertCallback cb = callback;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = encode(in, to);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            cb.onSuccess(out);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            cb.onFailure(e);
                        }
                    });
                }
            }
        }, "AudioConverter").start();
    }

    private static File encode(File in, AudioFormat to) throws IOException {
        if (in == null || !in.isFile()) {
            throw new IOException("File not found: " + in);
        }
        // Only MP3 is accepted here, while the library's AudioFormat offers several target
        // formats.
        if (to != AudioFormat.MP3) {
            throw new IOException("Unsupported format: " + to);
        }
        // RIFF/WAVE 头：找到 fmt 和 data 块
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(in.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        if (wav.remaining() < 12 || wav.getInt(0) != 0x46464952 || wav.getInt(8) != 0x45564157) {
            throw new IOException("Not a WAV file: " + in);
        }
        int pos = 12;
        int pcmFormat = 0, channels = 0, sampleRate = 0, bits = 0;
        int dataStart = -1, dataLength = 0;
        while (pos + 8 <= wav.limit()) {
            int id = wav.getInt(pos);
            long size = wav.getInt(pos + 4) & 0xffffffffL;
            int body = pos + 8;
            if (id == 0x20746d66 && body + 16 <= wav.limit()) { // "fmt "
                pcmFormat = wav.getShort(body) & 0xffff;
                channels = wav.getShort(body + 2) & 0xffff;
                sampleRate = wav.getInt(body + 4);
                bits = wav.getShort(body + 14) & 0xffff;
            } else if (id == 0x61746164) { // "data"
                dataStart = body;
                dataLength = (int) Math.min(size, wav.limit() - body);
                break;
            }
            pos = (int) Math.min(wav.limit(), body + size + (size & 1));
        }
        // This stub reads only 16-bit PCM WAV, mono or stereo, while the library hands any file to
        // FFmpeg.
        if (pcmFormat != 1 || bits != 16 || channels < 1 || channels > 2 || sampleRate <= 0 || dataStart < 0) {
            throw new IOException("Unsupported WAV (need 16-bit PCM, mono or stereo): " + in);
        }
        dataLength -= dataLength % (2 * channels);

        javax.sound.sampled.AudioFormat pcm =
                new javax.sound.sampled.AudioFormat(sampleRate, 16, channels, true, false);
        LameEncoder encoder = new LameEncoder(pcm, LameEncoder.BITRATE_AUTO,
                LameEncoder.CHANNEL_MODE_AUTO, LameEncoder.QUALITY_MIDDLE, false);
        ByteArrayOutputStream mp3 = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[encoder.getMP3BufferSize()];
            int chunk = encoder.getPCMBufferSize();
            byte[] data = wav.array();
            for (int off = 0; off < dataLength; off += chunk) {
                int n = encoder.encodeBuffer(data, dataStart + off, Math.min(chunk, dataLength - off), buffer);
                mp3.write(buffer, 0, n);
            }
            mp3.write(buffer, 0, encoder.encodeFinish(buffer));
        } finally {
            encoder.close();
        }

        String name = in.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        File out = new File(in.getParentFile(), base + "." + to.name().toLowerCase(Locale.US));
        OutputStream os = new FileOutputStream(out);
        try {
            mp3.writeTo(os);
        } finally {
            os.close();
        }
        return out;
    }
}
