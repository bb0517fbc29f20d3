// The forgot-password dialog: shows each answer of its view model as one line on System.out.
package com.eltator.ui;

import com.eltator.gamesdk.net.model.BaseDataV2;
import com.eltator.gamesdk.net.model.CheckAccountHasPhoneBean;

public class ForgetPasswordDialog {
    /**
     * Set from the send-code answer's data and passed back by callers to verify and reset;
     * volatile so a write on another thread is seen by readers.
     */
    public volatile String session;
    /**
     * Set only by dismiss and never cleared.
     */
    private volatile boolean destroyed;

    public void onCheckAccountResult(CheckAccountHasPhoneBean bean) {
        // Empty data prints "No phone"; data must not be null, since isEmpty is called on it.
        System.out.println(bean.data.isEmpty() ? "No phone" : "Phone: " + bean.data);
    }

    public void onSendCodeSuccess(BaseDataV2 result) {
        session = result.data;
        System.out.println("Code sent");
    }

    public void onVerifyCodeSuccess(BaseDataV2 result) {
        System.out.println("Code verified");
    }

    public void onResetPasswordSuccess(BaseDataV2 result) {
        System.out.println("Password reset");
    }

    public void onRequestFailed(int errCode, String msg) {
        System.out.println("Error " + errCode + ": " + msg);
    }

    public void dismiss() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
