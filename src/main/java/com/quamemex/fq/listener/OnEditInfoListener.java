/*
 * List row callbacks: item click with model and position, plus edit and delete by position.
 */
package com.quamemex.fq.listener;

public interface OnEditInfoListener<T> {
    void onItemClick(T model, int position);
    void onEditClick(int position);
    void onDelClick(int position);
}
