// Stands in for the game SDK's access repository and account server; gamesdk.phone.<account>
// holds an account's phone, and the account is its own session.
package com.eltator.gamesdk.data.source.access;

import com.eltator.gamesdk.net.model.BaseDataV2;
import com.eltator.gamesdk.net.model.CheckAccountHasPhoneBean;

import java.util.HashMap;
import java.util.Random;

public class AccessRepository {
    private static final AccessRepository INSTANCE = new AccessRepository();

    // Session to the code sent for it, "" once verified
    private final HashMap<String, String> codes = new HashMap<>();

    public static AccessRepository provide() {
        return INSTANCE;
    }

    public void checkAccountHasPhone(String account, Contract.OnCheckAccountHasPhone callback) {
        CheckAccountHasPhoneBean bean = new CheckAccountHasPhoneBean();
        bean.data = System.getProperty("gamesdk.phone." + account);
        answer(bean.data == null ? () -> callback.onDataNotAvailable(1, "No such account")
                : () -> callback.onCheckResult(bean));
    }

    public void resetSendCode(String account, Contract.OnCommonCallback callback) {
        String phone = System.getProperty("gamesdk.phone." + account, "");
        if (phone.isEmpty()) {
            answer(() -> callback.onDataNotAvailable(1, "No phone"));
            return;
        }
        String code = String.format("%06d", new Random().nextInt(1000000));
        codes.put(account, code);
        System.out.println("SMS to " + phone + ": " + code);
        answer(() -> callback.onRequestSuccess(data(account)));
    }

    public void resetVerifyCode(String checkCode, String session, Contract.OnCommonCallback callback) {
        answer(codes.replace(session, checkCode, "") ? () -> callback.onRequestSuccess(data(session))
                : () -> callback.onDataNotAvailable(1, "Wrong code"));
    }

    public void resetPassword(String session, String password, Contract.OnCommonCallback callback) {
        if (!codes.remove(session, "")) {
            answer(() -> callback.onDataNotAvailable(1, "Code not verified"));
            return;
        }
        System.setProperty("gamesdk.password." + session, password);
        answer(() -> callback.onRequestSuccess(data(session)));
    }

    private static void answer(Runnable answer) {
        new Thread(answer).start();
    }

    private static BaseDataV2 data(String data) {
        BaseDataV2 result = new BaseDataV2();
        result.data = data;
        return result;
    }
}
