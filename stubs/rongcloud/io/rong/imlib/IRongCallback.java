// Stand-in for RongCloud IM 5.x io.rong.imlib.IRongCallback: send callbacks and the media uploader.
package io.rong.imlib;

import android.net.Uri;
import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    /** Gets an uploader in onAttached; the message goes out once the uploader reports success. */
    abstract class ISendMediaMessageCallbackWithUploader {
        public abstract void onAttached(Message message, MediaMessageUploader uploader);

        public abstract void onProgress(Message message, int progress);

        public abstract void onSuccess(Message message);

        public abstract void onError(Message message, RongIMClient.ErrorCode errorCode);

        public abstract void onCanceled(Message message);
    }

    class MediaMessageUploader {
        private final UploadListener listener;

        public MediaMessageUploader(UploadListener listener) {
            this.listener = listener;
        }

        public void success(Uri uploadedUri) {
            listener.onUploaded(uploadedUri);
        }

        /** Stand-in plumbing: what the sender does with the uploaded address. */
        public interface UploadListener {
            void onUploaded(Uri uploadedUri);
        }
    }
}
