/*
 * Holds shared constants for the messaging code. It defines integer message type codes 0 to 9 and
 * integer status codes 0 to 14. It also defines string tags for message kinds, string keys for
 * card, multi-call and file payload fields, and short keys for friend events and extras. Nothing
 * here links an integer type code to its string tag; any mapping between the two is done by other
 * code.
 */
package com.zenrimex.cyvabex.im;

public class CommonValue {

    /**
     * The type codes run from 0 to 9 with no gaps, and 0 is the fallback when a type cannot be
     * recognized.
     */
    public static final int MESSAGE_TYPE_UNKNOWN = 0;//未知
    public static final int MESSAGE_TYPE_TEXT = 1;//文本
    public static final int MESSAGE_TYPE_IMG = 2;//图片
    public static final int MESSAGE_TYPE_VIDEO = 3;//视频
    public static final int MESSAGE_TYPE_AUDIO = 4;//语音
    public static final int MESSAGE_TYPE_OTHER_FILE = 5;//其他类型文件
    public static final int MESSAGE_TYPE_INFO = 6;//信息
    public static final int MESSAGE_TYPE_VOTE = 7;//vote
    public static final int MESSAGE_TYPE_INFORM = 8;//通知
    /**
     * 9 is the highest type code in use.
     */
    public static final int MESSAGE_TYPE_ACTIVITY = 9;

    /**
     * The first three tags are short words that differ from their constant names, while the others
     * repeat their names. Code that compares tags must therefore use these values, not the names.
     */
    public static final String MessageTypeImg = "Image";//图片
    public static final String MessageTypeVideo = "Video";//视频
    public static final String MessageTypeAudio = "Audio";//语音
    public static final String MessageTypeFile = "MessageTypeFile";//文件
    public static final String MessageTypeVote = "MessageTypeVote";// 投票
    public static final String MessageTypeInform = "MessageTypeInform";// 通知
    public static final String MessageTypeActivity = "MessageTypeActivity";//活动

    /**
     * These keys name the title, content and link fields of a card message.
     */
    public static final String MessageCardTitleKey = "MessageCardTitleKey";
    public static final String MessageCardContentKey = "MessageCardContentKey";
    public static final String MessageCardUrlKey = "MessageCardUrlKey";

    /**
     * These pairs give a tag and a content key for joining and for leaving a multi-party call.
     */
    public static final String MessageTypeJoinMultiCall = "MessageTypeJoinMultiCall";
    public static final String MessageTypeLeaveMultiCall = "MessageTypeLeaveMultiCall";
    public static final String MessageJoinMultiCallContentKey = "MessageJoinMultiCallContentKey";
    public static final String MessageLeaveMultiCallContentKey = "MessageLeaveMultiCallContentKey";

    /**
     * These keys name the thumbnail, download URL and duration fields of a file message.
     */
    public static final String MessageFileThumbnailKey = "MessageFileThumbnailKey";
    public static final String MessageFileDownloadUrlKey = "MessageFileDownloadUrlKey";
    public static final String MessageFileDurationKey = "MessageFileDurationKey";

    public static final String FILE_NAME = "FileName";
    public static final String FILE_REF = "FileRef";
    public static final String FILE_MD5 = "Md5"; // 文件MD5码

    /**
     * Status codes run from 0 to 14. Code 0 means unknown, 1 to 4 cover text, 5 to 11 cover files
     * and 12 to 14 cover cards.
     */
    public static final int MESSAGE_STATUS_UNKNOWN = 0;// 状态未知
    public static final int MESSAGE_STATUS_TEXT_SEND_OK = 1;// 信息发送成功
    public static final int MESSAGE_STATUS_TEXT_SENDING = 2; // 发送中
    public static final int MESSAGE_STATUS_TEXT_SEND_FAILED = 3; // 发送失败
    public static final int MESSAGE_STATUS_TEXT_RECVED = 4;// 信息接收成功

    /**
     * File statuses 5 to 8 cover receiving and 9 to 11 cover sending.
     */
    public static final int MESSAGE_STATUS_FILE_RECVED = 5; // 文件接收完成
    public static final int MESSAGE_STATUS_FILE_RECV_FAILED = 6;// 文件接收失败
    public static final int MESSAGE_STATUS_FILE_RECVING = 7; // 正在接收
    public static final int MESSAGE_STATUS_FILE_RECV_INVIT = 8; //文件接收邀请
    public static final int MESSAGE_STATUS_FILE_SENDING = 9;//正在发送
    public static final int MESSAGE_STATUS_FILE_SEND_OK = 10;// 文件发送成功
    public static final int MESSAGE_STATUS_FILE_SEND_FAILED = 11;// 文件发送失败

    public static final int MESSAGE_STATUS_CARD_SEND_OK = 12;// 名片发送成功
    public static final int MESSAGE_STATUS_CARD_SEND_FAILED = 13;// 名片发送失败
    public static final int MESSAGE_STATUS_CARD_RECVED = 14;// 名片接收成功

    //群组消息类型
    public static final String MessageGroupInfoType = "GroupImInfoType";

    //好友关系
    public static final String MessageFriendRequest = "FriendRequest";
    /**
     * These tags mark the reply to a friend request and the removal of a friend.
     */
    public static final String MessageFriendResponses = "FriendResponses";
    public static final String MessageFriendRemove = "FriendRemove";

    /**
     * These are extra keys. Most are plain lowercase words, but the pastime and city keys carry an
     * extra_ prefix, so each value must be copied exactly.
     */
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_NUMBER = "number";
    public static final String EXTRA_GROUP_ID = "group_id";
    public static final String EXTRA_PASTIME_ID = "extra_pastime_id";
    public static final String EXTRA_ACTIVITY_ITEM_MODEL = "item_model";
    public static final String EXTRA_ACTIVITY_DETAIL_MODEL = "detail_model";
    public static final String EXTRA_STRING_ARRAY = "string_array";
    public static final String EXTRA_SELECTED_CITY = "extra_selected_city";

}
