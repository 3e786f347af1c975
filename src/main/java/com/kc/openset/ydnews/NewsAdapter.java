/*
 * Turns a list of YDNewsData records into RecyclerView rows: news, picture galleries, videos and
 * ads, with eleven row layouts. getItemViewType maps each record's ctype plus its dtype or
 * template string to a number from 0 to 10. onCreateViewHolder turns that number into a holder
 * with its inflated layout, and onBindViewHolder routes that holder to a bind method by its class.
 * Each bind method reads the record at that position from the shared items list, fills text and
 * Glide images, and installs click listeners. News clicks go to the RecycleItemListener. Ad clicks
 * may first try the ad's deep link, then fall back to that listener plus the OSETYDAdClick
 * callbacks.
 */
package com.kc.openset.ydnews;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kc.openset.R;
import com.kc.openset.news.RecycleItemListener;
import com.kc.openset.util.CommonUtils;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives ad-only events: click() when an ad row is opened without a working deep link, and
     * downApk() when a download button is pressed.
     */
    private OSETYDAdClick adClickListener;
    private Context context;
    /**
     * The adapter keeps the list reference it was given and makes no copy; every count, view-type
     * lookup, bind and click reads from this same list.
     */
    private List<YDNewsData> items;
    /**
     * Called with the row position for every news row click, and also for ad rows whenever the
     * deep link path is not taken or fails.
     */
    private RecycleItemListener listener;

    public NewsAdapter(Context context, List<YDNewsData> items, RecycleItemListener listener, OSETYDAdClick adClickListener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.adClickListener = adClickListener;
    }

    /**
     * The id is simply the adapter position, so a record that moves to another position gets a
     * different id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Routes the holder by its runtime class rather than by view type; this works because
        // onCreateViewHolder creates exactly one holder class per view type. A holder of an
        // unlisted class is left unbound.
        if (holder instanceof NewsBigHolder) {
            bindNewsBigHolder((NewsBigHolder) holder, position);
        } else if (holder instanceof NewsSmallHolder) {
            bindNewsSmallHolder((NewsSmallHolder) holder, position);
        } else if (holder instanceof NewsMoreHolder) {
            bindNewsMoreHolder((NewsMoreHolder) holder, position);
        } else if (holder instanceof VideoHolder) {
            bindVideoHolder((VideoHolder) holder, position);
        } else if (holder instanceof NoImageHolder) {
            bindNoImageHolder((NoImageHolder) holder, position);
        } else if (holder instanceof AdBigShowHolder) {
            bindAdBigShowHolder((AdBigShowHolder) holder, position);
        } else if (holder instanceof AdBigDownHolder) {
            bindAdBigDownHolder((AdBigDownHolder) holder, position);
        } else if (holder instanceof AdSmallShowHolder) {
            bindAdSmallShowHolder((AdSmallShowHolder) holder, position);
        } else if (holder instanceof AdSmallDownHolder) {
            bindAdSmallDownHolder((AdSmallDownHolder) holder, position);
        } else if (holder instanceof AdMoreShowHolder) {
            bindAdMoreShowHolder((AdMoreShowHolder) holder, position);
        } else if (holder instanceof AdMoreDownHolder) {
            bindAdMoreDownHolder((AdMoreDownHolder) holder, position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view types are not tested in numeric order. Show-type ads are 5, 6 and 7;
        // download-type ads are 8, 9 and 10. Each number must match the value getItemViewType
        // returns for the same layout.
        if (viewType == 0) {
            return new NewsBigHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_news_big, parent, false));
        } else if (viewType == 1) {
            return new NewsSmallHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_news_small, parent, false));
        } else if (viewType == 2) {
            return new NewsMoreHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_news_more, parent, false));
        } else if (viewType == 3) {
            return new NoImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_noiv, parent, false));
        } else if (viewType == 4) {
            return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_video, parent, false));
        } else if (viewType == 5) {
            return new AdBigShowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_ad_big_show, parent, false));
        } else if (viewType == 8) {
            return new AdBigDownHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_ad_big_down, parent, false));
        } else if (viewType == 6) {
            return new AdSmallShowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_ad_small_show, parent, false));
        } else if (viewType == 9) {
            return new AdSmallDownHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_ad_small_down, parent, false));
        } else if (viewType == 7) {
            return new AdMoreShowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_ad_more_show, parent, false));
        } else if (viewType == 10) {
            return new AdMoreDownHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_ad_more_down, parent, false));
        } else {
            // Any view type outside 0 to 10 falls back to the big-picture news layout, the same as
            // type 0.
            return new NewsBigHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oset_item_yd_news_big, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Two-level mapping. For example, a record with ctype "news" and dtype "threepic" yields 2
        // (multi-image news row). A record with ctype "advertisement" and template "25" yields 9,
        // which becomes an AdSmallDownHolder.
        int result = 0;
        // A switch on a String throws NullPointerException when the value is null, so every record
        // must carry a non-null ctype. The same holds for dtype and template on the branches that
        // switch on them.
        switch (items.get(position).getCtype()) {
            case "news": //新闻
            case "picture_gallery": //图集
                // News and picture galleries share the same four layouts; only the picture
                // arrangement given by dtype decides which one is used.
                switch (items.get(position).getDtype()) {
                    case "bigpic":
                        result = 0;
                        break;
                    case "singlepic":
                        result = 1;
                        break;
                    case "threepic":
                        result = 2;
                        break;
                    case "nopic":
                        result = 3;
                        break;
                    // An unrecognised dtype is shown with the big-picture news layout.
                    default:
                        result = 0;
                        break;
                }
                break;
            // Videos use a single layout whatever their dtype or template.
            case "video": //视频
                result = 4;
                break;
            case "advertisement":  //广告
                // The ad template code picks both the picture arrangement and whether the row has
                // a download button. The codes 3, 4 and 40 are show-only; 21, 25 and 31 are
                // download rows.
                switch (items.get(position).getTemplate()) {
                    case "3":  //大图
                        result = 5;  //展示类大图
                        break;
                    case "4":  //小图
                        result = 6;  //展示类小图
                        break;
                    case "40":  //多图
                        result = 7;  //展示类多图
                        break;
                    case "21":  //下载类大图
                        result = 8;  //下载类大图
                        break;
                    case "25":  //下载类小图
                        result = 9;  //下载类小图
                        break;
                    case "31":  //下载类多图
                        result = 10;  //下载类多图
                        break;
                    // An unknown template is shown as a show-only big-picture ad, with no download
                    // button.
                    default:
                        result = 5;  //展示类大图
                        break;
                }
                break;
            // Any other ctype is rendered as big-picture news.
            default:
                result = 0;
                break;
        }
        return result;
    }

    /**
     * 新闻大图布局
     */
    public void bindNewsBigHolder(@NonNull final NewsBigHolder holder, final int position) {
        // Makes the content area visible on every bind.
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.source.setText(items.get(position).getSource());
        // The raw date is passed through CommonUtils.formatDate before display; ad rows skip this
        // because their layouts have no date field.
        holder.date.setText(CommonUtils.formatDate(items.get(position).getDate()));
        holder.title.setText(items.get(position).getTitle());
        // Glide loads the single cover image asynchronously into the holder's ImageView, tied to
        // the adapter's context.
        Glide.with(context).load(items.get(position).getImage()).into(holder.image);
        // The listener captures the position passed to this bind, and the click forwards only that
        // index, not the record.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Single-picture news row; fills the same fields as the big-picture row, only the inflated
     * layout differs.
     */
    public void bindNewsSmallHolder(@NonNull final NewsSmallHolder holder, final int position) {
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.source.setText(items.get(position).getSource());
        holder.date.setText(CommonUtils.formatDate(items.get(position).getDate()));
        holder.title.setText(items.get(position).getTitle());
        Glide.with(context).load(items.get(position).getImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Multi-picture news row: shows up to three images from getImage_urls().
     */
    public void bindNewsMoreHolder(@NonNull final NewsMoreHolder holder, final int position) {
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.source.setText(items.get(position).getSource());
        holder.date.setText(CommonUtils.formatDate(items.get(position).getDate()));
        holder.title.setText(items.get(position).getTitle());
        // All three image slots are hidden before filling. A recycled holder may still show images
        // from an earlier record that had more pictures.
        holder.image1.setVisibility(View.GONE);
        holder.image2.setVisibility(View.GONE);
        holder.image3.setVisibility(View.GONE);
        // A null URL list leaves all three slots hidden, and so does an empty list.
        if (items.get(position).getImage_urls() != null) {
            // Each slot is shown only if the list is long enough. For example, a list of two URLs
            // shows image1 and image2 and keeps image3 gone; URLs past the third are ignored.
            if (items.get(position).getImage_urls().size() > 0) {
                holder.image1.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).getImage_urls().get(0)).into(holder.image1);
            }
            if (items.get(position).getImage_urls().size() > 1) {
                holder.image2.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).getImage_urls().get(1)).into(holder.image2);
            }
            if (items.get(position).getImage_urls().size() > 2) {
                holder.image3.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).getImage_urls().get(2)).into(holder.image3);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Video rows bind like single-image news rows: cover image, title, source and formatted date.
     * A click is reported through the same onItemClick callback.
     */
    public void bindVideoHolder(@NonNull final VideoHolder holder, final int position) {
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.source.setText(items.get(position).getSource());
        holder.date.setText(CommonUtils.formatDate(items.get(position).getDate()));
        holder.title.setText(items.get(position).getTitle());
        Glide.with(context).load(items.get(position).getImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Text-only row with no image view to fill.
     */
    public void bindNoImageHolder(@NonNull final NoImageHolder holder, final int position) {
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.source.setText(items.get(position).getSource());
        holder.date.setText(CommonUtils.formatDate(items.get(position).getDate()));
        holder.title.setText(items.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Big-picture download ad. The button label reflects the record's download state and whether
     * the advertised package is installed.
     */
    public void bindAdBigDownHolder(@NonNull final AdBigDownHolder holder, final int position) {
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.source.setText(items.get(position).getSource());
        holder.title.setText(items.get(position).getTitle());
        Glide.with(context).load(items.get(position).getImage()).into(holder.image);
        // The button is re-enabled first because a recycled holder may have been disabled by an
        // earlier record that was mid-download.
        holder.downButton.setEnabled(true);
        // getPn() is the package name checked on the device. If the app is installed, the button
        // always reads the open label, whatever getDownType() says.
        if (!CommonUtils.isAppInstalled(context, items.get(position).getPn())) {
            // When the app is not installed, downType selects the label: 0 shows the download
            // label, 1 shows progress, 2 shows the open label.
            if (items.get(position).getDownType() == 0) {
                holder.downButton.setText("下载");
            } else if (items.get(position).getDownType() == 1) {
                // Progress is the getDownPro() value with a percent sign; downPro 42 gives "42%".
                // The button is disabled so it cannot be pressed again while this state is shown.
                holder.downButton.setText(items.get(position).getDownPro() + "%");
                holder.downButton.setEnabled(false);
            } else if (items.get(position).getDownType() == 2) {
                holder.downButton.setText("打开");
            }
        } else {
            holder.downButton.setText("打开");
        }
        // The download button hands the record and its position to downApk(); what happens next is
        // up to the callback.
        holder.downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adClickListener.downApk(items.get(position), position);
            }
        });
        // Clicking the row outside the button follows the deep-link-or-fallback rule shared by all
        // ad rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The deep link is tried only when its URL is non-empty and the target package is
                // reported installed; otherwise the row counts as a normal ad click.
                if (items.get(position).getDeepLinkUrl() != null && !items.get(position).getDeepLinkUrl().equals("")
                        && CommonUtils.isAppInstalled(context, items.get(position).getPn())) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(items.get(position).getDeepLinkUrl()));
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the stored
                        // context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        listener.onItemClick(position);
                        adClickListener.click(items.get(position), position);
                    }
                } else {
                    listener.onItemClick(position);
                    adClickListener.click(items.get(position), position);
                }
            }
        });
    }

    /**
     * Big-picture show-only ad: image, title and source, with no download button; the click
     * handling matches the download variant.
     */
    public void bindAdBigShowHolder(@NonNull final AdBigShowHolder holder, final int position) {
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.source.setText(items.get(position).getSource());
        holder.title.setText(items.get(position).getTitle());
        Glide.with(context).load(items.get(position).getImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (items.get(position).getDeepLinkUrl() != null && !items.get(position).getDeepLinkUrl().equals("")
                        && CommonUtils.isAppInstalled(context, items.get(position).getPn())) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(items.get(position).getDeepLinkUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        listener.onItemClick(position);
                        adClickListener.click(items.get(position), position);
                    }
                } else {
                    listener.onItemClick(position);
                    adClickListener.click(items.get(position), position);
                }
            }
        });
    }

    /**
     * Small-picture download ad. The button only forwards to downApk(); this method never sets its
     * label or enabled state.
     */
    public void bindAdSmallDownHolder(@NonNull final AdSmallDownHolder holder, final int position) {
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.source.setText(items.get(position).getSource());
        holder.title.setText(items.get(position).getTitle());
        Glide.with(context).load(items.get(position).getImage()).into(holder.image);
        holder.downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adClickListener.downApk(items.get(position), position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the big-picture ad rows, this check also requires a non-null, non-empty
                // package name before asking whether that package is installed.
                if (items.get(position).getDeepLinkUrl() != null && !items.get(position).getDeepLinkUrl().equals("")
                        && items.get(position).getPn() != null && !"".equals(items.get(position).getPn())
                        && CommonUtils.isAppInstalled(context, items.get(position).getPn())) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(items.get(position).getDeepLinkUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        listener.onItemClick(position);
                        adClickListener.click(items.get(position), position);
                    }
                } else {
                    listener.onItemClick(position);
                    adClickListener.click(items.get(position), position);
                }

            }
        });
    }

    /**
     * Small-picture show-only ad. Its row click uses the same stricter package-name check as the
     * small download ad.
     */
    public void bindAdSmallShowHolder(@NonNull final AdSmallShowHolder holder, final int position) {
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.source.setText(items.get(position).getSource());
        holder.title.setText(items.get(position).getTitle());
        Glide.with(context).load(items.get(position).getImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (items.get(position).getDeepLinkUrl() != null && !items.get(position).getDeepLinkUrl().equals("")
                        && items.get(position).getPn() != null && !"".equals(items.get(position).getPn())
                        && CommonUtils.isAppInstalled(context, items.get(position).getPn())) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(items.get(position).getDeepLinkUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        listener.onItemClick(position);
                        adClickListener.click(items.get(position), position);
                    }
                } else {
                    listener.onItemClick(position);
                    adClickListener.click(items.get(position), position);
                }
            }
        });
    }

    /**
     * Multi-picture download ad; combines the three-slot image logic of the multi-picture news row
     * with a download button and the ad click rule.
     */
    public void bindAdMoreDownHolder(@NonNull final AdMoreDownHolder holder, final int position) {
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.source.setText(items.get(position).getSource());
        holder.title.setText(items.get(position).getTitle());
        // Same reset-then-show sequence as the news variant: hidden slots stay hidden when the URL
        // list is null or shorter than three.
        holder.image1.setVisibility(View.GONE);
        holder.image2.setVisibility(View.GONE);
        holder.image3.setVisibility(View.GONE);
        if (items.get(position).getImage_urls() != null) {
            if (items.get(position).getImage_urls().size() > 0) {
                holder.image1.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).getImage_urls().get(0)).into(holder.image1);
            }
            if (items.get(position).getImage_urls().size() > 1) {
                holder.image2.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).getImage_urls().get(1)).into(holder.image2);
            }
            if (items.get(position).getImage_urls().size() > 2) {
                holder.image3.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).getImage_urls().get(2)).into(holder.image3);
            }
        }
        // Forwards to downApk(); the button's label and enabled state are left as the layout or
        // the earlier binding set them.
        holder.downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adClickListener.downApk(items.get(position), position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (items.get(position).getDeepLinkUrl() != null && !items.get(position).getDeepLinkUrl().equals("")
                        && items.get(position).getPn() != null && !"".equals(items.get(position).getPn())
                        && CommonUtils.isAppInstalled(context, items.get(position).getPn())) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(items.get(position).getDeepLinkUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        listener.onItemClick(position);
                        adClickListener.click(items.get(position), position);
                    }
                } else {
                    listener.onItemClick(position);
                    adClickListener.click(items.get(position), position);
                }
            }
        });
    }

    /**
     * Multi-picture show-only ad, the same as the download variant minus the button.
     */
    public void bindAdMoreShowHolder(@NonNull final AdMoreShowHolder holder, final int position) {
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.source.setText(items.get(position).getSource());
        holder.title.setText(items.get(position).getTitle());
        holder.image1.setVisibility(View.GONE);
        holder.image2.setVisibility(View.GONE);
        holder.image3.setVisibility(View.GONE);
        if (items.get(position).getImage_urls() != null) {
            if (items.get(position).getImage_urls().size() > 0) {
                holder.image1.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).getImage_urls().get(0)).into(holder.image1);
            }
            if (items.get(position).getImage_urls().size() > 1) {
                holder.image2.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).getImage_urls().get(1)).into(holder.image2);
            }
            if (items.get(position).getImage_urls().size() > 2) {
                holder.image3.setVisibility(View.VISIBLE);
                Glide.with(context).load(items.get(position).getImage_urls().get(2)).into(holder.image3);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (items.get(position).getDeepLinkUrl() != null && !items.get(position).getDeepLinkUrl().equals("")
                        && items.get(position).getPn() != null && !"".equals(items.get(position).getPn())
                        && CommonUtils.isAppInstalled(context, items.get(position).getPn())) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(items.get(position).getDeepLinkUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        listener.onItemClick(position);
                        adClickListener.click(items.get(position), position);
                    }
                } else {
                    listener.onItemClick(position);
                    adClickListener.click(items.get(position), position);
                }
            }
        });
    }

    /**
     * Holder for view type 0 and for all fallback types; it caches the row's child views once so
     * each bind avoids repeated findViewById calls.
     */
    class NewsBigHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView title;
        TextView source;
        TextView date;
        ImageView image;

        public NewsBigHolder(View view) {
            super(view);
            // Every holder looks up the same ids (ll_content, tv_content, tv_auther and so on), so
            // each layout file must define them with matching widget types, or the casts fail.
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            image = (ImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.tv_content);
            // The tv_auther view holds the record's source text.
            source = (TextView) view.findViewById(R.id.tv_auther);
            date = (TextView) view.findViewById(R.id.tv_date);
        }
    }

    /**
     * Holder for view type 1; same fields and ids as the big-picture holder.
     */
    class NewsSmallHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView title;
        TextView source;
        TextView date;
        ImageView image;

        public NewsSmallHolder(View view) {
            super(view);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            image = (ImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.tv_content);
            source = (TextView) view.findViewById(R.id.tv_auther);
            date = (TextView) view.findViewById(R.id.tv_date);
        }
    }

    /**
     * Holder for view type 2; the three picture slots come from iv_one, iv_two and iv_three.
     */
    class NewsMoreHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView title;
        TextView source;
        TextView date;
        ImageView image1;
        ImageView image2;
        ImageView image3;

        public NewsMoreHolder(View view) {
            super(view);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            image1 = (ImageView) view.findViewById(R.id.iv_one);
            image2 = (ImageView) view.findViewById(R.id.iv_two);
            image3 = (ImageView) view.findViewById(R.id.iv_three);
            title = (TextView) view.findViewById(R.id.tv_content);
            source = (TextView) view.findViewById(R.id.tv_auther);
            date = (TextView) view.findViewById(R.id.tv_date);
        }
    }

    /**
     * Holder for view type 3; it has no image view at all.
     */
    class NoImageHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView title;
        TextView source;
        TextView date;

        public NoImageHolder(View view) {
            super(view);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            title = (TextView) view.findViewById(R.id.tv_content);
            source = (TextView) view.findViewById(R.id.tv_auther);
            date = (TextView) view.findViewById(R.id.tv_date);
        }
    }

    /**
     * Holder for view type 4; same field set as the single-image news holders.
     */
    class VideoHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView title;
        TextView source;
        TextView date;
        ImageView image;

        public VideoHolder(View view) {
            super(view);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            image = (ImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.tv_content);
            source = (TextView) view.findViewById(R.id.tv_auther);
            date = (TextView) view.findViewById(R.id.tv_date);
        }
    }

    /**
     * Holder for view type 8; it adds the tv_down TextView, which serves as the download button.
     */
    class AdBigDownHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView title;
        TextView source;
        ImageView image;
        TextView downButton;

        public AdBigDownHolder(View view) {
            super(view);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            image = (ImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.tv_content);
            source = (TextView) view.findViewById(R.id.tv_auther);
            downButton = (TextView) view.findViewById(R.id.tv_down);
        }
    }

    /**
     * Holder for view type 5; it has no date or button field.
     */
    class AdBigShowHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView title;
        TextView source;
        ImageView image;

        public AdBigShowHolder(View view) {
            super(view);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            image = (ImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.tv_content);
            source = (TextView) view.findViewById(R.id.tv_auther);
        }
    }

    /**
     * Holder for view type 9; image plus the tv_down download button.
     */
    class AdSmallDownHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView title;
        TextView source;
        ImageView image;
        TextView downButton;

        public AdSmallDownHolder(View view) {
            super(view);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            image = (ImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.tv_content);
            source = (TextView) view.findViewById(R.id.tv_auther);
            downButton = (TextView) view.findViewById(R.id.tv_down);
        }
    }

    /**
     * Holder for view type 6; image, title and source only.
     */
    class AdSmallShowHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView title;
        TextView source;
        ImageView image;

        public AdSmallShowHolder(View view) {
            super(view);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            image = (ImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.tv_content);
            source = (TextView) view.findViewById(R.id.tv_auther);
        }
    }

    /**
     * Holder for view type 10; three picture slots plus the tv_down download button.
     */
    class AdMoreDownHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView title;
        TextView source;
        ImageView image1;
        ImageView image2;
        ImageView image3;
        TextView downButton;

        public AdMoreDownHolder(View view) {
            super(view);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            image1 = (ImageView) view.findViewById(R.id.iv_one);
            image2 = (ImageView) view.findViewById(R.id.iv_two);
            image3 = (ImageView) view.findViewById(R.id.iv_three);
            title = (TextView) view.findViewById(R.id.tv_content);
            source = (TextView) view.findViewById(R.id.tv_auther);
            downButton = (TextView) view.findViewById(R.id.tv_down);
        }
    }

    /**
     * Holder for view type 7; three picture slots and no download button.
     */
    class AdMoreShowHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView title;
        TextView source;
        ImageView image1;
        ImageView image2;
        ImageView image3;

        public AdMoreShowHolder(View view) {
            super(view);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            image1 = (ImageView) view.findViewById(R.id.iv_one);
            image2 = (ImageView) view.findViewById(R.id.iv_two);
            image3 = (ImageView) view.findViewById(R.id.iv_three);
            title = (TextView) view.findViewById(R.id.tv_content);
            source = (TextView) view.findViewById(R.id.tv_auther);
        }
    }
}
