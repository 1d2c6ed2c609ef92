/*
 * Holds the navigation action to the download detail screen; it carries no arguments, so callers
 * pass categoryId in their own bundle.
 */
package com.quamemex.fq.ui.download.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.quamemex.fq.R;

public class DownloadManagerFragmentDirections {
  private DownloadManagerFragmentDirections() {
  }

  @NonNull
  public static NavDirections toDownloadDetail() {
    return new ActionOnlyNavDirections(R.id.to_download_detail);
  }
}
