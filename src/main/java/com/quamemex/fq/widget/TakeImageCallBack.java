/*
 * Two no-argument callbacks, fromGallery and takePhoto, for an implementer to handle.
 */
package com.quamemex.fq.widget;

public interface TakeImageCallBack {
   void  fromGallery();
   void  takePhoto();
}
