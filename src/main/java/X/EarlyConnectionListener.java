package X;

import java.net.Socket;

/**
 * Told how an early connection attempt ended.
 */
public interface EarlyConnectionListener {
    void onConnected(EarlyConnectionTask task, Socket socket);

    void onFailed(EarlyConnectionTask task, Throwable error);
}
