// Stand-in for the host framework's pay listener: what a pay plug-in reports to the host.
package zygame.listeners;

public interface PayListener {
    void onPostPay(boolean paid, int id);

    void onPostError(int code, String message);
}
