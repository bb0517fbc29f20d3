// Stands in for the game SDK's access callbacks.
package com.eltator.gamesdk.data.source.access;

import com.eltator.gamesdk.net.model.BaseDataV2;
import com.eltator.gamesdk.net.model.CheckAccountHasPhoneBean;

public interface Contract {
    interface OnDataNotAvailable {
        void onDataNotAvailable(int errCode, String msg);
    }

    interface OnCheckAccountHasPhone extends OnDataNotAvailable {
        void onCheckResult(CheckAccountHasPhoneBean bean);
    }

    interface OnCommonCallback extends OnDataNotAvailable {
        void onRequestSuccess(BaseDataV2 result);
    }
}
