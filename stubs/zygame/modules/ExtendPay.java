// Stand-in for the host framework's base of a pay plug-in.
package zygame.modules;

import zygame.listeners.PayListener;

public abstract class ExtendPay {
    public abstract void onInit(PayListener listener);

    public abstract void pay(int id);

    public abstract Boolean onLogin();

    public abstract Boolean onOpenMoreGame();

    public abstract Boolean onExit();
}
