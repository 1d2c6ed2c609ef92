/*
 * Presenter for MusicCriticismView that adds no requests or state beyond BasePresenter.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.MusicCriticismContract;
import com.quamemex.fq.base.BasePresenter;

public class MusicCriticismPresenter extends BasePresenter<MusicCriticismContract.MusicCriticismView> {

    public MusicCriticismPresenter(){

    }
}
