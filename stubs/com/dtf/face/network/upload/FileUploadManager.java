// Stand-in for the face-verification SDK's com.dtf.face.network.upload.FileUploadManager (an SDK and upload service
// that cannot be had), written from the app's calls; not the SDK's code: only the listener the app implements.
package com.dtf.face.network.upload;

public class FileUploadManager {
    public interface IUploadListener {
        void onFinish(int index, int failed);

        boolean onUploadSuccess(int index, String url, String fileName);

        boolean onUploadError(int index, String url, String fileName, String msg);
    }
}
