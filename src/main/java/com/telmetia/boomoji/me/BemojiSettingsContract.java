/*
 * Pairs a view that receives subscription-check results or errors with an abstract presenter that
 * checks one SKU and token, checks a list from a start index, and stops pending work.
 */
package com.telmetia.boomoji.me;

import com.telmetia.boomoji.subscription.event.info.SubSkuBean;

import java.util.List;

public interface BemojiSettingsContract {

     interface View {
        void checkSubResult(boolean result);

        void onError();

    }
     abstract class Presenter  {
       abstract protected void setCheckSub(String checkSubSku, String checkPurchaseTokenSku);
        abstract protected void onstop();

        abstract protected void setCheckMoreSub(List<SubSkuBean> checkSub, int permanentSub);

    }
}
