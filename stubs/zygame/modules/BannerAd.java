// Stand-in for the host framework's base of a banner ad plug-in.
package zygame.modules;

import zygame.listeners.AdListener;

public abstract class BannerAd {
    public abstract void onInit(AdListener listener);

    public abstract Boolean isLoaded();

    public abstract void onLoad();

    public abstract void onShow();

    public abstract void onClose();
}
