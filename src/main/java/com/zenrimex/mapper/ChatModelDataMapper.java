/*
 * Converts domain chat data into presentation models: one chat with its messages, one
 * conversation, or a collection of conversations gathered into a map keyed by uid. The collection
 * method reuses the single-conversation conversion. The chat conversion resolves each message's
 * sender through the chat's participant map. Each method builds fresh models and keeps no state
 * between calls, so calls can come in any order.
 */
package com.zenrimex.mapper;

import com.cmcc.greenpepper.chat.ChatModel;
import com.cmcc.greenpepper.chat.ConversationModel;
import com.cmcc.greenpepper.chat.MessageModel;
import com.zenrimex.domain.entity.Chat;
import com.zenrimex.domain.entity.Conversation;
import com.zenrimex.domain.entity.Message;
import com.zenrimex.domain.entity.User;
import com.zenrimex.utils.PhoneNumberUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Mapper class used to transform {@link com.zenrimex.domain.entity.Chat} and
 * {@link com.zenrimex.domain.entity.Conversation}
 * in the domain layer to {@link ChatModel}  & {@link ConversationModel} in the
 * presentation layer.
 */
public class ChatModelDataMapper {

    /**
     * Package-private constructor marked for injection; the mapper holds no fields, so any
     * instance behaves the same.
     */
    @Inject
    ChatModelDataMapper() {
    }

    /**
     * Transform a {@link Chat} into an {@link ChatModel}.
     *
     * @param chat Object to be transformed.
     * @return {@link ChatModel}.
     */
    public ChatModel transformChat(Chat chat) {
        // Stays null when chat is null, so callers get null rather than an empty model for a
        // missing chat.
        ChatModel chatModel = null;
        if (chat != null) {
            chatModel = new ChatModel();
            chatModel.setChatTitle(chat.getChatTitle());
            chatModel.setPeerUser(chat.getPeerUser());
            chatModel.setTargetUid(chat.getTargetUid());

            // Empties the model's message list before appending, so the result holds only the
            // messages added in the loop below.
            chatModel.clearMessageList();
            for (Message message : chat.getMessageList()) {
                if (message != null) {
                    String phone = message.getPhone();
                    // The sender lookup key is the phone with its country code removed, while the
                    // model below keeps the original phone. A null message, or one whose stripped
                    // phone has no entry in the participant map, is left out of the result.
                    User user = chat.getChatParticipantMap().get(PhoneNumberUtils.removePhoneCountryCode(phone));
                    if (user != null) {
                        MessageModel messageModel = new MessageModel();
                        messageModel.setType(message.getType());
                        messageModel.setPhone(phone);
                        messageModel.setContent(message.getContent());
                        // Display name and avatar come from the participant User, not from the
                        // message, and the avatar is the thumbnail URL.
                        messageModel.setDisplayName(user.getCertifiedName());
                        messageModel.setAvatarUrl(user.getAvatarThumbnailUrl());
                        messageModel.setState(message.getState());
                        messageModel.setImage(message.getImagePath());
                        messageModel.setImageThumbnail(message.getThumbPath());
                        messageModel.setDuration(message.getDuration());
                        messageModel.setDownloadUrl(message.getDownloadUrl());
                        messageModel.setImdnId(message.getImdnId());
                        messageModel.setProgress(message.getProgress());
                        chatModel.addMessage(messageModel);
                    }
                }
            }
        }
        return chatModel;
    }

    /**
     * Transform a {@link Conversation} into an {@link ConversationModel}.
     *
     * @param conversation Object to be transformed.
     * @return {@link ConversationModel}.
     */
    public ConversationModel transformConversation(Conversation conversation) {
        ConversationModel conversationModel = null;
        if (conversation != null) {
            conversationModel = new ConversationModel();
            conversationModel.setUid(conversation.getPeerUid());
            conversationModel.setPeerPhone(conversation.getPeerPhone());
            conversationModel.setGroup(conversation.isGroup());
            conversationModel.setDisplayName(conversation.getDisplayName());
            conversationModel.setAvatarUrl(conversation.getAvatarUrl());
            conversationModel.setUnReadCount(conversation.getUnReadCount());
            // The conversation's update time serves as the last message time.
            conversationModel.setLastMessageTime(conversation.getUpdateTime());
            conversationModel.setLastMessage(conversation.getLastMessage());
        }
        return conversationModel;
    }

    /**
     * Transform a Collection of {@link Conversation} in to a Map of
     * {@link ConversationModel}
     */
    public Map<String, ConversationModel> transformConversationCollection(Collection<Conversation> conversationCollection) {
        // Keyed by uid in a HashMap, so the map keeps no input order and a later conversation with
        // the same uid replaces an earlier one; null elements produce no model and are skipped.
        Map<String, ConversationModel> conversationModelMap = new HashMap<>();
        for (Conversation conversation : conversationCollection) {
            ConversationModel conversationModel = transformConversation(conversation);
            if (conversationModel != null) {
                conversationModelMap.put(conversationModel.getUid(), conversationModel);
            }
        }
        return conversationModelMap;
    }

}
