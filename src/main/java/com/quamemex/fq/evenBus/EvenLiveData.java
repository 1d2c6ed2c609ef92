/*
 * Live-room event that pairs an int code with chat data, a tab message, text and a full-screen
 * flag.
 */
package com.quamemex.fq.evenBus;

import com.quamemex.fq.bean.LiveChatBean;
import com.quamemex.fq.bean.LiveTabMegBean;

public class EvenLiveData extends BaseEvenBusBean {
    public LiveChatBean liveChatBean;
    public LiveTabMegBean liveTabMegBean;
    public int liveCode;
    public String  message;
    public boolean isFull;
}
