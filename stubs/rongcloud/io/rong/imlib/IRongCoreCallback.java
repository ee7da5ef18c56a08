// Stand-in for RongCloud IM 5.x io.rong.imlib.IRongCoreCallback: core operation callbacks.
package io.rong.imlib;

public interface IRongCoreCallback {

    abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode code);
    }
}
