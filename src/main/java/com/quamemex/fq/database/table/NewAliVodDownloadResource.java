/*
 * Room entity for aliDownResourseTable keyed by vodId, combining stored metadata, download
 * bookkeeping and a few read-only helpers. Converters stores vidList as one column. The helpers
 * derive everything from fields: isDownLoad compares state with the SUCCESS enum, isFileExist
 * checks the disk, and the two String getters format size and watch progress for display. errMsg,
 * filePath, downPercent and downStatus are public and also have getter and setter pairs, so they
 * can be written either way.
 */
package com.quamemex.fq.database.table;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;
import com.quamemex.fq.database.Converters;
import com.quamemex.fq.utils.NumberUtils;
import com.quamemex.fq.video.enums.EAliVodDownloadState;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * One downloadable resource (video, audio or a multi-part replay) in aliDownResourseTable, keyed by
 * its vod id. type: 1 video, 2 audio, 3 replay made of the vids in vidList. state SUCCESS: the
 * download finished. downStatus: 0 not
 * downloaded, 1 downloading, 2 stopped, 8 / 9 waiting; the download writes downPercent, errMsg and
 * filePath straight into the public fields.
 */
@Entity(tableName = "aliDownResourseTable")
@TypeConverters(Converters.class)
public class NewAliVodDownloadResource implements Serializable {

    /**
     * An id separate from the key vodId; only vodId has to be unique across rows.
     */
    private String id;

    /**
     * Non-null primary key with no default, so vodId must be set before Room inserts the row.
     */
    @PrimaryKey
    @NonNull
    private String vodId;

    private String title;

    private String cover;

    private String categoryId;

    private String categoryCover;

    private String categoryTitle;

    private short type;

    /**
     * Compared with EAliVodDownloadState.SUCCESS.getState() in isDownLoad; any other value counts
     * as not finished.
     */
    private short state;

    /**
     * Byte count read by getFileSizeString, where zero or a negative value shows as 0M.
     */
    private long fileSize;

    private long downloadSize;

    private long totalTime;

    private long playedTime;

    private long createTime;

    private String goodsId;

    private int select;

    private int progressPercent;

    private String downSpeed;

    private Integer version;

    /**
     * Persisted as one column through Converters. isFileExist treats each entry as a file path.
     */
    private List<String> vidList;

    public String errMsg;

    public String filePath;

    public int downPercent;

    public int downStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryCover() {
        return categoryCover;
    }

    public void setCategoryCover(String categoryCover) {
        this.categoryCover = categoryCover;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public short getState() {
        return state;
    }

    public void setState(short state) {
        this.state = state;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getPlayedTime() {
        return playedTime;
    }

    public void setPlayedTime(long playedTime) {
        this.playedTime = playedTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    public String getDownSpeed() {
        return downSpeed;
    }

    public void setDownSpeed(String downSpeed) {
        this.downSpeed = downSpeed;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public List<String> getVidList() {
        return vidList;
    }

    public void setVidList(List<String> vidList) {
        this.vidList = vidList;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getDownPercent() {
        return downPercent;
    }

    public void setDownPercent(int downPercent) {
        this.downPercent = downPercent;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    /**
     * The download has finished (state SUCCESS).
     */
    public boolean isDownLoad() {
        // Equality against the enum's numeric state, so any other state, including in-progress
        // ones, gives false.
        return state == EAliVodDownloadState.SUCCESS.getState();
    }

    /**
     * The downloaded file is still on the device: every part of a multi-part replay, else the
     * single file.
     */
    public boolean isFileExist() {
        // The all-parts check runs only for type 3 with a non-empty list. A type 3 row with a null
        // or empty list falls through to the single filePath check.
        if (type == 3 && vidList != null && !vidList.isEmpty()) {
            for (String path : vidList) {
                // One empty entry or missing file fails the whole resource. For example, ["a.mp4",
                // ""] returns false at the second entry without checking further.
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    return false;
                }
            }
            return true;
        }
        // Single-file case: a null or empty path gives false before the file system is touched.
        return !TextUtils.isEmpty(filePath) && new File(filePath).exists();
    }

    /**
     * File size for the list, e.g. "12.35M" (fileSize is in bytes).
     */
    public String getFileSizeString() {
        if (fileSize <= 0) return "0M";
        // 1024 * 1024 is 1048576 as an int, and any size below it goes out in KB. For example,
        // 1536 bytes gives keepTwoDecimal(1.5) + "K", while exactly 1048576 bytes takes the M
        // branch as 1.0.
        if (fileSize < 1024 * 1024) {
            return NumberUtils.keepTwoDecimal(fileSize / 1024.0) + "K";
        }
        return NumberUtils.keepTwoDecimal(fileSize / (1024.0 * 1024.0)) + "M";
    }

    /**
     * Watch progress for the list: "未观看" or "观看N%".
     */
    public String getLearnProgressPercent() {
        // Only 0 counts as unwatched; any other value is printed as it is, e.g. 35 gives 观看35%.
        return progressPercent == 0 ? "未观看" : "观看" + progressPercent + "%";
    }
}
