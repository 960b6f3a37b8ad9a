// Stand-in for the UC game SDK's UCCallbackListener, the answer to UCGameSdk.exit.
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {
    void callback(int statuscode, T data);
}
