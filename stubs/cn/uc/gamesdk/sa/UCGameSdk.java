// Stand-in for the UC game SDK: exit shows a plain exit dialog. Its exit button answers status 10, its
// continue button another status.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;

public class UCGameSdk {
    private static final int EXIT = 10;
    private static final int CONTINUE = 11;
    private static final UCGameSdk sdk = new UCGameSdk();

    public static UCGameSdk defaultSdk() {
        return sdk;
    }

    public void exit(Activity activity, final UCCallbackListener<String> listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback(EXIT, "exit");
                    }
                })
                .setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback(CONTINUE, "continue");
                    }
                })
                .show();
    }
}
