// Stand-in for the OSET ad SDK's com.kc.openset.news.RecycleItemListener (an SDK that cannot be had), written from
// NewsAdapter's calls; not the SDK's code. A tap on a news-feed row, by adapter position.
package com.kc.openset.news;

public interface RecycleItemListener {
    void onItemClick(int position);
}
