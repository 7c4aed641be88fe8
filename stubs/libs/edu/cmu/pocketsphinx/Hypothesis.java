// Stand-in for the pocketsphinx library's Hypothesis, written from this app's calls
// (getHypstr, getProb, getBestScore). The stand-in recognizer scores nothing, so both numbers are 0.
package edu.cmu.pocketsphinx;

public class Hypothesis {

    private final String hypstr;
    private final int bestScore;
    private final int prob;

    public Hypothesis(String hypstr, int bestScore, int prob) {
        this.hypstr = hypstr;
        this.bestScore = bestScore;
        this.prob = prob;
    }

    public String getHypstr() {
        return hypstr;
    }

    public int getBestScore() {
        return bestScore;
    }

    public int getProb() {
        return prob;
    }
}
