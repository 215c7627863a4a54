// Stand-in for the host framework's rewarded video listener: what a video plug-in reports to the host.
package zygame.listeners;

public interface VideoAdListener {
    void onError(int code, String message);

    void onShow();

    void onReward();
}
