// Stand-in for the pocketsphinx library's RecognitionListener, written from this app's calls:
// the six callbacks that SayActivity and SayActivity_o implement.
package edu.cmu.pocketsphinx;

public interface RecognitionListener {

    void onBeginningOfSpeech();

    void onEndOfSpeech();

    void onPartialResult(Hypothesis hypothesis);

    void onResult(Hypothesis hypothesis);

    void onError(Exception e);

    void onTimeout();
}
