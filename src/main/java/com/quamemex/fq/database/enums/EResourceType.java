/*
 * Short type codes stored on download records: video, audio and live.
 */
package com.quamemex.fq.database.enums;

/**
 * discription: 下载的类型
 **/

public interface EResourceType {
    short VIDEO = 1;
    short AUDIO = 2;
    short LIVE = 3;
}
