/*
 * Drives the forgot-password dialog's network steps through the shared access repository: checking
 * whether an account has a phone, sending a reset code, verifying the entered code and setting a
 * new password. Every request is asynchronous. Each callback checks isActive first, then sends a
 * success to the dialog's matching method and any failure to onRequestFailed. Results that arrive
 * after the dialog is gone are dropped.
 */
package com.eltator.ui;

import com.eltator.gamesdk.base.AbsViewModel;
import com.eltator.gamesdk.data.source.access.AccessRepository;
import com.eltator.gamesdk.data.source.access.Contract;
import com.eltator.gamesdk.net.model.BaseDataV2;
import com.eltator.gamesdk.net.model.CheckAccountHasPhoneBean;

public class ForgetPasswordViewModel extends AbsViewModel<ForgetPasswordDialog> {

    public ForgetPasswordViewModel(ForgetPasswordDialog view) {
        super(view);
    }

    /**
     * Asks the repository whether the account has a phone; the returned bean reaches
     * onCheckAccountResult only while the dialog is still live.
     */
    public void checkAccount(String account) {
        AccessRepository.provide().checkAccountHasPhone(account, new Contract.OnCheckAccountHasPhone() {
            @Override
            public void onCheckResult(CheckAccountHasPhoneBean bean) {
                if (isActive()) {
                    view.get().onCheckAccountResult(bean);
                }
            }

            @Override
            public void onDataNotAvailable(int errCode, String msg) {
                if (isActive()) {
                    view.get().onRequestFailed(errCode, msg);
                }
            }
        });
    }

    /**
     * Submits the code the user typed together with the session; success goes to
     * onVerifyCodeSuccess.
     */
    public void submitVerifyCode(String checkCode, String session) {
        AccessRepository.provide().resetVerifyCode(checkCode, session, new Contract.OnCommonCallback() {
            @Override
            public void onDataNotAvailable(int errCode, String msg) {
                if (isActive()) {
                    view.get().onRequestFailed(errCode, msg);
                }
            }

            @Override
            public void onRequestSuccess(BaseDataV2 result) {
                if (isActive()) {
                    view.get().onVerifyCodeSuccess(result);
                }
            }
        });
    }

    /**
     * Requests a reset code for the account; success is passed to onSendCodeSuccess, and failure
     * shares onRequestFailed with the other requests.
     */
    public void sendResetCode(String account) {
        AccessRepository.provide().resetSendCode(account, new Contract.OnCommonCallback() {
            @Override
            public void onDataNotAvailable(int errCode, String msg) {
                if (isActive()) {
                    view.get().onRequestFailed(errCode, msg);
                }
            }

            @Override
            public void onRequestSuccess(BaseDataV2 result) {
                if (isActive()) {
                    view.get().onSendCodeSuccess(result);
                }
            }
        });
    }

    /**
     * Callers pass the new password first and the session second; success goes to
     * onResetPasswordSuccess.
     */
    public void resetPassword(String password, String session) {
        // The repository takes the session first, then the new password
        AccessRepository.provide().resetPassword(session, password, new Contract.OnCommonCallback() {
            @Override
            public void onDataNotAvailable(int errCode, String msg) {
                if (isActive()) {
                    view.get().onRequestFailed(errCode, msg);
                }
            }

            @Override
            public void onRequestSuccess(BaseDataV2 result) {
                if (isActive()) {
                    view.get().onResetPasswordSuccess(result);
                }
            }

        });
    }

    @Override
    public boolean isActive() {
        // The checks run in order: the view holder is checked for null before get(), and get() is
        // checked for null before isDestroyed. A missing holder, a cleared view or a destroyed
        // dialog therefore all return false without throwing.
        return view != null && view.get() != null && !view.get().isDestroyed();
    }
}
