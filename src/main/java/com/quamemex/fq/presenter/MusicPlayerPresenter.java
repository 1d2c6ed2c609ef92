/*
 * Presenter for MusicPlayerView that adds no requests or state beyond BasePresenter.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.MusicPlayerContract;
import com.quamemex.fq.base.BasePresenter;

public class MusicPlayerPresenter extends BasePresenter<MusicPlayerContract.MusicPlayerView> {

    public MusicPlayerPresenter(){

    }
}
