// Stand-in for the Aliyun player SDK's com.aliyun.player.source.UrlSource (plain holder).
package com.aliyun.player.source;

public class UrlSource {
    private String uri;
    private String title;
    private String coverPath;
    private String cacheFilePath;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCacheFilePath(String cacheFilePath) {
        this.cacheFilePath = cacheFilePath;
    }
}
