/*
 * Converts chat data between layers. Incoming cloud IM entities become Realm messages for storage,
 * and stored Realm messages and conversations become domain objects. Only the cloud-to-Realm path
 * has side effects: it asks the file serializer to build a local path for a downloadable file and
 * to write a thumbnail decoded from Base64. The Realm-to-domain methods are plain field copies,
 * and their list forms call the single-item forms element by element while keeping order.
 */
package com.zenrimex.data.entity.mapper;

import com.zenrimex.data.entity.CloudImReceiveEntity;
import com.zenrimex.data.entity.MessageEntity;
import com.zenrimex.data.entity.serializer.FileSerializer;
import com.zenrimex.data.storage.realm.RealmConversation;
import com.zenrimex.data.storage.realm.RealmMessage;
import com.zenrimex.domain.entity.Conversation;
import com.zenrimex.domain.entity.Message;
import com.zenrimex.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatEntityDataMapper {
    /**
     * Turns the sender URI into the phone string that is stored as both the peer phone and the
     * sender phone.
     */
    private final PhoneAccountFormatter phoneAccountFormatter;
    /**
     * Builds local file paths for downloads and writes Base64 thumbnails to files.
     */
    private final FileSerializer fileSerializer;
    /**
     * Package-private, so instances come through Dagger injection or through the factory in this
     * package.
     */
    @Inject
    ChatEntityDataMapper(PhoneAccountFormatter phoneAccountFormatter,
                                FileSerializer fileSerializer) {
        this.phoneAccountFormatter = phoneAccountFormatter;
        this.fileSerializer = fileSerializer;
    }

    /**
     * Create a new, empty {@link Message} for a {@link MessageEntity}.
     *
     * @param messageEntity Object to be transformed.
     * @return {@link Message}.
     */
    public Message transform(MessageEntity messageEntity) {
        Message call = new Message();
        return call;
    }

    /**
     * Create the {@link Message} list for a List of {@link MessageEntity}; currently always empty.
     *
     * @param messageEntityList Object Collection to be transformed.
     * @return an empty list of {@link Message}.
     */
    public List<Message> transform(List<MessageEntity> messageEntityList) {
        List<Message> calls = new ArrayList<>();
        return calls;
    }

    /**
     * Returns null both for null input and for the six info types listed below, so callers must
     * treat null as "nothing to store". In every other case the message starts unread and the
     * label becomes its uid.
     */
    public RealmMessage transformRealmMessage(CloudImReceiveEntity cloudImReceiveEntity) {
        RealmMessage realmMessage = null;
        if (cloudImReceiveEntity != null) {
            if (StringUtils.equals(cloudImReceiveEntity.infoType, "GroupImInfoType")
                    || StringUtils.equals(cloudImReceiveEntity.infoType, "MessageTypeActivity")
                    || StringUtils.equals(cloudImReceiveEntity.infoType, "MessageTypeVote")
                    || StringUtils.equals(cloudImReceiveEntity.infoType, "MessageTypeInform")
                    || StringUtils.equals(cloudImReceiveEntity.infoType, "MessageTypeLeaveMultiCall")
                    || StringUtils.equals(cloudImReceiveEntity.infoType, "MessageTypeJoinMultiCall")) {
                // 这些类型不保存为聊天消息
                return null;
            }
            // The same derived phone fills both the peer and the sender fields, so a stored
            // received message always has its sender as its peer.
            String phoneNumberFromHeader = phoneAccountFormatter.formatPhoneFromUri
                    (cloudImReceiveEntity.senderUri);
            realmMessage = new RealmMessage();
            realmMessage.setUid(cloudImReceiveEntity.label);
            realmMessage.setPeerPhone(phoneNumberFromHeader);
            realmMessage.setImdnId(cloudImReceiveEntity.imdnId);
            realmMessage.setType(cloudImReceiveEntity.getType());
            realmMessage.setSenderPhone(phoneNumberFromHeader);
            realmMessage.setSenderUid(cloudImReceiveEntity.senderUid);
            realmMessage.setContent(cloudImReceiveEntity.getContent());
            realmMessage.setState(cloudImReceiveEntity.getState());
            realmMessage.setTimeStamp(cloudImReceiveEntity.timestamp);
            realmMessage.setDisplayName(cloudImReceiveEntity.displayName);
            realmMessage.setRead(false);
            if (cloudImReceiveEntity.infoContentEntity != null) {
                if (!StringUtils.isEmpty(cloudImReceiveEntity.infoContentEntity.fileDownloadUrl)) {
                    realmMessage.setFileDownloadUrl(cloudImReceiveEntity.infoContentEntity.fileDownloadUrl);
                    // 根据Type生成对应类型文件的保存路径
                    String fileID = cloudImReceiveEntity.imdnId;
                    // Without an imdn id, a random UUID names the file. For example, an empty id
                    // yields one fresh UUID that is used both in the path and, below, as the
                    // stored imdn id.
                    if (StringUtils.isEmpty(fileID)) {
                        fileID = UUID.randomUUID().toString();
                    }
                    realmMessage.setFilePath(fileSerializer.createPathForType
                            (cloudImReceiveEntity.infoContentEntity.fileDownloadUrl,
                                    cloudImReceiveEntity.getType(), fileID));
                    // Overwrites the id set earlier so the stored imdn id matches the id used in
                    // the file path. When the id was present, this writes the same value again.
                    realmMessage.setImdnId(fileID);
                }
                // Duration is set only when present; otherwise the field keeps the value a new
                // RealmMessage starts with.
                if (cloudImReceiveEntity.infoContentEntity.fileDuration != null) {
                    realmMessage.setFileDuration(Integer.valueOf(cloudImReceiveEntity.infoContentEntity.fileDuration));
                }
                if (!StringUtils.isEmpty(cloudImReceiveEntity.infoContentEntity.fileThumbnail)) {
                    // 压缩图保存
                    String compressPath = fileSerializer.saveThumbFromBase64(cloudImReceiveEntity.
                            infoContentEntity.fileThumbnail);
                    // The message stores only the path of the written thumbnail, not the Base64
                    // text.
                    realmMessage.setFileThumbPath(compressPath);
                }
            }
            // The file name comes from the parameter entity, whether or not file content info was
            // present.
            if (cloudImReceiveEntity.parameterEntity != null) {
                realmMessage.setFileName(cloudImReceiveEntity.parameterEntity.fileName);
            }
        }
        return realmMessage;
    }

    /**
     * Null in gives null out. The sender uid goes into sender and the file path into the image
     * path for every message type. Duration and progress become strings; for example, a duration
     * of 15 becomes "15".
     */
    public Message transform(RealmMessage realmMessage) {
        Message message = null;
        if (realmMessage != null) {
            message = new Message();
            message.setImdnId(realmMessage.getImdnId());
            message.setType(realmMessage.getType());
            message.setSender(realmMessage.getSenderUid());
            message.setPhone(realmMessage.getSenderPhone());
            message.setContent(realmMessage.getContent());
            message.setTimeStamp(realmMessage.getTimeStamp());
            message.setState(realmMessage.getState());
            message.setDuration(String.valueOf(realmMessage.getFileDuration()));
            message.setImagePath(realmMessage.getFilePath());
            message.setThumbPath(realmMessage.getFileThumbPath());
            message.setDownloadUrl(realmMessage.getFileDownloadUrl());
            message.setProgress(String.valueOf(realmMessage.getProgress()));
        }
        return message;
    }

    /**
     * Skips null elements and keeps order; the list itself must not be null, since the loop
     * dereferences it. It cannot share the name transform with the MessageEntity list overload,
     * because both would erase to transform(List).
     */
    public List<Message> transformRealmMessage(List<RealmMessage> messageEntityList) {
        List<Message> calls = new ArrayList<>();
        for (RealmMessage realmMessage : messageEntityList) {
            if (realmMessage != null) {
                Message call = transform(realmMessage);
                if (call != null) {
                    calls.add(call);
                }
            }
        }
        return calls;
    }

    /**
     * Null in gives null out. The Realm uid becomes the peer uid, and the other fields are
     * same-named copies.
     */
    public Conversation transform(RealmConversation realmConversation) {
        Conversation conversation = null;
        if (realmConversation != null) {
            conversation = new Conversation();
            conversation.setPeerUid(realmConversation.getUid());
            conversation.setPeerPhone(realmConversation.getPeerPhone());
            conversation.setUpdateTime(realmConversation.getUpdateTime());
            conversation.setLastMessage(realmConversation.getLastMessage());
            conversation.setNotify(realmConversation.isNotify());
            conversation.setStick(realmConversation.isStick());
            conversation.setShowName(realmConversation.isShowName());
            conversation.setUnReadCount(realmConversation.getUnReadCount());
            conversation.setGroup(realmConversation.isGroup());
        }
        return conversation;
    }

    /**
     * Follows the same pattern as the message list: null elements are dropped, order is kept, and
     * the list must be non-null.
     */
    public List<Conversation> transformRealmConversation(List<RealmConversation> realmConversationList) {
        List<Conversation> conversations = new ArrayList<>();
        for (RealmConversation realmConversation : realmConversationList) {
            if (realmConversation != null) {
                Conversation conversation = transform(realmConversation);
                if (conversation != null) {
                    conversations.add(conversation);
                }
            }
        }
        return conversations;
    }


}
