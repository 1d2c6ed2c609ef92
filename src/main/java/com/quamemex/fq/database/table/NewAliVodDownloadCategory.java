/*
 * Holds one download category (id, title, cover, a select value and its list of resources) and
 * turns that list into two display strings. getVideoNum counts resources by type, and
 * getTotalFileSize sums their sizes in megabytes. Both read resourceList at call time, so they
 * reflect whatever list was last set.
 */
package com.quamemex.fq.database.table;

import com.quamemex.fq.database.enums.EResourceType;

import java.util.List;

public class NewAliVodDownloadCategory {

    private String id;

    private String title;

    private String cover;

    private int select;

    private List<NewAliVodDownloadResource> resourceList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public List<NewAliVodDownloadResource> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<NewAliVodDownloadResource> resourceList) {
        this.resourceList = resourceList;
    }


    /**
     * Returns an empty string for a null or empty list. Otherwise VIDEO and LIVE resources add to
     * the first count and AUDIO resources to the second; other types are skipped, so a list
     * holding only other types also gives an empty string. Example: two VIDEO, one LIVE and one
     * AUDIO give "3个视频|1个音频". The bar is added only when both counts are positive.
     */
    public String getVideoNum() {
        if (resourceList != null && resourceList.size() > 0) {
            int videoNum = 0;
            int musicNum = 0;
            for (NewAliVodDownloadResource resource : resourceList) {
                // types 1 and 3 count as video, type 2 as audio
                if (resource.getType() == EResourceType.VIDEO || resource.getType() == EResourceType.LIVE) {
                    videoNum++;

                } else if (resource.getType() == EResourceType.AUDIO) {
                    musicNum++;
                }
            }
            StringBuilder builder = new StringBuilder();
            if (videoNum > 0) {
                builder.append(videoNum)
                        .append("个视频");
            }

            if (musicNum > 0) {
                if (videoNum > 0) {
                    builder.append("|");
                }
                builder.append(musicNum)
                        .append("个音频");
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * Divides each size by 1024 and then by 1024.0 to get megabytes, rounds that to two decimals,
     * and rounds the running total again after each addition. Example: 1572864 becomes 1536, then
     * 1.5, giving "1.5M". A null or empty list gives "0.0M".
     */
    public String getTotalFileSize() {
        double total = 0.0D;
        if (resourceList != null && resourceList.size() > 0) {
            for (NewAliVodDownloadResource resource : resourceList) {
                total = round(total + round(resource.getFileSize() / 1024L / 1024.0));
            }
        }
        return total + "M";
    }

    /**
     * Rounds to two decimal places by scaling by 100, rounding with Math.round (halves go up) and
     * dividing back. Example: 1.236 becomes 123.6, then 124, then 1.24.
     */
    private double round(double d) {
        return (double) Math.round(d * 100) / 100;
    }
}
