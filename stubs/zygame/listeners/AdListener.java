// Stand-in for the host framework's ad listener: what an ad plug-in reports to the host.
package zygame.listeners;

public interface AdListener {
    void onDataResuest();

    void onError(int code, String message);

    void onShow();

    void onClick();

    void onClose();
}
