package com.zenrimex.cyvabex.contact;

import com.zenrimex.model.ExpectantBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A view of the address book people held by {@link ExpectantAllLoader}: all of them, those who
 * are not friends, or the cloud users among those who are not friends.
 */
public class ExpectantContactsLoader extends ExpectantLoader {
    private static final int MODE_NOT_FRIEND = 0;
    private static final int MODE_ALL_NO_FRIEND = 1;
    private static final int MODE_ALL = 2;

    private static final ExpectantContactsLoader sNotFriend = new ExpectantContactsLoader(MODE_NOT_FRIEND);
    private static final ExpectantContactsLoader sAllNoFriend = new ExpectantContactsLoader(MODE_ALL_NO_FRIEND);
    private static final ExpectantContactsLoader sAll = new ExpectantContactsLoader(MODE_ALL);

    private final int mMode;
    private List<ExpectantBean> mLoadedBeans = new ArrayList<>();

    private ExpectantContactsLoader(int mode) {
        mMode = mode;
    }

    /**
     * Cloud users who are not friends yet.
     */
    public static ExpectantContactsLoader getNotFriendModeInstance() {
        return sNotFriend;
    }

    /**
     * Everyone who is not a friend, cloud user or not.
     */
    public static ExpectantContactsLoader getAllNoFriendModeInstance() {
        return sAllNoFriend;
    }

    public static ExpectantContactsLoader getAllModeInstance() {
        return sAll;
    }

    public void load() {
        mLoadedBeans = select();
        notifyLoaded(false);
    }

    public List<ExpectantBean> getLoadedBeans() {
        return mLoadedBeans;
    }

    /**
     * Selects the people again, as friendships may have changed since the last load.
     *
     * @param idType the account type of the numbers; the address book holds phone numbers only.
     * @return whether the selection changed.
     */
    public boolean refreshIfFriend(String idType) {
        List<ExpectantBean> beans = select();
        if (beans.equals(mLoadedBeans)) {
            return false;
        }
        mLoadedBeans = beans;
        return true;
    }

    private List<ExpectantBean> select() {
        List<ExpectantBean> beans = new ArrayList<>();
        for (ExpectantBean bean : ExpectantAllLoader.getInstance().getLoadedBeans()) {
            if (mMode == MODE_ALL || (!bean.isFriend() && (mMode == MODE_ALL_NO_FRIEND || bean.getUid() != null))) {
                beans.add(bean);
            }
        }
        return beans;
    }
}
