// Stand-in for TalkingData's TDGAAccount: each call records its event, with the account and every value
// it was given, in logcat under the tag TalkingData.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {
    public enum AccountType { ANONYMOUS }

    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.i("TalkingData", "TDGAAccount.setAccount " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountType(AccountType type) {
        Log.i("TalkingData", "TDGAAccount " + accountId + " setAccountType " + type);
    }

    public void setGameServer(String gameServer) {
        Log.i("TalkingData", "TDGAAccount " + accountId + " setGameServer " + gameServer);
    }

    public void setLevel(int level) {
        Log.i("TalkingData", "TDGAAccount " + accountId + " setLevel " + level);
    }
}
