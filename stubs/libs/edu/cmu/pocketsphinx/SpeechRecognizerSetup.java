// Stand-in for the pocketsphinx library's SpeechRecognizerSetup, written from this app's calls.
// The speech engine is not rebuilt here (see SpeechRecognizer): the setup only checks that the
// acoustic model folder and the dictionary it is given exist, as the engine would need them.
package edu.cmu.pocketsphinx;

import java.io.File;
import java.io.IOException;

public class SpeechRecognizerSetup {

    private File acousticModel;
    private File dictionary;
    private int sampleRate = 16000;

    private SpeechRecognizerSetup() {
    }

    public static SpeechRecognizerSetup defaultSetup() {
        return new SpeechRecognizerSetup();
    }

    public SpeechRecognizerSetup setAcousticModel(File model) {
        this.acousticModel = model;
        return this;
    }

    public SpeechRecognizerSetup setDictionary(File dictionary) {
        this.dictionary = dictionary;
        return this;
    }

    /** 引擎参数；替身没有引擎可交，不保存 */
    public SpeechRecognizerSetup setBoolean(String key, boolean value) {
        return this;
    }

    public SpeechRecognizerSetup setSampleRate(int rate) {
        this.sampleRate = rate;
        return this;
    }

    public SpeechRecognizer getRecognizer() throws IOException {
        if (acousticModel == null || !acousticModel.isDirectory()) {
            throw new IOException("Acoustic model folder not found: " + acousticModel);
        }
        if (dictionary == null || !dictionary.isFile()) {
            throw new IOException("Dictionary not found: " + dictionary);
        }
        return new SpeechRecognizer(sampleRate);
    }
}
