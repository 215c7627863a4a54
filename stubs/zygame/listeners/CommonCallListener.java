// Stand-in for the host framework's common callback, handed to init plug-ins; none of them calls it.
package zygame.listeners;

public interface CommonCallListener {
}
