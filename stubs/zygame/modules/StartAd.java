// Stand-in for the host framework's base of a splash ad plug-in.
package zygame.modules;

import zygame.listeners.AdListener;

public abstract class StartAd {
    public abstract void onInit(AdListener listener);
}
