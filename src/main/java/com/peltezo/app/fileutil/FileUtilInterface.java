/*
 * Callbacks through which FileUtil reports each read or write outcome, passing itself.
 */
package com.peltezo.app.fileutil;

public interface FileUtilInterface {
    void didCompleteFileRead(FileUtil fileUtil);
    void didFailFileRead(FileUtil fileUtil);
    void didCompleteFileWrite(FileUtil fileUtil);
    void didFailFileWrite(FileUtil fileUtil);
}
