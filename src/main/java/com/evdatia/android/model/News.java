/*
 * Read-only Gson model of one news post. Every value except isLike is kept as the server's text,
 * so counts such as likes, looks and shares need parsing before any arithmetic. isLike is the only
 * boolean and is read from a JSON true or false.
 */
package com.evdatia.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One news item of a star. Counts and points are numeric strings; created_at is
 * yyyy-MM-dd'T'HH:mm:ss.000'Z'.
 */
public class News {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    // "1" one image, "2" several images, "3" video, "4" album
    @SerializedName("type")
    private String type;
    @SerializedName("link")
    private String link;
    // empty or "0" means free
    @SerializedName("points")
    private String points;
    @SerializedName("shares")
    private String shares;
    @SerializedName("looks")
    private String looks;
    @SerializedName("likes")
    private String likes;
    // "1" locked for this user
    @SerializedName("lock")
    private String lock;
    /**
     * The field and its getter are both named isLike, while the key is is_like; Gson follows the
     * annotation, not the getter name.
     */
    @SerializedName("is_like")
    private boolean isLike;
    // the latest likers
    @SerializedName("users")
    private List<User> users;
    /**
     * Image urls as plain strings; null when the key is missing.
     */
    @SerializedName("photos")
    private List<String> photos;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Video url; null when the key is absent.
     */
    @SerializedName("video")
    private String video;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getPoints() {
        return points;
    }

    public String getShares() {
        return shares;
    }

    public String getLooks() {
        return looks;
    }

    /**
     * Text count with no setter, so after a like the fresh value comes from Like.getLikes instead.
     */
    public String getLikes() {
        return likes;
    }

    public String getLock() {
        return lock;
    }

    public boolean isLike() {
        return isLike;
    }

    public List<User> getUsers() {
        return users;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getVideo() {
        return video;
    }

    @Override
    public String toString() {
        return "News{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", link='" + link + '\'' +
                ", points='" + points + '\'' +
                ", shares='" + shares + '\'' +
                ", looks='" + looks + '\'' +
                ", likes='" + likes + '\'' +
                ", lock='" + lock + '\'' +
                ", isLike=" + isLike +
                ", users=" + users +
                ", photos=" + photos +
                ", createdAt='" + createdAt + '\'' +
                ", video='" + video + '\'' +
                '}';
    }
}
