// Stand-in for a myTarget SDK internal (com.my.target, not rebuilt): a banner click listener.
package com.my.target;

import android.view.View;

public interface s7_2 {
    void onBannerClick(View view, int position);
}
