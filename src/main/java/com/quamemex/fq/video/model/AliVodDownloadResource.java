/*
 * Maps one downloadable item to a row of the ORMLite table ali_vod_download_resource, keyed by the
 * string id. Each annotated field is a column: the category reference, the file path and size, the
 * total time, progress numbers, a speed text, an error text and small integer type and state
 * codes. The getters and setters only read and write those fields and hold no logic. The one
 * unannotated field, downStatus, exists only in memory.
 */
package com.quamemex.fq.video.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

@DatabaseTable(tableName = "ali_vod_download_resource")
public class AliVodDownloadResource implements Serializable {

    /**
     * This field has no annotation, so it is not a column. It is 0 after every query, and a save
     * drops whatever it held. It is public as well as having accessors, so other code can write it
     * directly without the setter.
     */
    public int downStatus;
    /**
     * downPercent and progressPercent are two separate stored ints. Nothing here clamps either one
     * to a range or keeps the two in step.
     */
    @DatabaseField(columnName = "down_percent")
    private int downPercent;
    @DatabaseField(columnName = "vod_id")
    private String vodId;
    /**
     * type and state are stored as shorts. This class gives their values no meaning and checks no
     * range, so any short a caller sets is saved as is.
     */
    @DatabaseField(columnName = "type")
    private short type;
    @DatabaseField(columnName = "file_size")
    private long fileSize;
    /**
     * The speed is kept as text, exactly as the writer formatted it. It cannot be compared or
     * summed as a number in a query.
     */
    @DatabaseField(columnName = "down_speed")
    private String downSpeed;
    @DatabaseField(columnName = "is_select")
    private boolean select;
    @DatabaseField(columnName = "goods_id")
    private String goodsId;
    @DatabaseField(columnName = "title")
    private String title;
    @DatabaseField(columnName = "cover")
    private String cover;
    @DatabaseField(columnName = "progress_percent")
    private int progressPercent;
    @DatabaseField(columnName = "err_msg")
    private String errMsg;
    @DatabaseField(columnName = "state")
    private short state;
    /**
     * This is the primary key, so each id is unique in the table, and saving a row with an
     * existing id targets that row.
     */
    @DatabaseField(columnName = "id", id = true)
    private String id;
    @DatabaseField(columnName = "file_path")
    private String filePath;
    /**
     * This is a stored flag that only its setter changes. Nothing here checks the disk, so it can
     * disagree with whether filePath exists right now.
     */
    @DatabaseField(columnName = "file_exist")
    private boolean fileExist;
    /**
     * This column holds a category id as plain text. No foreign key is declared, so ORMLite
     * neither enforces the reference nor uses it to fill a category's resourceList.
     */
    @DatabaseField(columnName = "category_id")
    private String categoryId;
    @DatabaseField(columnName = "total_time")
    private long totalTime;

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public int getDownPercent() {
        return downPercent;
    }

    public void setDownPercent(int downPercent) {
        this.downPercent = downPercent;
    }

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getDownSpeed() {
        return downSpeed;
    }

    public void setDownSpeed(String downSpeed) {
        this.downSpeed = downSpeed;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public int getProgressPercent() {
        return progressPercent;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public short getState() {
        return state;
    }

    public void setState(short state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isFileExist() {
        return fileExist;
    }

    public void setFileExist(boolean fileExist) {
        this.fileExist = fileExist;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
}
