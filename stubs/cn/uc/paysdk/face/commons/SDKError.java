// Stand-in for the UC pay SDK's SDKError: the refusal that SDKCore.pay answers with.
package cn.uc.paysdk.face.commons;

public class SDKError extends Exception {
    public SDKError(String message) {
        super(message);
    }
}
