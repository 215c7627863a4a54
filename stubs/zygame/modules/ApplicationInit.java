// Stand-in for the host framework's base of a plug-in that inits an SDK at start.
package zygame.modules;

import zygame.listeners.CommonCallListener;

public abstract class ApplicationInit {
    public abstract void onInit(CommonCallListener listener);
}
