/*
 * Callback for a finished request; Net calls it on the main thread.
 */
package net.duohuo.core.net;

public interface Task<T> {
    void onResult(T result);
}
