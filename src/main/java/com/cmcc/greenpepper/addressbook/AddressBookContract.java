/*
 * Pairs the address-book presenter, which acts on list positions to place calls or delete free
 * contacts, with the view it drives through model updates, progress dialogs and a number to dial.
 */
package com.cmcc.greenpepper.addressbook;

import android.support.annotation.StringRes;

import com.zenrimex.common.BasePresenter;
import com.zenrimex.common.BaseView;

public class AddressBookContract {

    public interface Presenter extends BasePresenter<View> {

        void call(int position);

        void deleteFreeContact(int position);

    }

    interface View extends BaseView {

        void onBuddiesModelUpdated(BuddiesModel buddiesModel);

        void onShowProgressDialog(@StringRes int stringResId);

        void onDismissProgressDialog();

        void onCall(String telephone);
    }
}
