/*
 * Binds the my_team_ui layout, whose root is a SmartRefreshLayout that doubles as the smartRefresh
 * field. The other fields are a search input, a nested title binding, images, a LinearLayout, a
 * RecyclerView and a long run of text views. inflate builds the tree and passes its root to bind.
 * bind looks up the children by id in field order and takes the root directly where smartRefresh
 * belongs. The included title section becomes a BaseTitleUiBinding between the etSearch and ivHead
 * checks. The first absent id stops the lookups and raises a NullPointerException carrying that
 * id's resource name; otherwise every reference is set once in the constructor.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MyTeamUiBinding implements ViewBinding {
  /**
   * The same object as smartRefresh, kept private so getRoot satisfies ViewBinding with the
   * concrete refresh layout type.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * The nested binding for the included title section, not the include View itself, and that
   * section's views are reached through this object.
   */
  @NonNull
  public final BaseTitleUiBinding include;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final ImageView ivPaixun;

  @NonNull
  public final LinearLayout lltop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Never looked up by id: bind assigns the cast root here, because findChildViewById only
   * searches below the root.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Each TextView field from here on is resolved by its own id. Renaming one in the layout must be
   * matched in bind's lookup and in the constructor's argument order.
   */
  @NonNull
  public final TextView teamyouxiao;

  @NonNull
  public final TextView teamyunlizhi;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvbeidou;

  @NonNull
  public final TextView tvhaiwang;

  @NonNull
  public final TextView tvhuo;

  @NonNull
  public final TextView tvjing;

  @NonNull
  public final TextView tvshui;

  @NonNull
  public final TextView tvteamnum;

  @NonNull
  public final TextView tvtianwang;

  @NonNull
  public final TextView tvxiaoshequ;

  @NonNull
  public final TextView tvzitui;

  @NonNull
  public final TextView tvzituiyouxiao;

  @NonNull
  public final TextView xiaoshequuouxiao;

  @NonNull
  public final TextView xiaoshequyunlizhi;

  @NonNull
  public final TextView yunlizhi;

  /**
   * Most parameters share the TextView type, so swapping two arguments still compiles but points
   * fields at the wrong views. Both this list and the call in bind must keep the same order.
   */
  private MyTeamUiBinding(@NonNull SmartRefreshLayout rootView, @NonNull EditText etSearch,
      @NonNull BaseTitleUiBinding include, @NonNull ImageView ivHead, @NonNull ImageView ivNodata,
      @NonNull ImageView ivPaixun, @NonNull LinearLayout lltop, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView teamyouxiao,
      @NonNull TextView teamyunlizhi, @NonNull TextView tvCallPhone, @NonNull TextView tvChoose,
      @NonNull TextView tvName, @NonNull TextView tvUid, @NonNull TextView tvbeidou,
      @NonNull TextView tvhaiwang, @NonNull TextView tvhuo, @NonNull TextView tvjing,
      @NonNull TextView tvshui, @NonNull TextView tvteamnum, @NonNull TextView tvtianwang,
      @NonNull TextView tvxiaoshequ, @NonNull TextView tvzitui, @NonNull TextView tvzituiyouxiao,
      @NonNull TextView xiaoshequuouxiao, @NonNull TextView xiaoshequyunlizhi,
      @NonNull TextView yunlizhi) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.include = include;
    this.ivHead = ivHead;
    this.ivNodata = ivNodata;
    this.ivPaixun = ivPaixun;
    this.lltop = lltop;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.teamyouxiao = teamyouxiao;
    this.teamyunlizhi = teamyunlizhi;
    this.tvCallPhone = tvCallPhone;
    this.tvChoose = tvChoose;
    this.tvName = tvName;
    this.tvUid = tvUid;
    this.tvbeidou = tvbeidou;
    this.tvhaiwang = tvhaiwang;
    this.tvhuo = tvhuo;
    this.tvjing = tvjing;
    this.tvshui = tvshui;
    this.tvteamnum = tvteamnum;
    this.tvtianwang = tvtianwang;
    this.tvxiaoshequ = tvxiaoshequ;
    this.tvzitui = tvzitui;
    this.tvzituiyouxiao = tvzituiyouxiao;
    this.xiaoshequuouxiao = xiaoshequuouxiao;
    this.xiaoshequyunlizhi = xiaoshequyunlizhi;
    this.yunlizhi = yunlizhi;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTeamUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTeamUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams, and the explicit addView below keeps bind working on
    // the layout root rather than on the parent.
    View root = inflater.inflate(R.layout.my_team_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTeamUiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.etSearch;
      // Each lookup searches the tree below rootView again, so bind costs one search per id. Its
      // result should be kept rather than rebuilt for the same root.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View because only the nested binding built from it is stored.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so it runs even if a later
      // lookup fails and this whole binding is abandoned.
      BaseTitleUiBinding binding_include = BaseTitleUiBinding.bind(include);

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivNodata;
      ImageView ivNodata = ViewBindings.findChildViewById(rootView, id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.ivPaixun;
      ImageView ivPaixun = ViewBindings.findChildViewById(rootView, id);
      if (ivPaixun == null) {
        break missingId;
      }

      id = R.id.lltop;
      // Only a LinearLayout is accepted. Any other view class with this id throws
      // ClassCastException on this assignment, not the NullPointerException used for absent ids.
      LinearLayout lltop = ViewBindings.findChildViewById(rootView, id);
      if (lltop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is used as smartRefresh with no id check, so a root of another class fails at
      // this cast before teamyouxiao is looked up.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.teamyouxiao;
      TextView teamyouxiao = ViewBindings.findChildViewById(rootView, id);
      if (teamyouxiao == null) {
        break missingId;
      }

      id = R.id.teamyunlizhi;
      TextView teamyunlizhi = ViewBindings.findChildViewById(rootView, id);
      if (teamyunlizhi == null) {
        break missingId;
      }

      id = R.id.tvCallPhone;
      TextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tvbeidou;
      TextView tvbeidou = ViewBindings.findChildViewById(rootView, id);
      if (tvbeidou == null) {
        break missingId;
      }

      id = R.id.tvhaiwang;
      TextView tvhaiwang = ViewBindings.findChildViewById(rootView, id);
      if (tvhaiwang == null) {
        break missingId;
      }

      id = R.id.tvhuo;
      TextView tvhuo = ViewBindings.findChildViewById(rootView, id);
      if (tvhuo == null) {
        break missingId;
      }

      id = R.id.tvjing;
      TextView tvjing = ViewBindings.findChildViewById(rootView, id);
      if (tvjing == null) {
        break missingId;
      }

      id = R.id.tvshui;
      TextView tvshui = ViewBindings.findChildViewById(rootView, id);
      if (tvshui == null) {
        break missingId;
      }

      id = R.id.tvteamnum;
      TextView tvteamnum = ViewBindings.findChildViewById(rootView, id);
      if (tvteamnum == null) {
        break missingId;
      }

      id = R.id.tvtianwang;
      TextView tvtianwang = ViewBindings.findChildViewById(rootView, id);
      if (tvtianwang == null) {
        break missingId;
      }

      id = R.id.tvxiaoshequ;
      TextView tvxiaoshequ = ViewBindings.findChildViewById(rootView, id);
      if (tvxiaoshequ == null) {
        break missingId;
      }

      id = R.id.tvzitui;
      TextView tvzitui = ViewBindings.findChildViewById(rootView, id);
      if (tvzitui == null) {
        break missingId;
      }

      id = R.id.tvzituiyouxiao;
      TextView tvzituiyouxiao = ViewBindings.findChildViewById(rootView, id);
      if (tvzituiyouxiao == null) {
        break missingId;
      }

      id = R.id.xiaoshequuouxiao;
      TextView xiaoshequuouxiao = ViewBindings.findChildViewById(rootView, id);
      if (xiaoshequuouxiao == null) {
        break missingId;
      }

      id = R.id.xiaoshequyunlizhi;
      TextView xiaoshequyunlizhi = ViewBindings.findChildViewById(rootView, id);
      if (xiaoshequyunlizhi == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means every required id resolved.
      id = R.id.yunlizhi;
      TextView yunlizhi = ViewBindings.findChildViewById(rootView, id);
      if (yunlizhi == null) {
        break missingId;
      }

      // This root cast repeats the one already made for smartRefresh, so it cannot fail at this
      // point. The arguments must follow the constructor's parameter list exactly.
      return new MyTeamUiBinding((SmartRefreshLayout) rootView, etSearch, binding_include, ivHead,
          ivNodata, ivPaixun, lltop, recyclerView, smartRefresh, teamyouxiao, teamyunlizhi,
          tvCallPhone, tvChoose, tvName, tvUid, tvbeidou, tvhaiwang, tvhuo, tvjing, tvshui,
          tvteamnum, tvtianwang, tvxiaoshequ, tvzitui, tvzituiyouxiao, xiaoshequuouxiao,
          xiaoshequyunlizhi, yunlizhi);
    }
    // Example: if etSearch is found but the included title section is absent, id is R.id.include
    // here. BaseTitleUiBinding.bind is then never called, and the message shows that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
