package com.zenrimex.cyvabex.group;

import com.cyvabex.R;
import com.cyvabex.ui.MtcDelegate;
import com.cyvabex.ui.MtcUtils;
import com.zenrimex.model.ContactLog;
import com.zenrimex.model.ServerGroup;

/**
 * The text a group's list row shows for its latest log entry.
 */
public class GroupMemoHelper {
    /**
     * The log type of a group notice.
     */
    private static final int TYPE_NOTICE = 3;

    public static String getLastMemo(ServerGroup group) {
        ContactLog log = group.getLastLog();
        if (log == null) {
            return "";
        }
        return log.getType() == TYPE_NOTICE ? getMemo(log.getContent(), log.getSenderUid()) : log.getContent();
    }

    /**
     * A group notice told in words, e.g. "Tom created the group"; the content itself when it is no
     * notice.
     */
    public static String getMemo(String content, String senderUid) {
        int type = GroupIm.Info.parseJSONString(content).getUpdateType();
        String[] memos = MtcDelegate.sApplicationContext.getResources().getStringArray(R.array.group_memos);
        if (type < 1 || type > memos.length) {
            return content;
        }
        String name = MtcUtils.getNameByUid(senderUid);
        return String.format(memos[type - 1], name == null ? "" : name).trim();
    }
}
