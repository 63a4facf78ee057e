/*
 * Holds one shared record of the connection state (status, retry count, host and port) and tells
 * java.util.Observable observers when the status changes or a connection retries. Setters post an
 * UPDATE_STATUS message to a Handler on the main looper, so observers are notified later on the
 * main thread rather than on the caller's thread.
 */
package org.quarotia.freeconnect;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Observable;

public class ConnectStatus extends Observable {
    public static final int NotConnected = 0;
    public static final int Connected = 1;
    public static final int Connecting = 2;

    public static ConnectStatus instance;
    private int status = NotConnected;
    private int retryTimes = 0;
    private String host = "";
    private int port = 0;
    private static final int UPDATE_STATUS = 5;

    public static ConnectStatus getInstance() {
        if (instance == null) {
            instance = new ConnectStatus();
        }
        return instance;
    }

    private void statusChanged() {
        Message message = new Message();
        message.what = UPDATE_STATUS;
        handler.sendMessage(message);
    }

    public void setStatus(int checkStatus, String host, int port) {
        // The host and port are stored only when something differs; if only they differ, the inner
        // call still notifies observers when the status is Connecting.
        if (checkStatus != this.status || !host.equals(this.host) || port != this.port) {
            setStatus(checkStatus);
            this.host = host;
            this.port = port;
        }
    }

    /**
     * Setting Connecting again counts as a retry, so Connecting three times from NotConnected ends
     * with retryTimes 2. Repeating any other status changes nothing and sends no notice.
     */
    public synchronized void setStatus(int checkStatus) {
        if (checkStatus != this.status) {
            this.status = checkStatus;
            if (checkStatus == Connecting) retryTimes = 0;
            statusChanged();
        } else {
            if (checkStatus == Connecting) {
                retryTimes++;
                statusChanged();
            }
        }
    }

    public int getStatus() {
        return this.status;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    // Observers are notified on the main thread
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_STATUS) {
                // Without setChanged, notifyObservers would return without calling any observer.
                setChanged();
                notifyObservers();
            }
        }
    };


}
