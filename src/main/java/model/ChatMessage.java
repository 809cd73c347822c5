package model;

/**
 * One live-chat message or reaction under a video. The chat store keeps it by its getters, so the
 * stored keys are videoId, userID, msg, timeStamp and userName.
 */
public class ChatMessage {

    private final String videoId;
    private final String userID;
    private final String msg;
    private final String timeStamp;
    private final String userName;

    public ChatMessage(String videoId, String userID, String msg, String timeStamp, String userName) {
        this.videoId = videoId;
        this.userID = userID;
        this.msg = msg;
        this.timeStamp = timeStamp;
        this.userName = userName;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getUserID() {
        return userID;
    }

    public String getMsg() {
        return msg;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getUserName() {
        return userName;
    }
}
