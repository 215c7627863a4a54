// Stand-in for the Lanmei video SDK's play callbacks.
package com.lam.listener;

import java.io.Serializable;

public interface OnPlayListenner extends Serializable {
    void onPlayFinish();

    void onPlayFail(String reason);

    void onVideoDetailClose();

    void onDownloadAction();
}
