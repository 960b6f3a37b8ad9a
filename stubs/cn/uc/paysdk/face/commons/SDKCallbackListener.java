// Stand-in for the UC pay SDK's SDKCallbackListener, the answer to SDKCore.pay.
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {
    void onSuccessful(int status, Response response);

    void onErrorResponse(SDKError error);
}
