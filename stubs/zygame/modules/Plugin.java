// Stand-in for the host framework's base of an extra plug-in.
package zygame.modules;

import zygame.listeners.CommonCallListener;

public abstract class Plugin {
    public abstract void onInit(CommonCallListener listener);
}
