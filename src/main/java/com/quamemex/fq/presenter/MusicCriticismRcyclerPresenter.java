/*
 * Presenter for MusicCriticismRcyclerView; it adds no requests or state beyond what BasePresenter
 * provides.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.MusicCriticismRcyclerContract;
import com.quamemex.fq.base.BasePresenter;

public class MusicCriticismRcyclerPresenter extends BasePresenter<MusicCriticismRcyclerContract.MusicCriticismRcyclerView>{

    public MusicCriticismRcyclerPresenter(){

    }
}
