/*
 * MVP contract for the subscription screen. View declares the callbacks the UI receives for
 * purchase-check results and errors. Presenter is an abstract base that concrete presenters extend
 * to update the FCM token, check and record subscription purchases, and stop work when the screen
 * stops.
 */
package com.telmetia.boomoji.subscription;

import com.telmetia.boomoji.app.BasePresenter;
import com.telmetia.boomoji.app.BaseView;
import com.telmetia.boomoji.subscription.event.info.SubSkuBean;
import com.telmetia.boomoji.subscription.info.SubUpdateInfo;

import java.util.List;

public interface SubcriptContract {
    interface View extends BaseView {

        void checkBuySubResult(String success, boolean isSuccess);

        void onError();

        void showSubSubcessUsbid(boolean success, String message);
    }


    abstract class Presenter implements BasePresenter {
        protected abstract void updateFcmToken ();

        protected abstract void setCheckSub (List<SubSkuBean> subSkus, int state);

        protected abstract void setUpdatePurchase(SubUpdateInfo subUpdateInfo, String token);

        /**
         * Takes a token along with the subscription type and id; onlyCheckBuySub takes the same
         * type and id without a token.
         */
        protected abstract void checkBuySub(String token, String sub_type, String sub_id);

        protected abstract void onlyCheckBuySub(String sub_type, String sub_id);

        protected abstract void onstop ();
    }
}
