// Stand-in for the AndroidAudioConverter library's AudioFormat, written from this app's calls
// (only AudioFormat.MP3 is used). The lower-case name is the converted file's extension.
package cafe.adriel.androidaudioconverter.model;

public enum AudioFormat {
    MP3
}
