// Stand-in for the Lanmei video SDK's ready callbacks.
package com.lam.listener;

public interface OnReadyListenner {
    void onIsReady();

    void onNotReady(String reason);
}
