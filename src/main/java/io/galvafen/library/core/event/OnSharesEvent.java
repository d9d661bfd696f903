/*
 * Event holding three strings, a news id, a share image URL and text content, set only in the
 * constructor and read back through getters.
 */
package io.galvafen.library.core.event;

public class OnSharesEvent implements Event {

    private String newsId;
    private String shareImgUrl;
    private String content;

    public OnSharesEvent(String newsId,String shareImgUrl,String content) {
        this.newsId = newsId;
        this.shareImgUrl = shareImgUrl;
        this.content = content;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public String getContent() {
        return content;
    }
}
