// Stand-in for the AndroidAudioConverter library's IConvertCallback, written from this app's calls.
package cafe.adriel.androidaudioconverter.callback;

import java.io.File;

public interface IConvertCallback {

    /** 转换成功，convertedFile 为 WAV 旁边的新文件 */
    void onSuccess(File convertedFile);

    /** 转换失败 */
    void onFailure(Exception error);
}
