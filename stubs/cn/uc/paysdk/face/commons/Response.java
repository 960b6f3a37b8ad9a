// Stand-in for the UC pay SDK's Response: a paid answer's type and its order data (JSON).
package cn.uc.paysdk.face.commons;

public class Response {
    private final int type;
    private final String data;

    public Response(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    /** The game's reply to the SDK about this order; no SDK reads it here. */
    public void setMessage(String message) {
    }
}
