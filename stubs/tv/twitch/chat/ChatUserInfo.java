package tv.twitch.chat;

/** Stand-in for the broadcast SDK's chat user record (the SDK is not served): no chat, so none is ever made. */
public class ChatUserInfo {
}
