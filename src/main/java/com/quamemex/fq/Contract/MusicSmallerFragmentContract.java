/*
 * Declares two callbacks that report whether the music request succeeded or failed, and neither
 * one carries any data.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;

public interface MusicSmallerFragmentContract {

    interface IMusicSmallerFragmentView extends IBaseView {
        void MusicSuccess();

        void MusicFaile();
    }
}
