/*
 * Presenter for IMusicSmallerFragmentView; it adds no requests or state beyond BasePresenter.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.MusicSmallerFragmentContract;
import com.quamemex.fq.base.BasePresenter;

public class MusicSmallerFragmentPresenter extends BasePresenter<MusicSmallerFragmentContract.IMusicSmallerFragmentView> {


    public MusicSmallerFragmentPresenter(){

    }
}
