/*
 * Callback contract for a chat channel: results of joining and leaving, channel info, incoming
 * messages in tokenized or raw form, user list changes, subscription changes, room state, sent
 * messages and message clears.
 */
package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.chat.ChatRawMessage;
import tv.twitch.chat.ChatTokenizedMessage;
import tv.twitch.chat.ChatUserInfo;

public interface ChatEventListener {
    void onJoinError(ErrorCode errorCode);

    void onPartError(ErrorCode errorCode);

    void onJoin();

    void onPart();

    void onChannelInfo(ChannelInfo2 channelInfo);

    void onTokenizedMessages(String channel, ChatTokenizedMessage[] messages);

    void onRawMessages(String channel, ChatRawMessage[] messages);

    /**
     * Each update carries three arrays, for users that joined, left or changed.
     */
    void onUserListUpdate(String channel, ChatUserInfo[] joinedUsers, ChatUserInfo[] leftUsers, ChatUserInfo[] updatedUsers);

    void onUnsubscribe(String channel);

    void onRoomState(String channel);

    void onMessageSent(String channel, String message);

    void onSubscribe(String channel);

    void onClearMessages(String channel);
}
